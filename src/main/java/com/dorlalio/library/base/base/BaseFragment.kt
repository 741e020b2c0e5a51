/*
 * Fragment counterpart of BaseActivity. It creates its ActivityDelegate in onAttach, inflates the
 * binding in onCreateView, then runs initLogic, the optional EventBus registration and initData
 * once the view exists. onDestroyView undoes the EventBus registration and clears the binding, so
 * subscriptions and the binding last only as long as the view. Dialog, toast and presenter calls
 * are forwarded to the delegate, which depends on onAttach having run.
 */
package com.dorlalio.library.base.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> : Fragment(),
    IActivityInterface<P, VB> {

    /**
     * Public and nullable: it is non-null only between onCreateView and onDestroyView.
     */
    var viewBinding: VB? = null
    private lateinit var activityDelegate: ActivityDelegate

    override fun showToast(message: String?) = activityDelegate.showToast(message)

    override fun killMySelf() = activityDelegate.killMySelf()

    /**
     * Throws ClassCastException when detached, because activity is then null; use
     * getActivityOrNull when the fragment may not be attached.
     */
    override fun getActivityOrContext(): Activity = activity as Activity

    override fun getActivityOrNull(): Activity? = activity

    override fun showLoadingDialog(onDismissListener: DialogInterface.OnDismissListener?) =
        activityDelegate.showLoadingDialog(onDismissListener)

    override fun hideLoadingDialog() = activityDelegate.hideLoadingDialog()

    override fun onDestroy() {
        super.onDestroy()
        // The delegate's onDestroy also runs in each onDestroyView, so over a fragment's life it
        // is called at least twice.
        activityDelegate.onDestroy()
    }

    override fun getStatusConfig(): StatusBarConfig = activityDelegate.getStatusConfig()

    override fun getPresenter(): P = activityDelegate.presenter as P

    val presenter: P @JvmName("presenterValue") get() = getPresenter()

    override fun finishRefresh() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // activity!! throws if there is no host activity; creating the delegate here makes it
        // available before onCreateView.
        this.activityDelegate = ActivityDelegate(activity!!, createPresenter())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // createViewBinding receives no inflater or container, so subclasses must obtain them
        // themselves; a null binding gives the fragment no view.
        viewBinding = createViewBinding()
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLogic()
        if (needEventBus()) {
            EventBus.getDefault().register(this)
        }
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering per view means events are delivered only while the view exists, and a
        // recreated view registers again in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        activityDelegate.onDestroy()
        viewBinding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun dismissDialog(vararg arg: Dialog?) = activityDelegate.dismissDialog(*arg)

    override fun initData() {}

    override fun initLogic() {}

    open fun needEventBus(): Boolean = false

    override fun updateLoadingText(text: String?) = activityDelegate.updateLoadingText(text)
}
