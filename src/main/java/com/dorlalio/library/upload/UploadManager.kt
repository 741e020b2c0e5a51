/*
 * Keeps one shared registry of uploaders, keyed by an integer type. Callers configure it with
 * init, then with initOss or initOssWhenNull. upload sends each UploadBean to the IUpload
 * registered for the requested type, or for defaultUploadType when no type is given. Exceptions
 * are recorded on the bean rather than thrown, and the same bean is returned.
 */
package com.dorlalio.library.upload

import android.content.Context

import com.dorlalio.library.upload.bean.UploadBean
import com.dorlalio.library.upload.interfaces.IUpload
import com.dorlalio.library.upload.oss.OssUpload

import java.util.HashMap

class UploadManager private constructor() {

    /**
     * Set by init; initOss reads it, so calling initOss before init makes this lateinit property
     * throw.
     */
    private lateinit var applicationContext: Context
    private var enableLog: Boolean = false
    private var defaultUploadType : Int = TYPE_UPLOAD_OSS
    private val uploadObjects = HashMap<Int, IUpload>()

    fun init(context: Context,enableLog: Boolean,defaultUploadType : Int = TYPE_UPLOAD_OSS): UploadManager {
        this.applicationContext = context.applicationContext
        this.enableLog = enableLog
        this.defaultUploadType = defaultUploadType
        return this
    }

    fun initOss(bucketName: String, stsServiceUrl: String, endpoint: String,domain : String,enableLog: Boolean): UploadManager {
        val upload = OssUpload(applicationContext, stsServiceUrl, endpoint, bucketName,domain,enableLog)
        // Replaces any uploader already stored under the OSS key.
        uploadObjects[TYPE_UPLOAD_OSS] = upload
        return this
    }

    /**
     * Sets up the OSS uploader unless one is there already.
     */
    fun initOssWhenNull(bucketName: String, stsServiceUrl: String, endpoint: String, domain: String, enableLog: Boolean): UploadManager {
        if (uploadObjects[TYPE_UPLOAD_OSS] == null) initOss(bucketName, stsServiceUrl, endpoint, domain, enableLog)
        return this
    }

    fun upload(uploadBean: UploadBean): UploadBean {
        return upload(uploadBean, defaultUploadType)
    }

    fun upload(uploadBean: UploadBean, type: Int): UploadBean {
        try {
            val iUpload = uploadObjects[type]
            // Covers two cases, a type with no registered uploader and an uploader returning null,
            // by marking the bean with error code -1.
            if(iUpload?.upload(uploadBean) == null) {
                uploadBean.uploadErrorCode = -1
                uploadBean.uploadErrorMessage = ""
            }
        } catch (e: Exception) {
            // Catches any Exception, including ClientException and ServiceException from the OSS
            // uploader, and copies its message onto the bean.
            uploadBean.uploadErrorCode = -1
            uploadBean.uploadErrorMessage = e.message
        }
        return uploadBean
    }

    companion object {
        const val TYPE_UPLOAD_OSS = 1

        val uploadManager: UploadManager by lazy { UploadManager() }
    }
}
