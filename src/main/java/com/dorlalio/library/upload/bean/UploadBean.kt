package com.dorlalio.library.upload.bean

import android.net.Uri

/**
 * One file to upload: its content Uri, its name and the folder (path) it goes under; after the
 * upload, its url or an error code and message.
 */
open class UploadBean {
    var file: Uri? = null
    var name: String? = null
    var path: String? = null
    var url: String? = null
    var uploadErrorCode: Int? = null
    var uploadErrorMessage: String? = null
}
