/*
 * Loads the authorization info once and mirrors it in the switch and the date row, then saves each
 * tap on the switch straight to the server. The tap handler reads isChecked after the switch has
 * toggled. It shows or hides the date row at once, without waiting for the save to answer.
 */
package com.dorlalio.stores.module.store.set.authorize

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.store.AuthorizeInfoBean
import com.dorlalio.stores.databinding.ActivityAuthorizeManageBinding
import com.dorlalio.stores.module.store.set.StoreSetContract
import com.dorlalio.stores.module.store.set.StoreSetPresenter
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.visible

/**
 * Whether the platform may operate the store: the switch saves status 2 (allowed) or 1, and the
 * date of the last change shows while allowed.
 */
class AuthorizeManageActivity : DorlaLioActivity<StoreSetContract.Presenter, ActivityAuthorizeManageBinding>(),
    StoreSetContract.StoreSetView {

    override fun createPresenter(): StoreSetContract.Presenter = StoreSetPresenter(this)

    override fun createViewBinding() = ActivityAuthorizeManageBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(com.dorlalio.stores.R.string.title_store_set)
        presenter.getAuthorizeInfo { show(it) }
        viewBinding?.switchView?.setOnClickListener {
            // The == true check makes a missing binding count as not allowed.
            val allowed = viewBinding?.switchView?.isChecked == true
            // A checked switch sends {"status": 2} and an unchecked one sends {"status": 1}.
            presenter.saveAuthorizeInfo(hashMapOf("status" to if (allowed) 2 else 1))
            viewBinding?.llAuthorizeDate?.visible(allowed)
        }
    }

    private fun show(info: AuthorizeInfoBean) {
        viewBinding?.run {
            // authorAllowed drives both the switch and the date row, so the two always match after
            // a load.
            switchView.isChecked = info.authorAllowed()
            llAuthorizeDate.visible(info.authorAllowed())
            // The date is filled in even while its row is hidden.
            tvAuthorizedDate.text = secondFormatTime(info.modified_time, DorlaLioDateUtils.defaultSimpleDateFormat)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, AuthorizeManageActivity::class.java))
    }
}
