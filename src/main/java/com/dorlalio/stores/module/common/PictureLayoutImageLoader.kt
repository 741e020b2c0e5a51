/*
 * Supplies PictureLayout with its image views and its image loading. Each view is a
 * RoundedImageView with 8 dp corners and center crop. displayImage loads the URI string after
 * formatCDN rewrites it with DorlaLioConstant.CDN_180_180.
 */
package com.dorlalio.stores.module.common

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.load
import com.dorlalio.stores.widget.PictureLayout
import com.makeramen.roundedimageview.RoundedImageView

class PictureLayoutImageLoader : PictureLayout.ImageLoaderInterface<ImageView> {
    override fun displayImage(context: Context?, pictureUri: Uri?, imageView: ImageView?) {
        imageView?.load(pictureUri.toString().formatCDN(DorlaLioConstant.CDN_180_180))
    }

    override fun createImageView(context: Context): ImageView {
        return RoundedImageView(context).apply {
            //dp to px
            cornerRadius = dp(8f).toFloat()
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
