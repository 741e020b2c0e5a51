package com.dorlalio.library.image2.album.bean

import android.net.Uri

/**
 * A picked or shown picture (or video/audio): its path or url, its content Uri and, for media, its
 * length in ms.
 */
class BaseImageItem {
    var imageUrl: String? = null
    var imagePath: Uri? = null
    var duration: Long = 0
    var isVideo: Boolean = false
    var isAudio: Boolean = false
}
