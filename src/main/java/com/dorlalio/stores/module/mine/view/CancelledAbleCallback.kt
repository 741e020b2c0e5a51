package com.dorlalio.stores.module.mine.view

import com.dorlalio.stores.module.destroy.DestroyAccountActivity

/**
 * Runs once the account may be destroyed: opens the destroy-account screen
 */
class CancelledAbleCallback(private val view: PersonalInfoView) : () -> Unit {
    override fun invoke() {
        DestroyAccountActivity.start(view.context)
    }
}
