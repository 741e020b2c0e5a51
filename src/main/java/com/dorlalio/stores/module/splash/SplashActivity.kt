/*
 * Shows the privacy policy through the presenter. Only when the callback reports type 0 does it
 * run the application's deferred set-up, in this order: the post-agreement init, the other SDKs,
 * then chat. It then opens the main screen if a login exists, or the login screen otherwise, and
 * closes itself.
 */
package com.dorlalio.stores.module.splash

import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.databinding.ActivitySplashBinding
import com.dorlalio.stores.module.login.activity.LoginActivity
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.policy.PolicyContract
import com.dorlalio.stores.module.policy.PolicyPresenter
import com.dorlalio.stores.utils.DorlaLioUtils

/**
 * 启动页: privacy policy, then the deferred set-up, then the main or the login screen
 */
class SplashActivity : DorlaLioActivity<PolicyContract.Presenter, ActivitySplashBinding>(), PolicyContract.PolicyView {

    override fun createPresenter(): PolicyContract.Presenter = PolicyPresenter(this)

    override fun createViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun initData() {
        presenter.showPrivacyPolicy { type, _ ->
            if (type != 0) return@showPrivacyPolicy
            DorlaLioApplication.applicationObj.run {
                initAfterAgreesPrivacyPolicy()
                initOtherSDK()
                initIMChat()
            }
            if (DorlaLioUtils.isHasLogin()) MainActivity.start(this) else LoginActivity.start(this)
            finish()
        }
    }
}
