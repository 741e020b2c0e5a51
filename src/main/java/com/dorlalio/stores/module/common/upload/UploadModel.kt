/*
 * Builds the upload Observables that the presenter subscribes to. Direct uploads read an image URI
 * into memory, post it as one multipart part through UploadApiService and turn the JSON reply into
 * an UploadResult. OSS uploads hand UploadResult items to UploadManager inside a flatMap, so that
 * work runs on whatever scheduler the caller subscribes on. A reply that cannot be parsed becomes
 * a result with uploadErrorCode -1, not a stream error.
 */
package com.dorlalio.stores.module.common.upload

import android.content.ContentResolver
import android.net.Uri
import com.dorlalio.library.upload.UploadManager
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.common.upload.UploadContract.BaseUploadModel
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadModel : BaseUploadModel {
    override fun uploadSingleImage(
        uri: Uri,
        params: Map<String, String>?
    ): Observable<UploadResult> {
        val map = HashMap<String, RequestBody?>()
        params?.entries?.forEach {
            map[it.key] =
                it.value.toRequestBody("text/plain".toMediaType())
        }
        val partList = mutableListOf<MultipartBody.Part>()
        var byteArray: ByteArray? = null
        // The bytes are read when this method is called, not at subscription, so the read runs on
        // the caller's thread before any subscribeOn takes effect.
        try {
            // Any URI that is not a content URI is read as a file path; a URI with no path makes
            // File throw, and the catch below absorbs that.
            if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
                val file = File(uri.path)
                file.inputStream().use {
                    byteArray = it.readBytes()
                }
            } else {
                DorlaLioApplication.getApplication().contentResolver.openInputStream(uri)?.use {
                    byteArray = it.readBytes()
                }
            }
        } catch (ex: Exception) {
            // An unreadable source leaves the part list empty
        }
        byteArray?.let {
            val requestBody =
                it.toRequestBody("image/jpg".toMediaType())
            partList.add(
                MultipartBody.Part.createFormData(
                    "file",
                    "file",
                    requestBody
                )
            )
        }

        if (partList.isEmpty()) {
            return Observable.error(IllegalStateException("Image source could not be read"))
        }
        return DorlaLioHttpManager
            .createService(UploadApiService::class.java)
            .upload(partList[0])
            .flatMap {
                // A JSON null (for example an empty body) and a parse exception both yield a fresh
                // UploadResult with uploadErrorCode -1, so the stream still emits one item.
                var uploadResult = try {
                    Gson().fromJson(it.string(), UploadResult::class.java)
                        ?: UploadResult().also { result ->
                            result.uploadErrorCode = -1
                        }
                } catch (ex: Exception) {
                    UploadResult().also { result ->
                        result.uploadErrorCode = -1
                    }
                }
                Observable.just(uploadResult)

            }
    }

    override fun uploadImageByOSS(uploadResultList: List<UploadResult>): Observable<List<UploadResult>> {
        val arrays = uploadResultList.toTypedArray()
        // The whole array is emitted as one item, so the uploads run one after another
        return Observable.fromArray(arrays)
            .flatMap {
                // Example: for items A, B, C where B reports isUploadSuccess false after its
                // upload, A and B are uploaded, C is added with no upload attempt, and all three
                // are emitted in order.
                val tempList = mutableListOf<UploadResult>()
                var uploadSuccess = true
                it.forEach { uploadResult ->
                    if (uploadSuccess) {
                        UploadManager.uploadManager.upload(uploadResult)
                        uploadSuccess = uploadResult.isUploadSuccess
                    }
                    tempList.add(uploadResult)
                }
                Observable.just(tempList)
            }
    }

    override fun uploadSingleImageByOSS(uploadResult: UploadResult): Observable<UploadResult> {
        return Observable
            .just(1)
            .flatMap {
                UploadManager.uploadManager.upload(uploadResult)
                Observable.just(uploadResult)
            }
    }
}
