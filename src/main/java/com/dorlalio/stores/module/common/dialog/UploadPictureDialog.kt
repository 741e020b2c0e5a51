/*
 * Offers two choices, taking a photo or picking from the album, and reports the choice as an
 * integer code through OnSelectedListener before closing. The title from the constructor replaces
 * the layout's title only when it is non-empty.
 */
package com.dorlalio.stores.module.common.dialog

import android.content.Context
import com.dorlalio.stores.databinding.DialogUploadSelectBinding
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2

class UploadPictureDialog(context: Context, val title: String? = null) :
    DorlaLioBaseDialog2<DialogUploadSelectBinding>(context) {

    /**
     * onSelected receives 2 for taking a photo and 1 for choosing from the album, and is called
     * just before the dialog dismisses.
     */
    fun interface OnSelectedListener {
        fun onSelected(type: Int)
    }

    private var selectedListener: OnSelectedListener? = null

    override fun initViewBinding(): DialogUploadSelectBinding {
        return DialogUploadSelectBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        if (!title.isNullOrEmpty()) {
            viewBinding.tvTitle.text = title
        }
        viewBinding.tvTakePhotos.setOnClickListener {
            // With no listener set, the tap only closes the dialog.
            selectedListener?.onSelected(2)
            dismiss()
        }
        viewBinding.tvSelectAlbum.setOnClickListener {
            selectedListener?.onSelected(1)
            dismiss()
        }
    }

    fun setOnSelectedListener(listener: OnSelectedListener?): UploadPictureDialog {
        selectedListener = listener
        return this
    }

    override fun needTransparentBackground(): Boolean = true
}
