/*
 * Two presenters work here: StoreSetPresenter loads and saves the store info, and a lazily created
 * UploadPresenter uploads a picked image. url holds the picture that a save sends. It is set by
 * the loaded head and replaced by each successful upload. Picking an image leaves url unchanged
 * until its upload succeeds, so a save in between sends the previous picture.
 */
package com.dorlalio.stores.module.store.set.head

import android.content.Context
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.databinding.ActivityStoreHeadBinding
import com.dorlalio.stores.module.common.upload.UploadContract
import com.dorlalio.stores.module.common.upload.UploadPresenter
import com.dorlalio.stores.module.store.set.StoreSetContract
import com.dorlalio.stores.module.store.set.StoreSetPresenter
import com.dorlalio.stores.utils.buildUploadPath

/** The store's head picture: shows the current one, picks and uploads a new one, saves its url. */
class StoreHeadActivity : DorlaLioActivity<StoreSetContract.Presenter, ActivityStoreHeadBinding>(),
    StoreSetContract.StoreSetView, UploadContract.BaseUploadView {

    /**
     * Created only on first use, which is the first image picked.
     */
    private val uploadPresenter by lazy { UploadPresenter(this) }

    /**
     * Null until the info loads with a head or an upload succeeds. A save while it is null does
     * nothing.
     */
    private var url: String? = null

    override fun createPresenter(): StoreSetContract.Presenter = StoreSetPresenter(this)

    override fun createViewBinding() = ActivityStoreHeadBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(R.string.title_store_info)
        presenter.getStoreInfo { info ->
            info.head?.firstOrNull()?.let { show(it) }
        }
        viewBinding?.imageInputView?.setOnClickListener { toStartPictureChoose(DefaultPictureChooseParams(1, true)) }
        viewBinding?.tvSave?.setOnClickListener {
            // The url goes out as a one-item list.
            url?.let { presenter.patchStoreHead(arrayListOf(it)) }
        }
    }

    private fun show(imageUrl: String) {
        url = imageUrl
        viewBinding?.imageInputView?.setImage(imageUrl)
    }

    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        // Only the first picked image is uploaded, and an empty result does nothing.
        val image = data.firstOrNull() ?: return
        // The first argument true is passed to uploadImageByOSS unchanged, and the file, path and
        // name come from the picked image.
        uploadPresenter.uploadImageByOSS(true, mutableListOf(UploadResult().apply {
            file = image.imageUri
            path = buildUploadPath("s/i/")
            name = image.getFileName()
        }))
    }

    override fun uploadImageResult(isSuccess: Boolean, uploadResultList: List<UploadResult>?, obj: Any?) {
        // A failed upload keeps both url and the shown image as they were.
        if (isSuccess) uploadResultList?.firstOrNull()?.url?.let { show(it) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, StoreHeadActivity::class.java))
    }
}
