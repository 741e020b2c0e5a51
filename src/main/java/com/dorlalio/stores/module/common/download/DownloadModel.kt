/*
 * Saves a URL's content to a file and reports the result in the DownloadInfo's code. A missing URL
 * or an already present file returns at once; otherwise the body is fetched on an IO thread and
 * written on the computation scheduler before the same info object is emitted. Transport failures
 * arrive as Observable errors, not as codes.
 */
package com.dorlalio.stores.module.common.download

import android.text.TextUtils
import com.dorlalio.library.base.utils.LibFileUtils
import com.dorlalio.library.network.ProgressResponseListener
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.common.DownloadInfo
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.utils.toResString
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class DownloadModel : DownloadContract.BaseDownloadModel {

    override fun download(downloadInfo: DownloadInfo?, progressResponseListener: ProgressResponseListener?): Observable<DownloadInfo> {
        val info = if (downloadInfo != null)
            downloadInfo
        else
            DownloadInfo()
        // Null and empty URLs both end here, returning the URL-null code without any request.
        val downloadUrl = info.downloadUrl ?: ""
        if (TextUtils.isEmpty(downloadUrl)) {
            info.code = DownloadInfo.ERROR_CODE_URL_NULL
            return Observable.just(info)
        }
        val filePath = downloadInfo?.saveFilePath
                ?: LibFileUtils.createFilePathInExternalFiles(DorlaLioApplication.application, "download", false)
        val fileName = downloadInfo?.saveFileName
                ?: LibFileUtils.getFileNameByPath(downloadUrl)!!
        info.saveFilePath = filePath
        info.saveFileName = fileName
        val file = File(filePath, fileName)
        // An existing file counts as done unless the info asks for a re-download.
        if (file.exists() && !info.reDownloadWhenExists) {
            info.code = DownloadInfo.SUCCESS_CODE
            return Observable.just(info)
        }
        // Removes any earlier copy so the write starts from an empty file.
        file.delete()
        file.createNewFile()
        progressResponseListener?.let {
            DorlaLioHttpManager.addDownloadListener(downloadUrl, it)
        }
        return DorlaLioHttpManager
                .createService(DownloadApiService::class.java)
                .download(downloadUrl)
                .subscribeOn(Schedulers.io())
                .map { it.byteStream() }
                .observeOn(Schedulers.computation())
                .doOnNext {
                    if (LibFileUtils.writeFileFromIS("$filePath${File.separator}$fileName", it, false)) {
                        info.saveFilePath = filePath
                        info.saveFileName = fileName
                        info.code = DownloadInfo.SUCCESS_CODE
                    } else {
                        info.code = DownloadInfo.ERROR_CODE_DEFAULT
                        info.message = R.string.download_fail.toResString()
                        info.saveFilePath = null
                        info.saveFileName = null
                    }
                }
                .flatMap { Observable.just(info) }
    }
}
