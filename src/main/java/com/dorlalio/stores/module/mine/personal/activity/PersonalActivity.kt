/*
 * Shows the store's profile and lets the user submit edits to it. On start the presenter loads the
 * store, which is kept in storeInfo and drawn into the info view; the submit button later sends
 * that same object back through patchStoreInfo. The notice and mobile editors return their values
 * through onActivityResult, matched by the request codes in the companion object. A notice result
 * is also written into storeInfo, so the next submit carries it.
 */
package com.dorlalio.stores.module.mine.personal.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.databinding.ActivityPersonalBinding
import com.dorlalio.stores.module.mine.MineContract
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.module.mine.personal.PersonalPresenter

class PersonalActivity : DorlaLioActivity<PersonalContract.Presenter, ActivityPersonalBinding>(),PersonalContract.PersonalBaseView, MineContract.MineBaseView {
    override fun createPresenter(): PersonalContract.Presenter = PersonalPresenter(this)
    override fun createViewBinding(): ActivityPersonalBinding = ActivityPersonalBinding.inflate(layoutInflater)

    @set:JvmName("putStoreInfo") // setStoreInfo is the mine view's, below
    var storeInfo: StoreInfo? = null

    // the destroy row's check runs through the mine screen's presenter, which hands no store here
    override fun setStoreInfo(store: StoreInfo?) {}

    override fun initData() {
        setTitleValue(R.string.title_personal)
        // storeInfo stays null until this callback runs, so a submit tap before the load finishes
        // does nothing.
        presenter.getStoreInfo {
            storeInfo = it
            viewBinding?.infoView?.setData(it)
        }
        viewBinding?.infoView?.setPresenter(presenter)
        viewBinding?.tvSubmit?.setOnClickListener { t ->
            storeInfo?.let {
                // Sends the held object, including any announcement set in place by
                // onActivityResult; the completion callback is empty.
                presenter.patchStoreInfo(it) { } }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(data)
        // A null intent ends handling even when resultCode is RESULT_OK.
        if (data == null) return
        if (resultCode == RESULT_OK) when (requestCode) {
            requestCode_notice -> {
                val result = data.getParcelableExtra<MultiStringBean>("data")
                viewBinding?.infoView?.setAnnouncement(result)
                storeInfo?.announcement = result
            }
            requestCode_mobile -> {
                // The "name" and "data" keys match what PersonalMobileActivity puts in its result;
                // a missing code falls back to the literal here and a missing number to an empty
                // string.
                val code = data.getStringExtra("name") ?: "0085"
                val mobile = data.getStringExtra("data") ?: ""
                viewBinding?.infoView?.setMobile(code, mobile)
            }
        }
    }

    companion object {

        /**
         * These values are what the when in onActivityResult matches on, so a caller launching an
         * editor must pass the same constant.
         */
        const val requestCode_notice = 1
        const val requestCode_mobile = 2

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PersonalActivity::class.java)
            context.startActivity(intent)
        }
    }


}
