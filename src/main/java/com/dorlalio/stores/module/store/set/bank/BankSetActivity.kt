/*
 * Fetches the settlement account once in initData and copies its bank, holder and card number into
 * three setting rows. Nothing on this screen is sent back to the server.
 */
package com.dorlalio.stores.module.store.set.bank

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityBankSetBinding
import com.dorlalio.stores.module.store.set.StoreSetContract
import com.dorlalio.stores.module.store.set.StoreSetPresenter

/** The settlement account the platform pays the store into, as the platform keeps it (read only). */
class BankSetActivity : DorlaLioActivity<StoreSetContract.Presenter, ActivityBankSetBinding>(),
    StoreSetContract.StoreSetView {

    override fun createPresenter(): StoreSetContract.Presenter = StoreSetPresenter(this)

    override fun createViewBinding() = ActivityBankSetBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.开户行设置)
        // The callback gets a bean and reads its fields directly.
        presenter.getStoreAccount { bank ->
            viewBinding?.run {
                // When the binding is already gone, run is skipped and the rows stay empty.
                setBank.setContentShow(bank.account_bank)
                setName.setContentShow(bank.account_holder)
                setNumber.setContentShow(bank.card_number)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, BankSetActivity::class.java))
    }
}
