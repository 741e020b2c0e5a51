/*
 * Shows a bottom-sheet grid of share targets and turns the tapped target into a numeric
 * destination code on the stored ShareItem, which is then passed to the hosting activity.
 * setShareItemData has to be called before show, because show builds the menu and adds the
 * save-picture entry only when the item has a shareImage. A tap goes from the adapter's click
 * listener to itemClick, which maps the title to a code and calls startShare. startShare may
 * download and compress an image first, then calls share. Copy link and save picture are handled
 * inside the dialog and never reach share.
 */
package com.dorlalio.stores.module.common.share

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.library.image2.ImageDisplayUtils
import com.dorlalio.library.image2.callback.DownloadImageCallBack
import com.dorlalio.library.thirdlogin.bean.ShareItem
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.app.DorlaLioThirdActivity
import com.dorlalio.stores.databinding.DialogShareBinding
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString

class ShareDialog(context: Context) : DorlaLioBaseDialog<DialogShareBinding>(
    context,
    R.style.bottom_dialog
) {

    /**
     * Assigned in initLogic and read by setShareMenuItem, so the menu can only be built after
     * initLogic has run.
     */
    private lateinit var adapter: ShareItemListAdapter
    /**
     * itemClick rewrites this object's `to` field on every tap, and the same object carries the
     * chosen target through startShare into share.
     */
    private var shareItem: ShareItem? = null
    /**
     * Codes for the two targets the dialog handles itself instead of passing them to the host
     * activity.
     */
    private val SHARE_COPY_LINK = 11
    private val SHARE_SAVE_IMAGE = 12
    /**
     * Invoked for the save-picture entry; if it is never set, that tap has no visible effect.
     */
    private var saveImageListener: (() -> Unit)? = null

    override fun initViewBinding(): DialogShareBinding {
        return DialogShareBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        viewBinding.apply {
            // Five columns, so the nine or ten entries from setShareMenuItem fill two rows.
            shareMenuContent.layoutManager = GridLayoutManager(context, 5)
            adapter = ShareItemListAdapter(context).apply {
                // The listener receives an adapter position; getItem returns null while the list
                // is empty, which makes such taps no-ops.
                setOnItemClickListener { position ->
                    getItem(position)?.let { itemClick(it) }
                }
            }
            shareMenuContent.adapter = adapter

            shareClose.setOnClickListener {
                dismiss()
            }
            shareCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Returns the dialog for chaining.
     */
    fun setShareItemData(shareItem: ShareItem): ShareDialog {
        this.shareItem = shareItem
        return this
    }

    private fun itemClick(shareMenuItem: ShareMenuItem) {
        // With no item set, taps do nothing.
        val shareItem = this.shareItem ?: return
        // Reset first, so a title matching no branch leaves -1, and startShare then skips the
        // item.
        shareItem.to = -1
        // Targets are matched by their localized title text, so these branches must use the same
        // string resources as setShareMenuItem; tapping the WhatsApp entry, for example, sets `to`
        // to 8 and continues to startShare.
        when (shareMenuItem.title) {
            toResString(R.string.we_chat) -> shareItem.to = 2
            toResString(R.string.facebook) -> shareItem.to = 1
            toResString(R.string.qq) -> shareItem.to = 4
            toResString(R.string.we_moments) -> shareItem.to = 3
            toResString(R.string.qzone) -> shareItem.to = 5
            // Copies only a non-null, non-empty URL, and returns before startShare.
            toResString(R.string.copy_link) -> {
                shareItem.to = SHARE_COPY_LINK
                shareItem.shareUrl?.let {
                    if (it.isNotEmpty()) {
                        DorlaLioUtils.copy(context, it, true)
                    }
                }
                return
            }
            toResString(R.string.save_picture) -> {
                shareItem.to = SHARE_SAVE_IMAGE
                // Saving is delegated entirely to the listener; startShare is not reached.
                saveImageListener?.invoke()
                return
            }
            toResString(R.string.messenger) -> shareItem.to = 6
            toResString(R.string.telegram) -> shareItem.to = 7
            toResString(R.string.whatsapp) -> shareItem.to = 8
            toResString(R.string.line) -> shareItem.to = 9
        }
        startShare()
    }

    fun setOnSaveImageListener(listener: () -> Unit): ShareDialog {
        this.saveImageListener = listener
        return this
    }

    /**
     * The menu is rebuilt on every show, so changes to shareItem between shows, such as a newly
     * set shareImage, appear in the grid.
     */
    override fun show() {
        super.show()
        setShareMenuItem()
    }

    private fun setShareMenuItem() {
        val menuList = mutableListOf<ShareMenuItem>()
        menuList.add(ShareMenuItem(toResString(R.string.facebook), R.mipmap.share_icon_facebook))
        menuList.add(ShareMenuItem(toResString(R.string.messenger), R.mipmap.share_icon_messager))
        menuList.add(ShareMenuItem(toResString(R.string.telegram), R.mipmap.share_icon_telegram))
        menuList.add(ShareMenuItem(toResString(R.string.whatsapp), R.mipmap.share_icon_whatsapp))
        menuList.add(ShareMenuItem(toResString(R.string.line), R.mipmap.share_icon_line))
        menuList.add(ShareMenuItem(toResString(R.string.we_chat), R.mipmap.share_icon_we_chat))
        menuList.add(
            ShareMenuItem(
                toResString(R.string.we_moments),
                R.mipmap.share_icon_we_moments
            )
        )
        menuList.add(ShareMenuItem(toResString(R.string.qq), R.mipmap.share_icon_qq))
        menuList.add(ShareMenuItem(toResString(R.string.copy_link), R.mipmap.share_icon_copy_link))
        // The save-picture entry appears only when the item has a non-null shareImage, giving ten
        // entries instead of nine.
        shareItem?.shareImage?.let { menuList.add(ShareMenuItem(toResString(R.string.save_picture), R.mipmap.share_icon_download)) }
        adapter.setDataList(menuList)
    }

    /**
     * The title serves both as the label and as the key itemClick matches on.
     */
    data class ShareMenuItem(
        var title: String? = null,
        var imageResId: Int = 0
    )

    private fun startShare() {
        /**
         * A code of -1 means no target matched, and nothing happens.
         */
        shareItem?.takeIf { it.to != -1 }?.let {
            if (it.to == SHARE_COPY_LINK) {
                it.shareUrl?.let { str ->
                    if (str.isNotEmpty()) {
                        DorlaLioUtils.copy(context, str, true)
                    }
                }
                return
            }
            if (it.to == SHARE_SAVE_IMAGE) {
                saveImageListener?.invoke()
                return
            }
            // Image shares to WeChat / Moments need the image downloaded and compressed first
            if (it.shareType == 101 && (it.to == 2 || it.to == 3)) {
                // The download runs asynchronously at 100×100, and share is called from the
                // callback; a null or recycled bitmap shows a toast and stops the share.
                ImageDisplayUtils.downloadImage(context, it.image,100,100, object : DownloadImageCallBack{
                    override fun callBack(bitmap: Bitmap?) {
                        if (bitmap == null || bitmap.isRecycled){
                            showToast("data_format_error")
                        } else{
                            // The compressed bitmap is stored on the item so the host's share can
                            // read it.
                            it.bitmap = ShareHelper.compressBitmap(bitmap)
                            share()
                        }
                    }
                })
                return
            }

            // All other targets go straight to the host without a bitmap.
            share()
        }
    }

    /**
     * The dialog dismisses only when the host is an DorlaLioThirdActivity whose share returns true.
     * Otherwise it stays open so another target can be picked.
     */
    fun share(){
        shareItem?.let { item ->
            ActivityUtils.getActivityByContext(context)?.let {
                if (it is DorlaLioThirdActivity<*, *>) {
                    if (it.share(item) == true) {
                        dismiss()
                    }
                }
            }
        }
    }

    class ShareItemListAdapter(val context: Context) :
        RecyclerView.Adapter<ShareItemListAdapter.ItemViewHolder>() {

        private var dataList: MutableList<ShareMenuItem>? = null
        private var selectedPosition: Int = -1

        fun setDataList(list: MutableList<ShareMenuItem>) {
            // Keeps the passed list itself rather than a copy and refreshes every row.
            this.dataList = list
            notifyDataSetChanged()
        }

        fun getItem(position: Int): ShareMenuItem? {
            return when {
                // A null or empty list gives null; otherwise the position is indexed directly.
                dataList.isNullOrEmpty() -> null
                else -> dataList!![position]
            }
        }

        private var itemClickListener: ((position: Int) -> Unit)? = null
        fun setOnItemClickListener(listener: ((position: Int) -> Unit)?) {
            this.itemClickListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_recycler_share_item,
                parent,
                false
            )
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let { item ->
                holder.ivImage.setImageResource(item.imageResId)
                holder.tvTitle.text = item.title
            }
            // The click passes the position captured at bind time.
            holder.itemView.setOnClickListener {
                itemClickListener?.invoke(position)
            }

        }

        override fun getItemCount(): Int {
            // Zero until setDataList is called.
            return dataList?.size ?: 0
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var ivImage: ImageView = itemView.findViewById(R.id.shareItemImage)
            var tvTitle: TextView = itemView.findViewById(R.id.shareItemTitle)
        }
    }

    /**
     * Full-width dialog.
     */
    override fun initWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isShowBottom(): Boolean {
        return true
    }
}
