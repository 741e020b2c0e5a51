/*
 * Checks the server's version info and offers an update. requestVersionInfo fetches the info for
 * DorlaLioConstant.SYSTEM_OS and can start a background pre-version download, then passes the bean
 * to the caller. showUpdateVersionDialog either reports the current version or opens
 * UpdateVersionDialog. The dialog installs a package that UpdateHelper finds locally; otherwise it
 * downloads the apk and installs it once the download finishes.
 */
package com.dorlalio.stores.module.update

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.drivers.utils.schedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.DownloadInfo
import com.dorlalio.stores.bean.update.UpdateBean
import com.dorlalio.stores.databinding.DialogUpdateVersionBinding
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.common.download.DownloadModel
import com.dorlalio.stores.module.update.helper.UpdateHelper
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast
import java.io.File

/**
 * The model is an inline object that creates UpdateApiService on every request.
 */
class UpdatePresenter(v: UpdateContract.UpdateView) : UpdateContract.Presenter(v, object : UpdateContract.UpdateModel {
    override fun requestVersionInfo(os: String) =
        DorlaLioHttpManager.createService(UpdateContract.UpdateApiService::class.java).requestVersionInfo(os)
}) {

    override fun requestVersionInfo(
        isShowLoading: Boolean, isUpdateByUser: Boolean, isCheckBackground: Boolean,
        callback: (UpdateBean?) -> Unit
    ) {
        mModel.requestVersionInfo(DorlaLioConstant.SYSTEM_OS).bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<UpdateBean>(isShowLoading, isUpdateByUser, mView) {
                override fun onSuccess(t: UpdateBean?) {
                    // The background download starts before the callback runs, so it happens
                    // whatever the caller does with the bean; a null bean is passed to it too.
                    if (isCheckBackground) UpdateHelper.startDownloadPreVersionApk(mView.getActivityOrContext(), t)
                    callback(t)
                }
            })
    }

    override fun showUpdateVersionDialog(updateBean: UpdateBean?, isUpdateByUser: Boolean) {
        // A null bean and a bean without a new version are handled alike. Only a user-started
        // check shows a toast, such as version name 2.0.1 formatted into current_version as
        // "v2.0.1".
        if (updateBean == null || !updateBean.isHasNewVersion()) {
            if (isUpdateByUser) {
                showToast(mView.getActivityOrContext().getString(R.string.current_version, "v" + AppUtils.getAppVersionName()))
            }
            return
        }
        UpdateVersionDialog(mView.getActivityOrContext(), updateBean).show()
    }

    /**
     * 新版本: a downloaded package is installed, else it is downloaded first; a forced update can't be skipped
     */
    class UpdateVersionDialog(context: Context, private val bean: UpdateBean) : DorlaLioBaseDialog<DialogUpdateVersionBinding>(context) {

        override fun initViewBinding() = DialogUpdateVersionBinding.inflate(layoutInflater)

        /**
         * A forced update can't be closed with back, and no update closes on an outside touch.
         */
        override fun cancelable() = !bean.isForceUpdate

        override fun canceledOnTouchOutside() = false

        override fun initLogic() {
            // A null version shows just "v".
            viewBinding.tvVersion.text = "v${bean.version ?: ""}"
            viewBinding.updateVersionMsg.text = bean.upgrade
            viewBinding.updateVersionSkip.visibility = if (bean.isForceUpdate) android.view.View.GONE else android.view.View.VISIBLE
            viewBinding.updateVersionSkip.setOnClickListener { dismiss() }
            viewBinding.updateVersionConfirm.setOnClickListener {
                // A non-forced dialog closes first, while a forced one stays open during the
                // install or download.
                if (!bean.isForceUpdate) dismiss()
                // If the install from the local file starts, nothing is downloaded.
                if (UpdateHelper.startInstallByLocale(context, bean)) return@setOnClickListener
                val info = DownloadInfo()
                info.downloadUrl = bean.downloadUrl
                info.saveFilePath = DorlaLioUtils.getSaveDownloadApkPath()
                info.reDownloadWhenExists = true
                // The file is named after the version, so "2.0.1" gives "2.0.1.apk" and a null
                // version gives "null.apk".
                info.saveFileName = "${bean.version}.apk"
                // On success the installer gets the file at its full path; on error the exception
                // message is shown as a toast.
                DownloadModel().download(info).schedulersThread().subscribe({
                    UpdateHelper.startInstall(context, File(it.getFullFilePath()))
                }) { showToast(it.message) }
            }
        }
    }
}
