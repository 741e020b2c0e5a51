/*
 * Lets a store manage its environment album of up to six pictures in a three-column grid. Store
 * info fills imageList, which the adapter shares, and a trailing add cell is kept while fewer than
 * six pictures exist. Edit mode shows a bottom bar where ticked adapter positions, held in
 * selectPosition, can be selected together or deleted. Picked pictures are uploaded through a
 * separate upload presenter. Both deletion and upload send the full url list through
 * patchEnvironment and then rebuild imageList from that list.
 */
package com.dorlalio.stores.module.store.set.album

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.bean.mine.MultiItemImage
import com.dorlalio.stores.databinding.ActivityAlbumSetBinding
import com.dorlalio.stores.module.common.dialog.UploadPictureDialog
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.common.upload.UploadContract
import com.dorlalio.stores.module.common.upload.UploadPresenter
import com.dorlalio.stores.module.store.set.StoreSetContract
import com.dorlalio.stores.module.store.set.StoreSetPresenter
import com.dorlalio.stores.module.store.set.adapter.AlbumAdapter
import com.dorlalio.stores.utils.buildUploadPath
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class AlbumSetActivity : DorlaLioActivity<StoreSetContract.Presenter, ActivityAlbumSetBinding>(),
    StoreSetContract.StoreSetView, UploadContract.BaseUploadView {

    var albumAdapter: AlbumAdapter? = null

    /**
     * Backing list handed to the adapter. Entries built with 1 hold a picture url in item. The
     * entry built with 2 has no item, serves as the add cell and is always appended last.
     */
    var imageList = mutableListOf<MultiItemImage>()

    /**
     * Adapter positions the user has ticked. Because select-all adds every index below
     * imageList.size, this can include the add cell's position.
     */
    var selectPosition = mutableListOf<Int>()

    override fun initData() {
        setTitleValue(R.string.environmental_album)
        setRightView(R.string.right_title_edit) {
            // The right button's current label acts as the mode flag: showing the edit label means
            // entering edit mode, and anything else means leaving it.
            if (getRightView().text.toString() == toResString(R.string.right_title_edit)) {
                viewBinding?.bottomLayout?.visible(true)
                albumAdapter?.setEdit(true)
                getRightView().text = toResString(R.string.cancel)
                getRightView().isAllCaps = true
            } else {
                getRightView().setText(R.string.right_title_edit)
                viewBinding?.bottomLayout?.visible(false)
                albumAdapter?.setEdit(false)
            }
        }
        initRecycler()
        presenter.getStoreInfo {
            // Each environment url becomes a picture entry, in the order the store info returns
            // them.
            it.environment?.forEach { s ->
                imageList.add(MultiItemImage(1).apply {
                    item = ImageBean().apply {
                        this.imageUrl = s
                    }
                })
            }
            // Offer the "add" cell while fewer than 6 pictures exist
            if ((it.environment?.size ?: 0) < 6) {
                imageList.add(MultiItemImage(2))
            }
            albumAdapter?.setList(imageList)
        }
        viewBinding?.tvDelete?.setOnClickListener {
            val list = arrayListOf<String>()
            // When every position is selected, the album is cleared and an empty url list is sent.
            // Otherwise the chosen positions have their select flag reset, and the urls of entries
            // whose flag is still true are collected for the patch.
            if (selectPosition.size != imageList.size) {
                selectPosition.forEach { position ->
                    imageList[position].select = false
                }
                imageList.forEach { image ->
                    if (image.select && image.item?.imageUrl != null) {
                        list.add(image.item?.imageUrl!!)
                    }
                }
            } else {
                imageList.clear()
            }
            presenter.patchEnvironment(list) {
                // Rebuild the album from the remaining pictures
                imageList.clear()
                list.forEach { url ->
                    imageList.add(MultiItemImage(1).apply {
                        item = ImageBean().apply {
                            imageUrl = url
                        }
                    })
                }
                if (list.size < 6) {
                    imageList.add(MultiItemImage(2))
                }
                // Positions refer to the old list, so the selection is dropped before the adapter
                // receives the new one.
                selectPosition.clear()
                albumAdapter?.setList(imageList)
                setBottomViewStatus()
            }
        }
        viewBinding?.allLayout?.setOnClickListener {
            // Works as a toggle. With everything selected it deselects all; otherwise it selects
            // every index. Each change reaches the adapter as a Boolean payload on
            // notifyItemChanged.
            if (selectPosition.size == imageList.size) {
                selectPosition.forEach {
                    albumAdapter?.notifyItemChanged(it, false)
                }
                selectPosition.clear()
            } else {
                selectPosition.clear()
                for (i in 0 until imageList.size) {
                    selectPosition.add(i)
                }
                LogUtils.d(selectPosition)
                selectPosition.forEach {
                    albumAdapter?.notifyItemChanged(it, true)
                }
            }
            setBottomViewStatus()
        }
    }

    private fun initRecycler() {
        albumAdapter = AlbumAdapter(imageList)
        viewBinding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 3)
            val space = dp(16f).toInt()
            // Even spacing between the cells of the 3-column grid
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each column's left and right offsets sum to two thirds of space, so gaps
                    // between neighbours equal space and the outer edges get none. For example,
                    // with space 48px, columns 0, 1 and 2 get (0,32), (16,16) and (32,0).
                    val column = parent.getChildAdapterPosition(view) % 3
                    outRect.left = column * space / 3
                    outRect.right = space - (column + 1) * space / 3
                    outRect.bottom = space
                }
            })
            adapter = albumAdapter
        }
        albumAdapter?.addChildClickViewIds(R.id.ivSelect, R.id.ivPicture, R.id.addLayout)
        albumAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.addLayout -> {
                    // adapter.data also counts the add cell. With 4 pictures plus the add cell,
                    // the limit is 6 - 5 + 1 = 2, just enough to reach six pictures.
                    LogUtils.d(6 - adapter.data.size + 1)
                    selectPicture(
                        1,
                        6 - adapter.data.size + 1,
                        false
                    )
                }
                R.id.ivPicture -> {
                    // Entries without an item, such as the add cell, are skipped. The clicked
                    // adapter position is passed as the starting index of the preview.
                    val list = mutableListOf<ImageBean>()
                    imageList.forEach {
                        it.item?.run {
                            imageUrl = imageUrl
                            list.add(this)
                        }
                    }
                    BusinessHelper.openPreviewPicture(this, list, position)
                }
                R.id.ivSelect -> {
                    // Tapping a ticked position unticks it, and tapping an unticked one ticks it.
                    // The adapter redraws that cell from the Boolean payload, and the bottom bar
                    // is refreshed afterwards.
                    if (selectPosition.contains(position)) {
                        albumAdapter?.notifyItemChanged(position, false)
                        selectPosition.remove(position)
                    } else {
                        selectPosition.add(position)
                        albumAdapter?.notifyItemChanged(position, true)
                    }
                    setBottomViewStatus()
                }
            }
        }
    }

    internal fun setBottomViewStatus() {
        // Select-all shows as checked only when every position is selected. An empty album would
        // match 0 == 0, so it is forced off. Delete stays disabled while nothing is selected.
        viewBinding?.ivAllSelect?.isSelected = (selectPosition.size == imageList.size)
        if (imageList.size == 0) {
            viewBinding?.ivAllSelect?.isSelected = false
        }
        viewBinding?.tvDelete?.isEnabled = selectPosition.size != 0
    }

    private fun uploadImage(imageList: List<ImageBean?>?) {
        // Wraps each picked image as an UploadResult carrying its local uri, a target path from
        // buildUploadPath and its file name. The outcome arrives later in uploadImageResult.
        val list = mutableListOf<UploadResult>()
        imageList?.forEach {
            list.add(UploadResult().apply {
                this.file = it?.imageUri
                this.path = buildUploadPath("s/i/")
                this.name = it?.getFileName()
            })
        }
        uploadPresenter.uploadImageByOSS(true, list)
    }


    private fun selectPicture(position: Int, selectNum: Int = 1, enableCrop: Boolean = true) {
        // Opens the source dialog. The chosen source starts picking with selectNum as the limit,
        // and the picked images come back through pictureResult.
        UploadPictureDialog(
            this,
            getString(R.string.title_upload_pictures)
        ).setOnSelectedListener {
            startPictureChoose(it, DefaultPictureChooseParams(selectNum, enableCrop))
        }?.show()
    }

    override fun pictureResult(type: Int, list: List<ImageBean>) {
        super.pictureResult(type, list)
        // An empty pick returns without starting an upload.
        if (list.isEmpty()) {
            return
        }
        uploadImage(list)
    }

    override fun createViewBinding() = ActivityAlbumSetBinding.inflate(layoutInflater)

    override fun createPresenter() = StoreSetPresenter(this)

    override fun uploadImageResult(
        isSuccess: Boolean,
        uploadResultList: List<UploadResult>?,
        obj: Any?
    ) {
        if (isSuccess) {
            val list = mutableListOf<ImageBean>()
            val urlList = arrayListOf<String>()
            // The new url list starts with the current album urls. Each uploaded url not already
            // present is appended, so duplicates are dropped, and a null url is added as an empty
            // string.
            imageList.forEach { image ->
                image.item?.imageUrl?.let {
                    urlList.add(it)
                }
            }
            uploadResultList?.forEach {
                if (!urlList.contains(it.url)) {
                    list.add(ImageBean().apply {
                        imageUrl = it.url
                        imageUri = it.file
                    })
                    urlList.add(it.url ?: "")
                }
            }
            presenter.patchEnvironment(urlList) {
                // Rebuild the album from the saved picture urls
                imageList.clear()
                urlList.forEach { url ->
                    imageList.add(MultiItemImage(1).apply {
                        item = ImageBean().apply {
                            imageUrl = url
                        }
                    })
                }
                if (urlList.size < 6) {
                    imageList.add(MultiItemImage(2))
                }
                // Unlike deletion, this rebuild leaves selectPosition and the bottom bar
                // untouched.
                albumAdapter?.setList(imageList)
            }
        } else {
            // Any failed upload shows a toast and leaves the album unchanged.
            showToast("文件上传失败")
        }
    }

    /**
     * Created on first use, separately from the store presenter, and reports back to this activity
     * through uploadImageResult.
     */
    private val uploadPresenter: UploadPresenter by lazy { UploadPresenter(this) }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AlbumSetActivity::class.java))
        }
    }
}
