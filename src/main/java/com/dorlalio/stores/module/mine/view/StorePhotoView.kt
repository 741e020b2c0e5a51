/*
 * Shows a store application's photos without allowing edits: three single images (header, logo and
 * main) and a three-column grid of environment images. Both constructors inflate the layout, bind
 * it, set the background and then build the grid, so `bind` is always set before `initRecycler`
 * reads it. `setData` fills the images, and taps are passed out through two optional callbacks.
 * Because the click lambdas read the callback fields only when tapped, the listeners can be
 * registered before or after `setData`.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.databinding.ViewStorePhotoBinding
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.utils.visible

class StorePhotoView : LinearLayout {

    lateinit var bind: ViewStorePhotoBinding
    var imageAdapter: ImageAdapter? = null
    /**
     * Grid tap callback; it stays null until `setImageClickListener` is called, and until then
     * grid taps are ignored.
     */
    private var imageClick: ((BaseQuickAdapter<*, *>, View, Int) -> Unit?)? = null
    /**
     * Callback for the three single images; it receives an `ImageBean` that holds only the tapped
     * image's URL.
     */
    private var singleImageListener: ((ImageBean) -> Unit?)? = null

    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.view_store_photo, this)
        bind = ViewStorePhotoBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
        initRecycler()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_store_photo, this)
        bind = ViewStorePhotoBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
        initRecycler()
    }

    fun setData(storeApply: StoreApply) {
        // The views load the `formatCDN`-suffixed URL, but the click handlers below pass the raw
        // field, so the listener gets the unsuffixed address.
        bind.ivPicture.load(storeApply.storeHeader.formatCDN(DorlaLioConstant.CDN_200_200))
        imageAdapter?.setList(storeApply.storeEnvironment)
        bind.ivLOGO.load(storeApply.logo.formatCDN(DorlaLioConstant.CDN_200_200))
        bind.ivMain.load(storeApply.main.formatCDN(DorlaLioConstant.CDN_200_200))
        // A null field is sent to the listener as an empty string instead of being skipped.
        bind.ivLOGO.setOnClickListener { setImageBean(storeApply.logo ?: "") }
        bind.ivPicture.setOnClickListener { setImageBean(storeApply.storeHeader ?: "") }
        bind.ivMain.setOnClickListener { setImageBean(storeApply.main ?: "") }
    }

    /**
     * Wraps a URL in a new `ImageBean` so single-image taps use the same type as other image
     * clicks.
     */
    private fun setImageBean(url: String) {
        val bean = ImageBean()
        bean.imageUrl = url
        singleImageListener?.invoke(bean)
    }

    private fun initRecycler() {
        imageAdapter = ImageAdapter()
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
                    // Each cell gets 10dp of space on its right and bottom only, which spaces the
                    // three columns and the rows.
                    outRect.right = space
                    outRect.bottom = space
                }
            })
            adapter = imageAdapter
        }
        // Forwards the grid's item clicks to `imageClick` with the adapter, view and position
        // unchanged.
        imageAdapter?.setOnItemClickListener { adapter, view, position ->
            imageClick?.invoke(adapter, view, position)
        }
    }

    fun setSingleImageClickListener(l: (ImageBean) -> Unit?) {
        singleImageListener = l
    }

    fun setImageClickListener(list: (BaseQuickAdapter<*, *>, View, Int) -> Unit?) {
        imageClick = list
    }

    /**
     * Binds each environment URL to a thumbnail and always hides the delete icon, because this
     * view only displays images.
     */
    inner class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recycler_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<ImageView>(R.id.ivPicture).load(item.formatCDN(DorlaLioConstant.CDN_200_200))
            holder.getView<View>(R.id.ivDelete).visible(false)
        }

    }

}
