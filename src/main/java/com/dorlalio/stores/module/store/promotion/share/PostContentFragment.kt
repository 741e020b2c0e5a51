/*
 * Builds one of three styled promotional posters for the current store and renders it to an image
 * file for sharing. The factory `get` stores a style index and invite code as arguments, and
 * `initView` reads them back and applies the style through `setTypeIndex`. `initView` then fills
 * in store details and category tags, and turns the host activity's promotions into tag strings.
 * It also downloads the logo, embeds it in a QR code and signals `posterReadyListener`.
 * `promoItemList` is shared, because `setTypeIndex` redraws the same list whenever the style
 * changes. Picture slots open `ProductSelectActivity` with request codes 101–103, and
 * `onActivityResult` records the chosen URLs, which `getShareImagePath` requires for styles 1 and
 * 2 before rendering `clRoot`.
 */
package com.dorlalio.stores.module.store.promotion.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.image2.ImageDisplayUtils
import com.dorlalio.library.image2.callback.DownloadImageCallBack
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.product.ProductBean
import com.dorlalio.stores.bean.promotion.PromotionBean
import com.dorlalio.stores.databinding.FragmentPostContentBinding
import com.dorlalio.stores.module.store.product.products.ProductSelectActivity
import com.dorlalio.stores.module.store.promotion.PromotionContract
import com.dorlalio.stores.module.store.promotion.PromotionPresenter
import com.dorlalio.stores.module.store.promotion.ShopShareActivity
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.EGetSQRCodeUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.DorlalioBitmapUtils
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.stripZerosValue
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

/**
 * Acts as a `PromotionContract.View` backed by a `PromotionPresenter`; the poster content comes
 * from store info and the host's promotion list rather than from presenter callbacks in this
 * class.
 */
class PostContentFragment : DorlaLioFragment<PromotionContract.Presenter, FragmentPostContentBinding>(),
    PromotionContract.View {

    /**
     * Set only when the attached context is a `SharePostActivity`; if it stays null, the promotion
     * map is empty and the tags fall back to three default strings (`promo_sdyh`, `promo_jdyh`,
     * `promo_jmps`).
     */
    private var mHostActivity: SharePostActivity? = null

    //类型 0 1 2
    private var typeIndex: Int = -1
    /**
     * Overwritten from the arguments in `initView`; it is shown in `tvInviteCode` and also encoded
     * into the QR share URL.
     */
    var inviteCode: String = ""

    /**
     * Appended to in `initView` and read again by every `setTypeIndex` call, so it must be filled
     * before a style switch can show promotion tags.
     */
    private val promoItemList = mutableListOf<String>()

    /**
     * Invoked on the view's UI queue only after the avatar and QR bitmaps have been set, so a
     * capture triggered by it includes the QR code.
     */
    var posterReadyListener: (() -> Unit)? = null

    /**
     * Each stays null until a product is picked for its slot in `onActivityResult`;
     * `getShareImagePath` checks all three for styles 1 and 2.
     */
    private var productPicUrl1: String? = null
    private var productPicUrl2: String? = null
    private var productPicUrl3: String? = null


    companion object {
        /**
         * Bundles the style index (0, 1 or 2 in `setTypeIndex`) and the invite code, so they
         * survive fragment re-creation and are read in `initView`.
         */
        fun get(typeIndex: Int, inviteCode: String): PostContentFragment {
            val bundle = bundleOf(
                "type_index" to typeIndex,
                "invite_code" to inviteCode,
            )
            val fragment = PostContentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves `mHostActivity` null without an error.
        if (context is SharePostActivity) mHostActivity = context
    }

    override fun createViewBinding() = FragmentPostContentBinding.inflate(layoutInflater)

    override fun createPresenter() = PromotionPresenter(this)

    override fun initLogic() {
        super.initLogic()
        initView()
    }

    private fun initView() {
        // `getInt` already yields 0 for a missing key; the elvis only covers a null arguments
        // bundle, so style 0 is the fallback either way.
        typeIndex = arguments?.getInt("type_index") ?: 0
        inviteCode = arguments?.getString("invite_code") ?: ""
        // Runs before any promotions are collected, so the first tag redraw here uses an empty
        // `promoItemList`; the tags are filled at the end of the store block.
        setTypeIndex(typeIndex)
        viewBinding?.apply {
            // When no store info is available, the whole poster body is skipped, but the picture
            // click listeners and the invite code below are still set.
            DorlaLioUtils.getStoreInfo()?.let { store ->

                if (!store.main.isNullOrEmpty()) ivShopImg.load(store.main.formatCDN("!840.jpg"))
                tvShopName.text = store.store_name?.currentText

                // The logo is requested at 360×360, and the QR code waits for this download so
                // that the logo can be drawn into its center via `logo`.
                ImageDisplayUtils.downloadImage(
                    requireContext(),
                    store.logo.formatCDN("!200x200.jpg"),
                    360,
                    360,
                    object : DownloadImageCallBack {
                        override fun callBack(bitmap: Bitmap?) {
                            // Posting to the view's queue applies both bitmaps on the UI thread,
                            // whichever thread delivers the callback.
                            ivShopAvatar.post {
                                ivShopAvatar.setImageBitmap(bitmap)
                                ivCode.setImageBitmap(
                                    EGetSQRCodeUtils.createQRCodeBitmap(
                                        ShopShareActivity.getShareUrl(inviteCode),
                                        300f.dp, 300f.dp,
                                        logo = bitmap
                                    )
                                )
                                posterReadyListener?.invoke()
                            }
                        }
                    })

                // Keeps at most the first three non-empty category names; e.g. ["A", "", "B", "C",
                // "D"] yields A, B, C, since the empty name is skipped and D arrives after the
                // cap.
                val categoryNames = arrayListOf<String>()
                for (name in store.second_category_name ?: arrayListOf()) {
                    if (categoryNames.size < 3) {
                        val names = name.currentText
                        if (!names.isNullOrEmpty()) categoryNames.add(names)
                    }
                }
                // Category tags are configured only when there is at least one name; otherwise the
                // view keeps its layout defaults.
                if (categoryNames.isNotEmpty()) {
                    categoryTagView.apply {
                        setTagItemPadding(8, 0)
                        setBackgroundColor(arrayOf())
                        setBorderColor(arrayOf("#FFFFFF", "#FFFFFF"))
                        setTextColor(arrayOf("#FFFFFF", "#FFFFFF"))
                        setTextSize(12F)
                        setRadius(15F)
                        setBorderSize(0.5F)
                        setTagClickable(false)
                        setTagList(categoryNames)
                    }
                }

                //处理活动
                val promotionsMap = hashMapOf<Int, ArrayList<PromotionBean>?>()
                mHostActivity?.promotionList?.forEach { promotion ->
                    promotionsMap[promotion.type] = promotion.list
                }

                val firstOrder = promotionsMap[1]
                // Type 1 shows the first entry's `amount`; a missing or empty list adds a fallback
                // line instead, so this step always adds exactly one item.
                if (!firstOrder.isNullOrEmpty()) promoItemList.add(toResString(R.string.promo_sdlj, (firstOrder.first().amount).stripZerosValue()))
                else promoItemList.add(toResString(R.string.promo_sdyh))

                promotionsMap[2]?.apply {
                    for ((index, bean) in withIndex()) {
                        // Only the first three type-2 entries become tags; e.g. five tiers produce
                        // three "least_amount / amount" lines.
                        if (index < 3) {
                            promoItemList.add(
                                toResString(
                                    R.string.promo_mj,
                                    bean.least_amount.stripZerosValue(),
                                    bean.amount.stripZerosValue()
                                )
                            )
                        }
                    }
                }
                // Type-3 amounts are summed into one tag, e.g. 2.5 and 3.0 give 5.5; an empty list
                // adds nothing.
                promotionsMap[3]?.apply {
                    if (isNotEmpty()) {
                        var total = 0.0
                        forEach { total += it.amount }
                        promoItemList.add(toResString(R.string.promo_fq, total.stripZerosValue()))
                    }
                }
                // Coupons are summed the same way; a missing or empty list adds a fallback string,
                // so this step always adds one item.
                val coupons = promotionsMap[4]
                if (!coupons.isNullOrEmpty()) {
                    var total = 0.0
                    coupons.forEach { total += it.amount }
                    promoItemList.add(toResString(R.string.promo_jdyhq, total.stripZerosValue()))
                } else {
                    promoItemList.add(toResString(R.string.promo_jdyh))
                }

                promotionsMap[5]?.apply {
                    if (isNotEmpty()) {
                        // Only the first type-5 entry is checked: `is_percent` 1 adds a discount
                        // tag, 0 adds `promo_jj`, and any other value adds nothing.
                        when (first().is_percent) {
                            1 -> {//折扣
                                // With `zh_cn` the amount is shown as is; for other languages it
                                // is converted to a percentage off, e.g. amount 8 gives 100 − 80 =
                                // "20%".
                                val discountStr =
                                    if (DorlaLioLanguageUtils.getLanguage() == "zh_cn") {
                                        first().amount.stripZerosValue()
                                    } else {
                                        "${
                                            (100f - (first().amount * 10f).toDouble())
                                                .stripZerosValue()
                                        }%"
                                    }
                                promoItemList.add(toResString(R.string.promo_zk, discountStr))
                            }
                            0 -> promoItemList.add(toResString(R.string.promo_jj))
                        }
                    }
                }
                // The mere presence of key 7 selects `promo_mfsf`, even if its list is null or
                // empty.
                if (promotionsMap.containsKey(7)) {
                    promoItemList.add(toResString(R.string.promo_mfsf))
                } else {
                    promoItemList.add(toResString(R.string.promo_jmps))
                }

                // At this point the list always holds at least three items, because the type-1,
                // type-4 and type-7 steps each add one.
                if (promoItemList.isNotEmpty()) {
                    promotionTagView.apply {
                        setTagItemPadding(8, 3)
                        // This style-to-color mapping is repeated in `setTypeIndex`, so the two
                        // must be changed together.
                        val colors = when (typeIndex) {
                            1 -> arrayOf("#E4A538", "#E4A538")
                            2 -> arrayOf("#7875FF", "#7875FF")
                            else -> arrayOf("#FB9008", "#FB9008")
                        }
                        setTextColor(colors)
                        setTextSize(14F)
                        setTagClickable(false)
                        setTagList(promoItemList)
                    }
                }
            }

            // Request codes 101, 102 and 103 map to the three picture slots in `onActivityResult`.
            ivPic1.setOnClickListener {
                ProductSelectActivity.startForResult(
                    this@PostContentFragment,
                    101
                )
            }
            ivPic2.setOnClickListener {
                ProductSelectActivity.startForResult(
                    this@PostContentFragment,
                    102
                )
            }
            ivPic3.setOnClickListener {
                ProductSelectActivity.startForResult(
                    this@PostContentFragment,
                    103
                )
            }

            tvInviteCode.text = inviteCode
        }
    }

    /**
     * Can be called again after `initView` to switch styles; an index outside 0–2 changes no
     * backgrounds but still redraws the tags in the default orange.
     */
    fun setTypeIndex(index: Int) {
        typeIndex = index
        viewBinding?.apply {
            when (typeIndex) {
                0 -> {
                    viewBg.setBackgroundResource(R.mipmap.icon_bg_post1)

                    ivShopImg.visible(true)
                    llProducts.visible(false)
                    tvProductsTitle.visible(false)
                    // Style 0 shows only the shop image and hides the products section, its title
                    // and `anchor4`; styles 1 and 2 show the products, and style 2 also hides the
                    // shop image.
                    anchor4.visible(false)

                    tvPromotionTitle.setBackgroundResource(R.drawable.bg_8_ffc200)
                    tvPromotionTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_flash, 0, R.mipmap.icon_flash, 0
                    )
                    promotionTagView.setBackgroundResource(R.drawable.bg_promotion_post1)
                    tvProductsTitle.setBackgroundResource(R.drawable.bg_8_ffc200)
                    tvProductsTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_flash, 0, R.mipmap.icon_flash, 0
                    )
                    llProducts.setBackgroundResource(R.drawable.bg_promotion_post1)

                    anchor3.setBackgroundResource(R.drawable.bg_16_ffa93c_f97a0a)
                    ivCode.setBackgroundResource(R.drawable.bg_2_fea437)
                    tvInviteCodeTitle.setTextColor(Color.parseColor("#FB9008"))
                }
                1 -> {
                    viewBg.setBackgroundResource(R.mipmap.icon_bg_post2)
                    ivShopImg.visible(true)
                    llProducts.visible(true)
                    tvProductsTitle.visible(true)
                    anchor4.visible(true)

                    tvPromotionTitle.setBackgroundResource(R.drawable.bg_8_f2c371)
                    tvPromotionTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_flash, 0, R.mipmap.icon_flash, 0
                    )
                    promotionTagView.setBackgroundResource(R.drawable.bg_promotion_post2)
                    tvProductsTitle.setBackgroundResource(R.drawable.bg_8_f2c371)
                    tvProductsTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_flash, 0, R.mipmap.icon_flash, 0
                    )
                    llProducts.setBackgroundResource(R.drawable.bg_promotion_post2)

                    anchor3.setBackgroundResource(R.drawable.bg_16_f8cd7d__e5b359)
                    ivCode.setBackgroundResource(R.drawable.bg_2_ebbb64)
                    tvInviteCodeTitle.setTextColor(Color.parseColor("#E4A538"))
                }
                2 -> {
                    viewBg.setBackgroundResource(R.mipmap.icon_bg_post3)
                    ivShopImg.visible(false)
                    llProducts.visible(true)
                    tvProductsTitle.visible(true)

                    anchor4.visible(true)

                    tvPromotionTitle.setBackgroundResource(R.drawable.bg_8_9368ff)
                    tvPromotionTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_flash2, 0, R.mipmap.icon_flash2, 0
                    )
                    promotionTagView.setBackgroundResource(R.drawable.bg_promotion_post3)

                    tvProductsTitle.setBackgroundResource(R.drawable.bg_8_9368ff)
                    tvProductsTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_flash2, 0, R.mipmap.icon_flash2, 0
                    )
                    llProducts.setBackgroundResource(R.drawable.bg_promotion_post3)

                    anchor3.setBackgroundResource(R.drawable.bg_16_be8efe_9368ff)
                    ivCode.setBackgroundResource(R.drawable.bg_2_ba8bfe)
                    tvInviteCodeTitle.setTextColor(Color.parseColor("#B283FE"))
                }
            }
            // The child views are removed first, and the current `promoItemList` is re-applied
            // with the colors of the new style.
            promotionTagView.apply {
                removeAllViews()
                setTagItemPadding(8, 3)
                val colors = when (typeIndex) {
                    1 -> arrayOf("#E4A538", "#E4A538")
                    2 -> arrayOf("#7875FF", "#7875FF")
                    else -> arrayOf("#FB9008", "#FB9008")
                }
                setTextColor(colors)
                setTextSize(14F)
                setTagClickable(false)
                setTagList(promoItemList)
            }
        }
    }

    /**
     * Returns null, after a toast, if style 1 or 2 lacks any of the three product pictures. Also
     * returns null when the binding or clRoot is missing. Otherwise the poster view is rendered to
     * a bitmap and saved under a name fixed per style, e.g. dorlalio_post1.png.
     */
    fun getShareImagePath(): String? {
        // Style 0 has no products section, so it needs no picked pictures.
        if (typeIndex == 1 || typeIndex == 2) {
            if (productPicUrl1.isNullOrEmpty()) {
                showToast(R.string.please_select_dishes)
                return null
            }
            if (productPicUrl2.isNullOrEmpty()) {
                showToast(R.string.please_select_dishes)
                return null
            }
            if (productPicUrl3.isNullOrEmpty()) {
                showToast(R.string.please_select_dishes)
                return null
            }
        }
        viewBinding?.apply {
            // The `return` inside `let` exits the function, so the final `return null` is reached
            // only when the binding or `clRoot` is null.
            clRoot?.let { root ->
                val bitmap: Bitmap = DorlalioBitmapUtils.createViewBitmap(root)
                // The file name carries the style index, e.g. style 2 is saved as
                // `dorlalio_post2.png` under the app image cache path.
                return DorlalioBitmapUtils.compressAndGenImage(
                    bitmap, 2048,
                    DorlaLioUtils.getAppImageCachePath(), "dorlalio_post${this@PostContentFragment.typeIndex}.png"
                )
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks, and results without data, leave the slots unchanged.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                // The picked product is read from the "product_info" extra, and its picture URL is
                // given the "!200x200.jpg" suffix before it is shown.
                val product = it.getParcelableExtra<ProductBean>("product_info")
                val imgUrl = product?.getPictureUrl().formatCDN("!200x200.jpg")
                LogUtils.d("---- $requestCode --: ${imgUrl}")
                // Unknown request codes are ignored, and each known code updates both the image
                // view and the stored URL that `getShareImagePath` checks.
                when (requestCode) {
                    101 -> {
                        viewBinding?.ivPic1?.load(imgUrl)
                        productPicUrl1 = imgUrl
                    }
                    102 -> {
                        viewBinding?.ivPic2?.load(imgUrl)
                        productPicUrl2 = imgUrl
                    }
                    103 -> {
                        viewBinding?.ivPic3?.load(imgUrl)
                        productPicUrl3 = imgUrl
                    }
                }
            }
        }
    }
}
