/*
 * Shows the About screen: a version line, links that open web pages for the user agreement, the
 * privacy policy and the about text, and a button that checks for updates. Screen data comes
 * through the MinePresenter made in createPresenter. Update checks go through a separate
 * UpdatePresenter that is created on first use. initData wires all the click handlers once.
 */
package com.dorlalio.stores.module.about

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.DevVersion
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.databinding.ActivityAboutUsBinding
import com.dorlalio.stores.module.common.CommonContract
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.mine.MineContract
import com.dorlalio.stores.module.mine.MinePresenter
import com.dorlalio.stores.module.update.UpdateContract
import com.dorlalio.stores.module.update.UpdatePresenter
import com.dorlalio.stores.module.webview.WebViewActivity
import com.dorlalio.stores.utils.DorlaLioAppUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.toResString

class AboutUsActivity : DorlaLioActivity<MineContract.Presenter, ActivityAboutUsBinding>(),
    MineContract.MineBaseView, UpdateContract.UpdateView, CommonContract.View {

    /**
     * Tracks which version text the logo toggle last showed; false means the built-in "3.1.3"
     * string.
     */
    var haveLogo: Boolean = false

    /**
     * Lazy, so no UpdatePresenter is built unless the update button is tapped.
     */
    val updatePresenter by lazy { UpdatePresenter(this@AboutUsActivity) }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun createPresenter(): MineContract.Presenter = MinePresenter(this)

    override fun createViewBinding(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.mine_about_us)
        get().tvVersionName.text = getString(R.string.current_version, "v3.1.3")

        // tapping the logo toggles between the installed version name and the built-in one
        viewBinding?.ivLogo?.setOnClickListener {
            // Starting from false, the first tap shows the installed version name, for example
            // v3.2.0, and the second tap returns to v3.1.3.
            haveLogo = !haveLogo
            val version = if (haveLogo) AppUtils.getAppVersionName() else "3.1.3"
            get().tvVersionName.text = getString(R.string.current_version, "v$version")
        }

        get().userAgreement.setOnClickListener {
            WebViewActivity.start(this, BusinessHelper.registerUrl, toResString(R.string.login_user_registration))
        }

        get().privacy.setOnClickListener {
            WebViewActivity.start(
                this,
                BusinessHelper.privacyAgreement,
                getString(R.string.register_policy_3)
            )
        }

        get().aboutUs.setOnClickListener {
            WebViewActivity.start(this, BusinessHelper.aboutUsUrl, toResString(R.string.mine_about_us))
        }

        get().update.setOnClickListener {
            updateVersion()
        }
    }

    /**
     * Joins the token, uid, device UUID and push id into one line and copies it; the View argument
     * is not read, and the result is always true.
     */
    private fun copyLoginInfo(view: View): Boolean {
        val sb = "token = ${DorlaLioUtils.token}, uuid = ${DorlaLioUtils.uid}," +
                " deviceId = ${DorlaLioUtils.getUUID()}, RegisterId = ${DorlaLioUtils.getPushId(1)}"
        DorlaLioUtils.copy(this@AboutUsActivity, sb, true)
        return true
    }

    private fun updateVersion() {
        // Requests with a loading indicator and as a user-started check; the callback passes the
        // fetched info to the update dialog.
        updatePresenter?.requestVersionInfo(isShowLoading = true, isUpdateByUser = true, isCheckBackground = false) {
            updatePresenter?.showUpdateVersionDialog(it, true)
        }
    }

    private fun setDevVersion(devVersion: DevVersion) {
        // Makes the description line visible and fills it with the text built from devVersion.
        val info = DorlaLioAppUtils.buildDevInfo(devVersion)
        viewBinding?.tvVersionDesc?.apply {
            visibility = View.VISIBLE
            text = info.toString()
        }
    }

    /**
     * Left empty, so any store info delivered to this screen is ignored.
     */
    override fun setStoreInfo(store: StoreInfo?) {

    }
}
