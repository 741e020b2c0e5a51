/*
 * Edits the store's type-1 qualification certificate. It loads the stored certificate into
 * itemView, or a blank one, and lets the user fill in code and name. Tapping an image slot opens a
 * picture dialog. The chosen file is uploaded, and the returned url is written into the slot
 * remembered in typeOpen. Save stays enabled only while code, name and an image are all present,
 * and it sends either a put or a post.
 */
package com.dorlalio.stores.module.store.set.authentication

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.bean.store.QualificationItemBean
import com.dorlalio.stores.databinding.ActivityAuthenticationSetBinding
import com.dorlalio.stores.module.common.dialog.UploadPictureDialog
import com.dorlalio.stores.module.common.upload.UploadContract
import com.dorlalio.stores.module.common.upload.UploadPresenter
import com.dorlalio.stores.module.store.set.StoreSetContract
import com.dorlalio.stores.module.store.set.StoreSetPresenter
import com.dorlalio.stores.utils.buildUploadPath

/**
 * Description:资质证件
 */
class AuthenticationActivity : DorlaLioActivity<StoreSetContract.Presenter, ActivityAuthenticationSetBinding>(),
    StoreSetContract.StoreSetView, UploadContract.BaseUploadView, TextWatcher {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthenticationActivity::class.java))
        }
    }

    /**
     * This is true once a qualification exists on the server, so save updates it with
     * putQualification instead of creating one with postQualification.
     */
    var editType = true

    override fun createPresenter(): StoreSetContract.Presenter {
        return StoreSetPresenter(this)
    }

    override fun createViewBinding(): ActivityAuthenticationSetBinding {
        return ActivityAuthenticationSetBinding.inflate(layoutInflater)
    }

    private var pictureDialog: UploadPictureDialog? = null
    /**
     * This is created on first use and is handed this activity, whose uploadImageResult receives
     * the upload outcome.
     */
    private val uploadPresenter by lazy { UploadPresenter(this) }
    override fun initData() {

        setTitleValue(R.string.set_authentication)
        // The callback gets null when the store has no type-1 qualification yet.
        presenter.getStoreQualification(1) { qualification ->
            editType = qualification != null
            qualification?.let { qualification ->
                if (!qualification.certificates.isNullOrEmpty()) {
                    // Only the first certificate is shown. Its outId is set to the parent
                    // qualification id before itemView receives it.
                    qualification.certificates!![0].apply {
                        outId = qualification.id
                    }.let { dbItemInfo ->
                        viewBinding?.itemView?.setData(dbItemInfo)
                    }
                }
            }
            // When there is no certificate to show, a blank type-1 item is used instead. It is
            // still linked to the qualification id if a qualification exists.
            if (qualification == null || qualification.certificates.isNullOrEmpty()) {
                val item = QualificationItemBean().apply {
                    type = 1
                    qualification?.let {
                        outId = it.id
                    }
                }
                viewBinding?.itemView?.setData(item)
            }
            // Save starts enabled only when a stored certificate was loaded; after that,
            // checkStatus decides.
            viewBinding?.tvSave?.isEnabled = !qualification?.certificates.isNullOrEmpty()
        }
        viewBinding?.tvSave?.setOnClickListener {
            // If getData yields null, nothing is sent.
            viewBinding?.itemView?.getData()?.let {
                if (editType) presenter.putQualification(it)
                else presenter.postQualification(it)
            }
        }
        viewBinding?.itemView?.setImageOnClick { type ->
            selectPicture(type)
        }
        viewBinding?.itemView?.bind?.setCode?.bind?.editContent?.addTextChangedListener(this)
        viewBinding?.itemView?.bind?.setName?.bind?.editContent?.addTextChangedListener(this)
    }

    /**
     * Holds the image slot of the last tap. Both pictureResult and uploadImageResult read it
     * later.
     */
    private var typeOpen = 0

    /**
     * 选择图片
     * @param selectNum Int 选图张数
     * @param enableCrop Boolean 是否需要裁剪
     */
    private fun selectPicture(position: Int, selectNum: Int = 1, enableCrop: Boolean = false) {
        typeOpen = position
        // The dialog is built once, so its listener keeps the selectNum and enableCrop values from
        // the first call.
        if ( pictureDialog == null) {
            pictureDialog = UploadPictureDialog(this, getString(R.string.title_upload_pictures))
                .setOnSelectedListener(object : UploadPictureDialog.OnSelectedListener {
                    override fun onSelected(type: Int) {
                        startPictureChoose(type, DefaultPictureChooseParams(selectNum, enableCrop))
                    }
                })
        }
        pictureDialog?.show()
    }


    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        if (data.isEmpty()) {
            return
        }
        // An empty pick is ignored above; otherwise the files are tagged with the slot held in
        // typeOpen right now.
        uploadImage(typeOpen, data)
    }

    private fun uploadImage(position: Int, data: List<ImageBean>?) {
        val uploadFiles: ArrayList<UploadResult> = ArrayList() //上传文件对象集合
        data?.forEach {
            val result = UploadResult()
            result.file = it.imageUri
            result.path = "s/q/".buildUploadPath()
            result.name = it.fileSuffix
            // obj carries the slot index along with each file.
            result.obj = position
            uploadFiles.add(result)
        }
        uploadPresenter.uploadImageByOSS(true, uploadFiles)
    }


    override fun uploadImageResult(isSuccess: Boolean, uploadResultList: List<UploadResult>?, obj: Any?) {
        if (isSuccess) {
            // With several results, the last url wins, and a null url becomes an empty string.
            // With the single picture picked here, it is that file's url.
            var url = ""
            uploadResultList?.forEach {
                url = it.url ?: ""
            }
            // The target slot is typeOpen at callback time, not the obj sent with the upload.
            viewBinding?.itemView?.setImage(typeOpen, url)

            checkStatus()
        }
    }

    private fun checkStatus() {
        // All three conditions must hold. For example, with code and name typed but no image in
        // itemView, save stays disabled.
        viewBinding?.tvSave?.isEnabled = !viewBinding?.itemView?.bind?.setCode?.getEditValue().isNullOrEmpty() &&
            !viewBinding?.itemView?.bind?.setName?.getEditValue().isNullOrEmpty() && haveImageList()
    }

    /**
     * Runs after every edit in the code and name fields, so save tracks the typed text.
     */
    override fun afterTextChanged(s: Editable?) {
        checkStatus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    private fun haveImageList() = viewBinding?.itemView?.haveImage() ?: false
}
