/*
 * Contract for a storage backend that uploads an UploadBean and returns it updated, possibly
 * throwing OSS exceptions.
 */
package com.dorlalio.library.upload.interfaces

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.dorlalio.library.upload.bean.UploadBean

interface IUpload {

    @Throws(ClientException::class, ServiceException::class)
    fun upload(uploadBean: UploadBean): UploadBean
}
