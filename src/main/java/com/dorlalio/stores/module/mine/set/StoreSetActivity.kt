/*
 * Edits a store-application draft with four picture slots: head, logo and main hold one image
 * each, and inside holds up to six. initData fills the slots from the StoreApply passed by start
 * and wires their click handlers. A picked image flows from selectPicture through pictureResult
 * and uploadImage to uploadImageResult, and the shared field typeOpen decides which slot gets the
 * result. Each change writes back into storeApply and saves it with DorlaLioUtils.saveStoreApply.
 * checkStatus enables submit only when every slot has a picture.
 */
package com.dorlalio.stores.module.mine.set

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.databinding.ActivityStoreSetBinding
import com.dorlalio.stores.module.common.dialog.UploadPictureDialog
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.common.upload.UploadContract
import com.dorlalio.stores.module.common.upload.UploadPresenter
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.module.mine.personal.PersonalPresenter
import com.dorlalio.stores.module.mine.view.StoreSetItemView
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.buildUploadPath
import com.dorlalio.stores.utils.showToast

class StoreSetActivity:DorlaLioActivity<PersonalContract.Presenter,ActivityStoreSetBinding>(),PersonalContract.PersonalBaseView,
    UploadContract.BaseUploadView{

    /**
     * Slot codes. They are stored in typeOpen and passed to initView and selectPicture, so each
     * value must stay distinct and match the when branches in uploadImageResult.
     */
    companion object {
        const val pictureHead = 0
        const val pictureInside = 1
        const val pictureLogo = 2
        const val pictureMain = 3

        @JvmStatic
        fun start(context: Context,data: StoreApply?){
            context.startActivity(Intent(context, StoreSetActivity::class.java).apply {
                putExtra("data", data)
            })
        }
    }
    /**
     * This is the draft being edited. Slot uploads and deletions update it, and onPause saves it.
     */
    var storeApply: StoreApply? = null
    /**
     * Holds the slot chosen in the last selectPicture call. Results arriving later are routed by
     * this value, not by any argument.
     */
    private var typeOpen = 0
    private val uploadPresenter by lazy { UploadPresenter(this) }

    override fun createPresenter(): PersonalContract.Presenter {
       return PersonalPresenter(this)
    }
    override fun createViewBinding(): ActivityStoreSetBinding {
        return ActivityStoreSetBinding.inflate(layoutInflater)
    }


    override fun initData() {
        setTitleValue(R.string.title_store_info)

        storeApply =intent?.getParcelableExtra("data")
        LogUtils.d(storeApply?.toString())
        // Only the first head URL is shown. Empty logo or main strings leave those slots empty,
        // and checkStatus then sets the submit state for the loaded data.
        storeApply?.run {
            head?.also {
                if(it.isNotEmpty()){
                    LogUtils.d(it)
                    val imageBean = ImageBean()
                    imageBean.imageUrl = it[0]
                    getViewBinding()?.setHeader?.addImageList(imageBean)
                }
            }
            environment?.also {
                val imageList = ArrayList<ImageBean>()
                for (item in it){
                    imageList.add(ImageBean().apply {
                        this.imageUrl = item
                    })
                }
                LogUtils.d(imageList.size)
                getViewBinding()?.setInside?.setImageList(imageList)
            }
            logo?.also {
                if (it.isNotEmpty()){
                    val imageBean = ImageBean()
                    imageBean.imageUrl = it
                    getViewBinding()?.setLOGO?.addImageList(imageBean)
                }
            }

            main?.also {
                if (it.isNotEmpty()){
                    val imageBean = ImageBean()
                    imageBean.imageUrl = it
                    getViewBinding()?.setMain?.addImageList(imageBean)
                }
            }
            checkStatus()
        }

        // These non-null assertions assume the layout contains all three item views. The main slot
        // crops to a 768:320 ratio, while head and logo use the default 1:1.
        initView(getViewBinding()?.setHeader!!, pictureHead, true)
        initView(getViewBinding()?.setLOGO!!,pictureLogo, true)
        initView(getViewBinding()?.setMain!!,pictureMain,enableCrop = true, x = 768, y = 320)
        getViewBinding()?.setInside?.setImageClickListener{_, view, position ->
            when(view.id){
                R.id.addLayout -> {
                    val imageList = getViewBinding()?.setInside?.getImageList()
                    // Sets the remaining capacity to six minus the current count, so two images
                    // already present allow four more.
                    var spaceNum = 0
                    if (imageList != null) {
                        spaceNum = imageList.size
                    }
                    selectPicture(pictureInside, 6-spaceNum,false)
                }
                R.id.ivDelete -> {
                    getViewBinding()?.setInside?.removeImage(position)
                    checkStatus()
                }
                R.id.ivPicture -> {
                    getViewBinding()?.setInside?.getImageList()?.apply {
                        BusinessHelper.openPreviewPicture(this@StoreSetActivity, this, position)
                    }
                }
            }
        }

        getViewBinding()?.tvSubmit?.setOnClickListener {
            // Inside images live only in the view until now, so they are copied into environment
            // before posting.
            storeApply?.environment =  getViewBinding()?.setInside?.getRequestImageList()
            storeApply?.also {
                // Runs on a successful post. It opens the status screen, then finishes the
                // personal settings screen, any status screen, and this one.
                presenter.postStoreApply(it){
                    SettleInStatusActivity.start(this)
                    ActivityUtils.finishActivity(PersonalSetActivity::class.java)
                    ActivityUtils.finishActivity(SettleInStatusActivity::class.java)
                    finish()
                }
            }
        }
    }

    /**
     * Saves the draft, including the current inside list, whenever the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        storeApply?.apply {
            environment = getViewBinding()?.setInside?.getRequestImageList()
            DorlaLioUtils.saveStoreApply(this)
        }
    }

    /**
     * Wires one single-image slot. The slot code is captured so the add, preview and delete
     * handlers know which field of storeApply they affect.
     */
    private fun initView(itemView: StoreSetItemView, position: Int, enableCrop: Boolean = false,x:Int = 1,y:Int = 1) {
        itemView.bind.addLayout?.setOnClickListener {
            selectPicture(position, enableCrop = enableCrop, x = x, y = y)
        }

        itemView.bind.ivPicture?.setOnClickListener {
            itemView.getShowImageBean()?.apply {
                BusinessHelper.openPreviewPicture(this@StoreSetActivity,this)
            }
        }

        itemView.bind.ivDelete?.setOnClickListener {
            itemView.clearImageList()
            // Deleting clears the matching draft field: head empties its list, while logo and main
            // become empty strings.
            when(position) {
                pictureHead -> storeApply?.head?.clear()
                pictureLogo -> storeApply?.logo = ""
                pictureMain -> storeApply?.main = ""
            }

            storeApply?.apply {
                environment = getViewBinding()?.setInside?.getRequestImageList()
                DorlaLioUtils.saveStoreApply(this)
            }
            checkStatus()
        }
    }

    /**
     * position：picture type (pictureHead, pictureInside, pictureLogo, pictureMain)
     */
    private fun selectPicture(position: Int, selectNum: Int = 1, enableCrop: Boolean = false,x:Int = 1,y:Int = 1) {
        // Recorded before the dialog opens, because the picture callback does not carry the slot.
        typeOpen = position
         UploadPictureDialog(this, getString(R.string.title_upload_pictures))
            .setOnSelectedListener {
                val params = DefaultPictureChooseParams(selectNum, enableCrop)
                params.xRadio = x
                params.yRadio = y
                LogUtils.d(x, y)
                startPictureChoose(it, params)
            }?.show()
    }

    private fun checkStatus() {
        // Submit needs head, logo and main each to show an image and inside to hold at least one
        // picture. A null binding leaves the button unchanged.
        getViewBinding()?.tvSubmit?.isEnabled = getViewBinding()?.setHeader?.imageBean != null
                && getViewBinding()?.setLOGO?.imageBean != null
                && getViewBinding()?.setMain?.imageBean != null
                && getViewBinding()?.setInside?.getImageList()?.isNotEmpty() == true
    }

    /**
     * Builds one upload request per picked image, with upload paths built from "s/i/". Each
     * request is tagged with the slot code in obj, although the result handler routes by typeOpen.
     */
    private fun uploadImage(position: Int, data: List<ImageBean>?) {
        val imageList = ArrayList<UploadResult>()
        data?.forEach {
            val imageResult = UploadResult()
            imageResult.file = it.imageUri
            imageResult.path = buildUploadPath("s/i/")
            imageResult.name = it.fileSuffix
            imageResult.obj = position
            imageList.add(imageResult)
        }
        uploadPresenter.uploadImageByOSS(true, imageList)
    }

    /**
     * An empty selection does nothing, so the slot and the draft stay as they were.
     */
    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        if(data.isEmpty()){
            return
        }
        uploadImage(typeOpen, data)
        checkStatus()
    }

    /**
     * Each upload result becomes an ImageBean with its local file and remote URL. URLs are also
     * collected as strings, and a null URL is stored as "".
     */
    override fun uploadImageResult(isSuccess: Boolean, uploadResultList: List<UploadResult>?, obj: Any?) {
        LogUtils.d(isSuccess)
        if(isSuccess){
            val imageList = ArrayList<ImageBean>()
            val urlList = ArrayList<String>()
            uploadResultList?.forEach {
                val imageBean = ImageBean()
                imageBean.imageUri = it.file
                imageBean.imageUrl = it.url
                imageList.add(imageBean)
                urlList.add(it.url ?: "")
            }
            // Single-image slots take the first result. The else branch handles pictureMain and
            // any code not listed above.
            when(typeOpen) {
                pictureHead -> {
                    getViewBinding()?.setHeader?.addImageList(imageList[0])
                    storeApply?.head = urlList
                }
                pictureInside ->{
                    getViewBinding()?.setInside?.setImageList(imageList)
                }
                pictureLogo -> {
                    getViewBinding()?.setLOGO?.addImageList(imageList[0])
                    storeApply?.logo = urlList[0]
                }
                else -> {
                    getViewBinding()?.setMain?.addImageList(imageList[0])
                    storeApply?.main = urlList[0]
                }
            }

            // Saving after every successful upload keeps the stored draft in step with what the
            // slots show.
            storeApply?.apply {
                environment = getViewBinding()?.setInside?.getRequestImageList()
                DorlaLioUtils.saveStoreApply(this)
            }
            checkStatus()
        }else{
            // On failure only a toast is shown, and the slots and draft are left untouched.
            showToast("文件上传失败")
        }
    }
}
