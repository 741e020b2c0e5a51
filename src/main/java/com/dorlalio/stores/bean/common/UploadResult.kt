package com.dorlalio.stores.bean.common

import com.dorlalio.library.upload.bean.UploadBean

/**
 * A picture to upload and how it went; obj carries what the screen needs back (e.g. the position).
 */
class UploadResult : UploadBean() {
    var obj: Any? = null

    /** Uploaded: a URL and no error code. */
    val isUploadSuccess: Boolean
        get() = uploadErrorCode == null && !url.isNullOrEmpty()
}
