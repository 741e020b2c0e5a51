/*
 * Gives binding-based screens a DefaultMvpPresenter bound to the screen itself, and an empty
 * initData that subclasses override when they load data.
 */
package com.dorlalio.stores.module.common.mvp

import androidx.viewbinding.ViewBinding
import com.dorlalio.stores.app.DorlaLioActivity

/**
 * A screen with the [DefaultMvpPresenter].
 */
abstract class DefaultMvpActivity<VB : ViewBinding> : DorlaLioActivity<DefaultMvpPresenter, VB>() {

    override fun createPresenter(): DefaultMvpPresenter = DefaultMvpPresenter(this)

    override fun initData() {}
}
