/*
 * Shows the store settings screen and fills its item view with authorization info that the
 * presenter fetches.
 */
package com.dorlalio.stores.module.store.set

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityStoreSetListBinding
import kotlin.jvm.JvmStatic

class StoreSetActivity: DorlaLioActivity<StoreSetContract.Presenter, ActivityStoreSetListBinding>(),
    StoreSetContract.StoreSetView {

    override fun createPresenter(): StoreSetContract.Presenter {
        return StoreSetPresenter(this)
    }

    override fun createViewBinding(): ActivityStoreSetListBinding {
        return ActivityStoreSetListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleValue(R.string.title_store_set)
    }

    /**
     * Fetching in onStart rather than initData reloads the authorization info each time the screen
     * becomes visible again, for example after returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        presenter.getAuthorizeInfo {
            viewBinding?.itemView?.setAuthorizeInfo(it)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StoreSetActivity::class.java))
        }
    }
}
