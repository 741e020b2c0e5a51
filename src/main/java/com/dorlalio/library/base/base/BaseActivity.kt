/*
 * Base activity that wires a presenter, view binding and optional EventBus into one startup order:
 * onCreate builds an ActivityDelegate around createPresenter(), applies the locale, sets up the
 * status bar, inflates and shows the binding, then runs initLogic and initData. Toast, loading
 * dialog, status config and kill calls are all forwarded to that delegate. Because the delegate is
 * created inside onCreate, none of these calls may run earlier. Runtime permissions are requested
 * through one stored PermissionListener, and results come back under a fixed request code.
 */
package com.dorlalio.library.base.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.library.base.utils.LanguageUtils
import org.greenrobot.eventbus.EventBus
import java.util.Locale

abstract class BaseActivity<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> : AppCompatActivity(), IActivityInterface<P, VB> {

    /**
     * The JvmName on the getter avoids a JVM signature clash with the explicit getViewBinding()
     * below; the protected setter lets subclasses replace the binding.
     */
    @get:JvmName("viewBindingValue")
    var viewBinding: VB? = null
        protected set

    fun getViewBinding(): VB? = viewBinding

    /**
     * Assigned first thing in onCreate; any forwarding method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityDelegate: ActivityDelegate

    private var permissionListener: PermissionListener? = null

    /**
     * onRequestPermissionsResult only reacts to results with this code, so requests made with any
     * other code never reach permissionListener.
     */
    private val permissionRequestCode = 18

    /**
     * The class name goes into each lifecycle message, while getLogTagName gives all of them one
     * shared tag for filtering.
     */
    private fun getLogTag(): String {
        return javaClass.simpleName
    }

    /**
     * The delegate, locale and beforeOnCreate all run before super.onCreate; everything from
     * initStatusBar on runs after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(getLogTagName(), getLogTag() + " onCreate")
        activityDelegate = ActivityDelegate(this, createPresenter())
        LanguageUtils.updateLanguage(this, getLocale(this))
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        // Returning false still leaves the delegate and locale set, but skips the status bar,
        // content view, initLogic, EventBus registration and initData.
        if (!isContinueAfterOnCreate()) {
            return
        }

        initStatusBar()
        beforeSetContentView(savedInstanceState)

        val binding = createViewBinding()
        viewBinding = binding
        // A null binding leaves the activity without a content view.
        binding?.root?.let {
            setContentView(it)
        }

        // The presenter is read with a safe call, so a null presenter skips afterSetContentView.
        activityDelegate.presenter?.afterSetContentView()
        initLogic()
        if (needEventBus()) {
            EventBus.getDefault().register(this)
        }
        initData()
    }

    open fun isContinueAfterOnCreate(): Boolean = true

    open fun beforeOnCreate() {}

    open fun beforeSetContentView(savedInstanceState: Bundle?) {}

    open fun isDarkStatusBar(): Boolean = false

    /**
     * Transparent status bar drawn under the layout; dark icons when [isDarkStatusBar] is true.
     */
    open fun initStatusBar(){
         val flag = if (isDarkStatusBar()) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
    fun setDarkStatusBar(isDark: Boolean) {
        // Here true selects LAYOUT_STABLE without LIGHT_STATUS_BAR and false adds
        // LIGHT_STATUS_BAR, the reverse of how initStatusBar maps isDarkStatusBar.
        val flag = if (isDark) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun attachBaseContext(newBase: Context?) {
        // Android calls attachBaseContext before onCreate, so a getLocale override must not read
        // state set up in onCreate, and it may receive null.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase, getLocale(newBase)))
    }

    override fun onStart() {
        Log.d(getLogTagName(), getLogTag() + " onStart")
        super.onStart()
    }


    override fun onRestart() {
        Log.d(getLogTagName(), getLogTag() + " onRestart")
        super.onRestart()
    }

    override fun onPause() {
        Log.d(getLogTagName(), getLogTag() + " onPause")
        super.onPause()
    }

    override fun showToast(message: String?) = activityDelegate.showToast(message)

    override fun killMySelf() = activityDelegate.killMySelf()

    override fun getActivityOrContext(): Activity = activityDelegate.activity

    override fun getActivityOrNull(): Activity? = this

    override fun onResume() {
        Log.d(getLogTagName(), getLogTag() + " onResume")
        super.onResume()
    }

    override fun onStop() {
        Log.d(getLogTagName(), getLogTag() + " onStop")
        super.onStop()
    }

    /**
     * Unregisters whenever registered, whatever needEventBus returns now; the binding is cleared
     * so the view tree is not kept after destruction.
     */
    override fun onDestroy() {
        Log.d(getLogTagName(), getLogTag() + " onDestroy")
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        activityDelegate.onDestroy()
        viewBinding = null
    }

    override fun getStatusConfig(): StatusBarConfig = activityDelegate.getStatusConfig()

    override fun getPresenter(): P = activityDelegate.presenter as P

    /** The presenter as the subclasses read it (`presenter.x`). */
    val presenter: P @JvmName("presenterValue") get() = getPresenter()

    /**
     * Null by default; it is read in both attachBaseContext and onCreate, so overrides should
     * return the same locale both times.
     */
    open fun getLocale(context: Context?): Locale? = null

    override fun showLoadingDialog(onDismissListener: DialogInterface.OnDismissListener?) =
        activityDelegate.showLoadingDialog(onDismissListener)

    override fun hideLoadingDialog() = activityDelegate.hideLoadingDialog()

    override fun finishRefresh() {}

    fun dismissDialog(vararg arg: Dialog?) = activityDelegate.dismissDialog(*arg)

    override fun initLogic() {}

    open fun needEventBus(): Boolean = false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Example: permissions [A, B] with results [GRANTED, DENIED] give a denied list of [B] and
        // onDenied([B]). Empty grantResults, as when the request is interrupted, reaches neither
        // callback.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                val deniedPermissionList = arrayListOf<String>()
                grantResults.forEachIndexed { index, element ->
                    val permission = permissions[index]
                    if (element != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionList.add(permission)
                    }
                }
                permissionListener?.let {
                    if (deniedPermissionList.isEmpty()) {
                        it.onGranted()
                    } else {
                        it.onDenied(deniedPermissionList)
                    }
                }
            }
        }
    }

    /**
     * Requests go through AppManager's current activity, not necessarily this one, and Android
     * delivers the result to that activity. If there is no current activity, it returns before
     * storing the listener, and no callback fires. A new call replaces any earlier listener.
     */
    fun requestRuntimePermission(
        permissions: Array<String>,
        permissionListener: PermissionListener
    ) {
        val currentActivity = AppManager.getCurrentActivity() ?: return
        this.permissionListener = permissionListener
        val permissionList = arrayListOf<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(currentActivity, it) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(it)
            }
        }
        // Only permissions not yet granted are requested; if all are already granted, onGranted
        // fires at once without a system dialog.
        if (permissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                currentActivity, permissionList.toTypedArray(),
                permissionRequestCode
            )
        } else {
            this.permissionListener?.onGranted()
        }
    }

    override fun updateLoadingText(text: String?) = activityDelegate.updateLoadingText(text)

    private fun getLogTagName() = "ActivityLife"
}
