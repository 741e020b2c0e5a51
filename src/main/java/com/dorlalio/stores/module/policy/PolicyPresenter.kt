/*
 * Runs a callback once privacy-policy consent is known, and shows the consent dialog only when no
 * stored agreement exists.
 */
package com.dorlalio.stores.module.policy

import android.content.Context
import com.dorlalio.stores.utils.EGetSSPUtils

class PolicyPresenter(v: PolicyContract.PolicyView) : PolicyContract.Presenter(v, PolicyModel()) {

    /**
     * The dialog is built on first use and then reused, so each repeated call rebinds the callback
     * on the same dialog.
     */
    private val privacyPolicyDialog by lazy {
        PrivacyPolicyDialog(mView.getActivityOrContext() as Context)
    }

    override fun showPrivacyPolicy(method: (Int?, Any?) -> Unit) {
        if (EGetSSPUtils.getBoolean("privacy_policy", false)) {
            method.invoke(0, null)
        } else {
            privacyPolicyDialog.run {
                initMethod { type, any -> method.invoke(type, any) }
                show()
            }
        }
    }
}
