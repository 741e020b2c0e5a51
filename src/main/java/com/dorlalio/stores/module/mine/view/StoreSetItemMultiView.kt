/*
 * Lets the user edit a list of images in a three-column grid, where a trailing "add" cell (type 2)
 * comes after the image cells (type 1). `allList` is the backing list handed to the adapter, and
 * every method mutates it and then refreshes the adapter. Taps on a picture, its delete icon or
 * the add cell go to one callback, which must handle each case. Callers read the result back as
 * beans with `getImageList`, or as URL strings with `getRequestImageList`.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseMultiItemAdapter
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.mine.MultiItemImage
import com.dorlalio.stores.databinding.ViewStoreSetItemMultiBinding
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.visible
import com.makeramen.roundedimageview.RoundedImageView

class StoreSetItemMultiView : ConstraintLayout {

    lateinit var bind: ViewStoreSetItemMultiBinding
    private var imageAdapter: ImageAdapter? = null
    private var imageClick: ((BaseQuickAdapter<*, *>, View, Int) -> Unit?)? = null
    /**
     * Backing list shared with `ImageAdapter`. Any change here has to be followed by `setList` or
     * a notify call before the grid shows it.
     */
    private val allList = mutableListOf<MultiItemImage>()
    // item type 2 is the "add image" cell
    private val addBean = MultiItemImage(2)

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_store_set_item_multi, this)
        bind = ViewStoreSetItemMultiBinding.bind(rootView)
        initRecycler()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_store_set_item_multi, this)
        bind = ViewStoreSetItemMultiBinding.bind(rootView)
        initRecycler()
        // Attributes are applied only in the XML constructor, so a view built in code keeps
        // whatever text the layout defines.
        initAttr(context, attrs)
    }

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.StoreSetItemView)
        val title = array?.getString(3)
        bind.tvTitle?.text = title
        val hint = array?.getString(1)
        bind.tvHint?.text = hint
        val bottomHint = array?.getString(0)
        bind.tvBottomHint?.visible(!bottomHint.isNullOrEmpty())
        bind.tvBottomHint?.text = bottomHint
        // The required marker defaults to visible when the attribute is absent.
        val must = array?.getBoolean(2, true)
        if (must != null)
            bind.tvMust.visible(must)
        array?.recycle()
    }

    private fun initRecycler() {
        setInitAllList()
        imageAdapter = ImageAdapter(allList)
        bind.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 3)
            val space = dp(10F)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.right = space
                    outRect.bottom = space
                }
            })
            adapter = imageAdapter
        }
        // Registers the picture, delete icon and add layout as child-click targets, so the one
        // callback gets all three and has to tell them apart by view id.
        imageAdapter?.addChildClickViewIds(R.id.ivPicture, R.id.ivDelete, R.id.addLayout)
        imageAdapter?.setOnItemChildClickListener { adapter, view, position ->
            imageClick?.invoke(adapter, view, position)
        }
    }

    /**
     * Resets the list to just the add cell, which is the empty state.
     */
    fun setInitAllList() {
        allList.clear()
        allList.add(addBean)
    }

    private fun showRecyclerView(showRecycler: Boolean) {
        bind?.recyclerView.visible(showRecycler)
    }

    /**
     * Appends the beans to the current images and does not replace them, so callers reset with
     * `clearImageList` first. The size check counts the add cell. For example, starting from
     * `[add]` and adding 4 images gives 5 entries and the add cell stays, but adding 5 gives 6
     * entries and the add cell is removed.
     */
    fun setImageList(list: List<ImageBean>) {
        showRecyclerView(true)
        for (bean in list) {
            val multiItemImage = MultiItemImage(1)
            multiItemImage.item = bean
            allList.add(multiItemImage)
        }
        if (allList.size < 6) {
            if (!allList.contains(addBean))
                allList.add(addBean)
        } else {
            allList.remove(addBean)
        }
        // images (type 1) before the add cell (type 2)
        allList.sortBy { it.itemType }
        imageAdapter?.setList(allList)
    }

    /**
     * Entries with no `item`, such as the add cell, are skipped.
     */
    fun getImageList(): List<ImageBean> {
        val list = arrayListOf<ImageBean>()
        for (multiItemImage in allList) {
            val bean = multiItemImage.item ?: continue
            list.add(bean)
        }
        return list
    }

    fun getRequestImageList(): ArrayList<String> {
        val list = arrayListOf<String>()
        for (multiItemImage in allList) {
            val bean = multiItemImage.item ?: continue
            // A bean with a null `imageUrl` adds an empty string, which keeps each URL at the same
            // index as its image.
            list.add(bean.imageUrl ?: "")
        }
        return list
    }

    /**
     * `position` is the adapter position from the click callback. Once the count falls below 6,
     * the add cell is appended again if it is missing and the whole grid is redrawn.
     */
    fun removeImage(position: Int) {
        imageAdapter?.removeAt(position)
        if (allList.size < 6) {
            if (!allList.contains(addBean))
                allList.add(addBean)
            imageAdapter?.notifyDataSetChanged()
        }
    }

    fun clearImageList() {
        setInitAllList()
        imageAdapter?.setList(allList)
    }

    fun setImageClickListener(list: (BaseQuickAdapter<*, *>, View, Int) -> Unit?) {
        imageClick = list
    }

    inner class ImageAdapter(dataList: MutableList<MultiItemImage>) :
        DorlaLioBaseMultiItemAdapter<MultiItemImage>(dataList) {
        init {
            addItemType(2, R.layout.item_recycler_image_add)
            addItemType(1, R.layout.item_recycler_image)
        }

        /**
         * Only type 1 cells are bound. A local `imageUri` takes priority over the remote URL, and
         * the add cell's layout needs no data.
         */
        override fun convert(holder: BaseViewHolder, item: MultiItemImage) {
            when (item.itemType) {
                1 -> {
                    val bean = item.item ?: return
                    if (bean.imageUri != null) {
                        holder.getView<RoundedImageView>(R.id.ivPicture).setImageURI(bean.imageUri)
                    } else {
                        holder.getView<ImageView>(R.id.ivPicture).load(bean.imageUrl.formatCDN(DorlaLioConstant.CDN_200_200))
                    }
                }
            }
        }

    }
}
