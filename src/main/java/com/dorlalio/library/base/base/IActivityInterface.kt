/*
 * Contract shared by BaseActivity and BaseFragment. The host supplies the binding and presenter
 * factories plus the initLogic and initData hooks, and exposes loading dialogs, toasts, the
 * presenter and status bar settings to presenters and subclasses.
 */
package com.dorlalio.library.base.base

import android.app.Activity
import android.content.DialogInterface
import androidx.viewbinding.ViewBinding
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface IActivityInterface<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> {

    /**
     * May return null, in which case the host shows no view.
     */
    fun createViewBinding(): VB?

    fun createPresenter(): P

    fun showLoadingDialog(onDismissListener: DialogInterface.OnDismissListener?)

    fun hideLoadingDialog()

    fun updateLoadingText(text: String?)

    fun finishRefresh()

    fun initData()

    fun initLogic()

    fun killMySelf()

    fun showToast(message: String?)

    fun getPresenter(): P

    fun getStatusConfig(): StatusBarConfig

    fun getActivityOrNull(): Activity?

    fun getActivityOrContext(): Activity
}
