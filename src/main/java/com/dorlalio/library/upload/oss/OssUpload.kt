/*
 * Uploads an image referenced by an UploadBean to an OSS bucket and writes the resulting URL back
 * onto the bean. The constructor builds one OSS client with a credentials provider based on the
 * STS service URL. upload derives a hashed object key and tries to re-encode the image in memory.
 * If that yields nothing, it sends the original file, then checks the response status.
 */
package com.dorlalio.library.upload.oss

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dorlalio.library.upload.bean.UploadBean
import com.dorlalio.library.upload.interfaces.IUpload
import com.dorlalio.library.upload.utils.ImageFormatHelper
import com.dorlalio.library.upload.utils.UploadUtils

import java.io.ByteArrayOutputStream
import java.io.File

class OssUpload constructor(
    context: Context,
    stsServiceUrl: String,
    endpoint: String,
    private val bucketName: String,
    private val domain: String,
    private val enableLog: Boolean = true
) : IUpload {

    private val ossClient: OSS
    private val context: Context

    init {
        val credentialProvider = OSSAuthCredentialsProvider(stsServiceUrl)
        val conf = ClientConfiguration()
        // Timeouts are in milliseconds: 15 s to connect and 60 s per socket read, with at most 5
        // concurrent requests and 2 retries on error.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 60 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        this.context = context.applicationContext
        ossClient = OSSClient(context, endpoint, credentialProvider, conf)
        if (enableLog) {
            OSSLog.enableLog()
        }
    }

    @Throws(ClientException::class, ServiceException::class)
    override fun upload(uploadBean: UploadBean): UploadBean {
        val path = if (uploadBean.path.isNullOrEmpty()) "" else "${uploadBean.path}/"
        // The timestamp gives repeated uploads of the same name different keys; path "img" and
        // name "a.png" give "img/<32 hex chars>.png", and a name without a dot gets ".jpeg".
        val fileName = UploadUtils.MD5("${uploadBean.name}_${System.currentTimeMillis()}")
        var objectKey = "${fileName}${getPathSuffix(uploadBean.name)}"
        objectKey = "${path}${objectKey}"

        val format = ImageFormatHelper.getFormat(context, uploadBean.file!!)
        //创建文件上传请求，compressBitmap为本地预先处理好的图片 byteArray
        val putRequest = try { //预先处理
            val inputStream = context.applicationContext.contentResolver.openInputStream(uploadBean.file!!)
            val bytes = inputStream?.use { it.readBytes() }
            // If decoding fails the bitmap is null, so the !! below throws and the catch turns
            // that into the plain-file fallback.
            val compressBitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes?.size ?: 0)
            var outputStream: ByteArrayOutputStream? = null
            when (format) {
                ImageFormatHelper.FORMAT.PNG -> {
                    // PNG is re-encoded as PNG and its key forced to a .png suffix. GIF leaves
                    // outputStream null, so the original file is sent. Any other format is
                    // re-encoded as JPEG but keeps the suffix taken from the name.
                    objectKey = "${path}${fileName}.png"
                    outputStream = ByteArrayOutputStream()
                    compressBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }
                ImageFormatHelper.FORMAT.GIF -> {
                    //以下保持源文件上传
                }
                else -> {
                    outputStream = ByteArrayOutputStream()
                    compressBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
            }
            if (outputStream != null) PutObjectRequest(bucketName, objectKey, outputStream.toByteArray())
            else null
        } catch (e: Exception) { null } ?: PutObjectRequest(bucketName, objectKey, uploadBean.file)


        //开始上传
        val putObjectResult = ossClient.putObject(putRequest)
        // Only status 200 counts as success; the URL joins domain and key with File.separator,
        // which is "/" on Android.
        if (putObjectResult.statusCode == 200) {
            uploadBean.uploadErrorCode = null
            uploadBean.url = "$domain${File.separator}$objectKey"
            if (enableLog) {
                Log.d("Upload --> OssUpload", putObjectResult.toString())
                Log.d("Upload --> OssUpload", "上传结果: ${uploadBean.url}")
            }
        } else uploadBean.uploadErrorCode = -1
        return uploadBean
    }

    private fun getPathSuffix(path: String?): String {
        val index = path?.lastIndexOf(".") ?: -1
        return if (index >= 0) {
            // lastIndexOf keeps only the final extension, so "a.b.png" yields ".png".
            path!!.substring(index)
        } else {
            ".jpeg"
        }
    }
}
