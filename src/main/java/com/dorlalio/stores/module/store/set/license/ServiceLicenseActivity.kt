/*
 * Shows and saves either a store's business license or its service permit, chosen by the "type"
 * extra. initData loads any saved qualification through the StoreSetContract presenter, fills
 * licenseItemView, and sets whether Save sends an update or a new record. Tapping an image slot
 * stores that slot in typeOpen and opens a picture dialog. Chosen images go through
 * UploadPresenter, and the returned URL is written back to that slot. Edits and uploads call
 * checkStatus, which turns Save on only when the required fields are filled.
 */
package com.dorlalio.stores.module.store.set.license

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
import com.dorlalio.stores.databinding.ActivityServiceLicenseBinding
import com.dorlalio.stores.module.common.dialog.UploadPictureDialog
import com.dorlalio.stores.module.common.upload.UploadContract
import com.dorlalio.stores.module.common.upload.UploadPresenter
import com.dorlalio.stores.module.store.set.StoreSetContract
import com.dorlalio.stores.module.store.set.StoreSetPresenter
import com.dorlalio.stores.utils.buildUploadPath

class ServiceLicenseActivity : DorlaLioActivity<StoreSetContract.Presenter, ActivityServiceLicenseBinding>(),
    StoreSetContract.StoreSetView, UploadContract.BaseUploadView, TextWatcher {

    private var pictureDialog: UploadPictureDialog? = null
    /**
     * Defaults to business until initData reads the intent extra.
     */
    var type: Int = business
    /**
     * Slot index from the last image tap. uploadImageResult reads it when the upload returns, so a
     * second tap before then sends the URL to the newer slot.
     */
    private var typeOpen: Int = 0
    /**
     * Save calls putQualification while this is true. It turns false when the lookup returns no
     * data, so Save posts a new record instead.
     */
    var editType: Boolean = true

    companion object {
        const val business = 0
        const val service = 1
        @JvmStatic
        fun start(context: Context, type: Int = business) {
            val intent = Intent(context, ServiceLicenseActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the upload presenter is only built on the first upload.
     */
    private val uploadPresenter: UploadPresenter by lazy {
        UploadPresenter(this)
    }

    override fun createPresenter(): StoreSetContract.Presenter = StoreSetPresenter(this)

    override fun createViewBinding() = ActivityServiceLicenseBinding.inflate(layoutInflater)

    override fun initData() {
        type = intent.getIntExtra("type", business)

        // 资质类型：2 为营业执照，3 为服务许可证
        val qualificationType: Int
        if (type == business) {
            qualificationType = 2
            setTitleValue(R.string.business_license)
        } else {
            qualificationType = 3
            setTitleValue(R.string.title_service_license)
        }

        viewBinding?.licenseItemView?.setType(type == business)

        // When data is null, both the block below and the empty-certificates branch run. The view
        // ends up with a blank bean whose outId is 0.
        presenter.getStoreQualification(qualificationType, callback = { data ->

            editType = data != null

            if (data == null) {
                val initData = QualificationItemBean()
                initData.type = if (type == business) 2 else 3
                viewBinding?.licenseItemView?.setData(initData)
            }

            if (data?.certificates == null || data.certificates.isNullOrEmpty()) {
                val initData = QualificationItemBean()
                initData.type = if (type == business) 2 else 3
                initData.outId = data?.id ?: 0
                viewBinding?.licenseItemView?.setData(initData)
            } else {
                // Only the first certificate is shown. It takes the parent record's id as outId so
                // the update can be linked back to that record.
                data.certificates?.let {
                    val certificateItemData = it[0]
                    certificateItemData.outId = data.id
                    viewBinding?.licenseItemView?.setData(certificateItemData)
                }
            }

            viewBinding?.tvSave?.isEnabled = !(data?.certificates == null || data.certificates.isNullOrEmpty())
        })

        // Sends whatever the view returns right now. If getData gives null, nothing is sent.
        viewBinding?.tvSave?.setOnClickListener {
            viewBinding?.licenseItemView?.getData()?.let {
                if (editType) {
                    presenter.putQualification(it)
                } else {
                    presenter.postQualification(it)
                }
            }
        }

        viewBinding?.licenseItemView?.setImageOnClick { openType ->
            selectPicture(openType, 1, false)
        }

        // Only this number field is watched. Typing in the name field does not run checkStatus
        // until another edit or an upload does.
        viewBinding?.licenseItemView?.bind?.setInputView?.bind?.editContent?.addTextChangedListener(this)
    }

    /**
     * @param selectNum 单次选择图片数量，默认一张
     * @param enableCrop 裁剪
     */
    private fun selectPicture(position: Int, selectNum: Int = 1, enableCrop: Boolean = false) {
        typeOpen = position
        // The dialog is built only once, so its listener keeps the selectNum and enableCrop from
        // the first call.
        if (pictureDialog == null) {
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
        // A cancelled or empty pick starts no upload.
        if (data.isEmpty()) {
            return
        }
        uploadImage(typeOpen, data)
    }

    /**
     * Each image becomes an UploadResult tagged with the slot in obj and given a path under
     * "s/q/".
     */
    private fun uploadImage(position: Int, data: List<ImageBean>?) {
        val list = ArrayList<UploadResult>()
        data?.forEach {
            val item = UploadResult()
            item.file = it.imageUri
            item.path = buildUploadPath("s/q/")
            item.name = it.fileSuffix
            item.obj = position
            list.add(item)
        }
        uploadPresenter.uploadImageByOSS(true, list)
    }

    /**
     * A failed upload is ignored and the slot keeps its old image. On success the loop keeps the
     * last URL, which is the only one when one image was picked.
     */
    override fun uploadImageResult(isSuccess: Boolean, uploadResultList: List<UploadResult>?, obj: Any?) {
        if (isSuccess) {
            var imageUrl = ""
            uploadResultList?.forEach {
                imageUrl = it.url ?: ""
            }
            viewBinding?.licenseItemView?.setImage(typeOpen, imageUrl)
            checkStatus()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Checks Save again after every change to the watched field.
     */
    override fun afterTextChanged(s: Editable?) {
        checkStatus()
    }

    private fun haveImageList(): Boolean {
        return viewBinding?.licenseItemView?.haveImage() == true
    }

    /**
     * 检测按钮是否可以点击
     */
    private fun checkStatus() {
        // A business license needs the name, the number, the imageInputView URL and an image in
        // licenseItemView. A service permit needs all of these except the name.
        if (type == business) {
            viewBinding?.tvSave?.isEnabled = !(viewBinding?.licenseItemView?.bind?.setInputNameView?.getEditValue().isNullOrEmpty()
                    || viewBinding?.licenseItemView?.bind?.setInputView?.getEditValue().isNullOrEmpty()
                    || viewBinding?.licenseItemView?.bind?.imageInputView?.getImageUrl().isNullOrEmpty()
                    || !haveImageList())
        } else {
            viewBinding?.tvSave?.isEnabled = !(viewBinding?.licenseItemView?.bind?.setInputView?.getEditValue().isNullOrEmpty()
                    || viewBinding?.licenseItemView?.bind?.imageInputView?.getImageUrl().isNullOrEmpty()
                    || !haveImageList())
        }
    }

}
