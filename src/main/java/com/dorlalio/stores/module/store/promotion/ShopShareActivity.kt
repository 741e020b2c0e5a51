/*
 * Fills the promoter page from two independent presenter calls, one for the invite code and one
 * for the reward total, and wires its buttons to the copy, poster, detail and withdrawal screens.
 * inviteCode is the only shared state. The copy and poster handlers read it at click time, so
 * before the code arrives they use an empty string.
 */
package com.dorlalio.stores.module.store.promotion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.dorlalio.stores.BuildConfig
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.databinding.ActivityShopShareBinding
import com.dorlalio.stores.module.store.promotion.items.DetailItemsActivity
import com.dorlalio.stores.module.store.promotion.share.SharePostActivity
import com.dorlalio.stores.module.store.promotion.withdraw.ShareWithdrawActivity
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.showToast

/**
 * The promoter's page: the store's invite code and link, the registrations and rewards it brought,
 * a poster to share, the reward details and their withdrawal.
 */
class ShopShareActivity : DorlaLioActivity<PromotionContract.Presenter, ActivityShopShareBinding>(),
    PromotionContract.View {

    /**
     * Stays empty until getInviteCode answers; an empty code gives a link ending in invite_code=.
     */
    private var inviteCode = ""

    override fun createPresenter(): PromotionContract.Presenter = PromotionPresenter(this)

    override fun createViewBinding() = ActivityShopShareBinding.inflate(layoutInflater)

    override fun initData() {
        viewBinding?.run {
            tvCopy.setOnClickListener {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("invite", getShareUrl(inviteCode)))
                // The toast shows after the clip is set.
                showToast(R.string.operate_success)
            }
            tvGenPoster.setOnClickListener { SharePostActivity.start(this@ShopShareActivity, inviteCode) }
            // Type 1 opens the reward items in DetailItemsActivity.
            tvAwardDetail.setOnClickListener { DetailItemsActivity.start(this@ShopShareActivity, 1) }
            // Started for a result with request code 1.
            tvWithdraw.setOnClickListener { ShareWithdrawActivity.startForResult(this@ShopShareActivity, 1) }
        }
        presenter.getInviteCode {
            // A null result or a null code is stored as "", so the page and the link never show
            // "null".
            inviteCode = it?.code ?: ""
            viewBinding?.tvInviteCode?.text = inviteCode
            viewBinding?.tvShareLink?.text = getShareUrl(inviteCode)
        }
        presenter.getRewardTotal {
            viewBinding?.tvTotalReward?.text = (it?.total ?: 0.0).formatPrimaryPriceValue(true)
            // The registration count is the size of the returned list, and a null result shows
            // total 0.0 and count 0.
            viewBinding?.tvTotalRegister?.text = (it?.list?.size ?: 0).toString()
        }
    }

    companion object {
        /** The link a new store registers through, carrying the inviting store's code. */
        @JvmStatic
        fun getShareUrl(inviteCode: String?) = "${BuildConfig.API_PROMO}/${com.dorlalio.stores.http.DorlaLioApiUrl.PROMO_INDEX}?invite_code=${inviteCode ?: ""}"

        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, ShopShareActivity::class.java))
    }
}
