/*
 * Lets the user pick one of three poster styles, then save and share the rendered poster image.
 * One PostContentFragment is added on the first selection and receives the style index on every
 * change, while the activity updates the three selection frames and the toolbar background.
 * Sharing takes two steps: toShare sets pendingShare and saves the image after a storage
 * permission request, and the dialog opens only when the save callback sees that flag. A later
 * successful result on channel 1 shares the last built ShareItem again.
 */
package com.dorlalio.stores.module.store.promotion.share

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.library.thirdlogin.bean.ShareItem
import com.dorlalio.library.thirdlogin.bean.ThirdResult
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioThirdActivity
import com.dorlalio.stores.bean.promotion.PromotionList
import com.dorlalio.stores.databinding.ActivitySharePostBinding
import com.dorlalio.stores.module.common.share.ShareDialog
import com.dorlalio.stores.module.store.promotion.PromotionContract
import com.dorlalio.stores.module.store.promotion.PromotionPresenter
import com.dorlalio.stores.module.store.promotion.ShopShareActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.DorlalioBitmapUtils
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString

import java.io.File

class SharePostActivity : DorlaLioThirdActivity<PromotionContract.Presenter, ActivitySharePostBinding>(),
    PromotionContract.View {

    companion object {
        fun start(context: Context, inviteCode: String) {
            val intent = Intent(context, SharePostActivity::class.java).apply {
                putExtra("invite_code", inviteCode)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set from the presenter's callback in initData.
     */
    var promotionList: ArrayList<PromotionList>? = null

    private lateinit var currentFragment: PostContentFragment

    /**
     * Starts at -1 so that the first onSelectPost(0) is not treated as a repeat and runs the
     * setup.
     */
    private var curSelectIndex = -1
    private var inviteCode = ""
    private var shareItem: ShareItem? = null
    private var shareImagePath: String? = null
    /**
     * toShare sets this and the save callback clears it, so saves started from the dialog's save
     * action only save and do not reopen the dialog.
     */
    private var pendingShare = false

    override fun createPresenter(): PromotionContract.Presenter {
        return PromotionPresenter(this)
    }

    override fun createViewBinding(): ActivitySharePostBinding {
        return ActivitySharePostBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.generate_post)
        inviteCode = intent.getStringExtra("invite_code") ?: ""
        currentFragment = PostContentFragment.get(0, inviteCode)
        // When the fragment reports that its poster is ready, the share button is enabled.
        currentFragment.posterReadyListener = {
            viewBinding?.tvShare?.isEnabled = true
        }
        viewBinding?.let {
            it.ivPost1.setOnClickListener { onSelectPost(0) }
            it.ivPost2.setOnClickListener { onSelectPost(1) }
            it.ivPost3.setOnClickListener { onSelectPost(2) }
            it.tvShare.setOnClickListener { toShare() }
        }
    }

    override fun initData() {
        // The first style is selected only once the promotion list arrives, and that is also when
        // the fragment is first added.
        presenter.getPromotionList { list ->
            promotionList = list
            onSelectPost(0)
        }
    }

    private fun onSelectPost(index: Int) {
        if (index == curSelectIndex) {
            return
        }
        curSelectIndex = index
        // The same fragment instance serves all three styles; commitAllowingStateLoss lets the add
        // go through even after the activity's state has been saved.
        if (!currentFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.postContainer, currentFragment).commitAllowingStateLoss()
        }
        viewBinding?.let {
            it.clPost1.isSelected = curSelectIndex == 0
            it.clPost2.isSelected = curSelectIndex == 1
            it.clPost3.isSelected = curSelectIndex == 2
            // Style 0 uses a drawable background and styles 1 and 2 use solid colours; any index
            // other than 0 or 1 falls into the else branch.
            when (curSelectIndex) {
                0 -> it.titleBar.commonToolbarLayout.setBackgroundResource(R.drawable.bg_ffb005_f12711)
                1 -> it.titleBar.commonToolbarLayout.setBackgroundColor(Color.parseColor("#16274E"))
                else -> it.titleBar.commonToolbarLayout.setBackgroundColor(Color.parseColor("#4257FF"))
            }
        }
        currentFragment.setTypeIndex(curSelectIndex)
    }

    private fun toShare() {
        // The fragment supplies the path of the rendered poster, and nothing happens until it has
        // one.
        val imagePath = currentFragment.getShareImagePath()
        if (imagePath.isNullOrEmpty()) {
            return
        }
        // Sharing goes ahead once the save has completed with a non-empty path in shareImagePath.
        pendingShare = true
        saveImage(imagePath)
    }

    private fun openShareDialog(imagePath: String) {
        // The check is on the path of the last saved copy, not on the parameter, so a failed save
        // leaves it empty and no dialog opens.
        if (shareImagePath.isNullOrEmpty()) {
            return
        }
        shareItem = ShareItem().apply {
            shareType = 102
            shareImage = this@SharePostActivity.shareImagePath
            shareUrl = ShopShareActivity.getShareUrl(inviteCode)
        }
        LogUtils.d("-----${shareItem?.shareImage}---${shareItem?.shareUrl}")
        val shareDialog = ShareDialog(this)
        // The dialog's save action saves again from the fragment's original file, not from the
        // copy that was already saved.
        shareDialog.setShareItemData(shareItem!!).setOnSaveImageListener {
            saveImage(imagePath)
        }.show()
    }

    private fun saveImage(imagePath: String) {
        requestRuntimePermission(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            object : PermissionListener {
                override fun onGranted() {
                    shareImagePath = when {
                        // On API 30 and above the file is copied with saveImageWithAndroidR. Older
                        // versions decode it to a bitmap and write a PNG at quality 100 to the
                        // camera path. Either way the file name carries the style index, for
                        // example "dorlalio_post1".
                        Build.VERSION.SDK_INT >= 30 -> DorlalioBitmapUtils.saveImageWithAndroidR(
                            application, File(imagePath), "dorlalio_post$curSelectIndex", false
                        )?.absolutePath
                        else -> {
                            val bitmap = BitmapFactory.decodeFile(imagePath)
                            DorlalioBitmapUtils.saveImageFromBitmap(
                                DorlaLioUtils.getCameraPath(), bitmap,
                                Bitmap.CompressFormat.PNG, "dorlalio_post$curSelectIndex", 100
                            )
                        }
                    }
                    // Success or failure is judged only by whether the save returned a non-empty
                    // path.
                    showToast(if (shareImagePath.isNullOrEmpty()) R.string.mq_save_img_failure.toResString() else R.string.save_success.toResString())
                    if (pendingShare) {
                        pendingShare = false
                        openShareDialog(imagePath)
                    }
                }

                override fun onDenied(permissions: MutableList<String>) {
                    showToast(R.string.save_picture_dined)
                }
            })
    }

    override fun thirdLoginResultCallBack(thirdResult: ThirdResult) {
        super.thirdLoginResultCallBack(thirdResult)
        LogUtils.d("thirdLoginResultCallBack-- $thirdResult")
        // shareItem is only set in openShareDialog, so nothing is shared unless the dialog has
        // been opened at least once.
        if (thirdResult.isSuccess() && thirdResult.channel == 1) {
            shareItem?.let {
                share(it)
            }
        }
    }

}
