/*
 * Handles app self-update: it silently pre-downloads a newer APK, installs an APK already on disk,
 * and on Android O and later sends the user to the unknown-sources permission screen when this app
 * may not install packages. In that case startInstall saves the APK path in shared preferences
 * before leaving. postStartInstall reads that path back when the user returns from that screen,
 * then installs or falls back to the market. install clears the stored path only after the package
 * passes verification, so a failed check leaves it for a later retry.
 */
package com.dorlalio.stores.module.update.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.utils.schedulersThread
import com.dorlalio.library.base.utils.DorlaLioUpdateHelper
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioRequestCode
import com.dorlalio.stores.bean.common.DownloadInfo
import com.dorlalio.stores.bean.update.UpdateBean
import com.dorlalio.stores.module.common.download.DownloadModel
import com.dorlalio.stores.utils.EGetSSPUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import java.io.File

object UpdateHelper {
    private const val INSTALL_APK_PATH = "install_apk_path"

    /**
     * The market target is always this app's own package name.
     */
    fun getPackageNameForOpenMarket(mContext: Context): String {
        return mContext.packageName
    }

    /**
     * 打开市场
     */
    fun openMarket(mContext: Context) {
        val marketPkgName = getPackageNameForOpenMarket(mContext)
        DorlaLioUpdateHelper.openMarket(mContext, marketPkgName)
    }

    /**
     * 保持待安装的apk文件路径
     */
    fun saveInstallApkFile(apkPath: String?) {
        EGetSSPUtils.put(INSTALL_APK_PATH, apkPath)
    }

    /**
     * 获取待安装的文件路径
     */
    fun getInstallApkFilePath(): String? {
        return EGetSSPUtils.getString(INSTALL_APK_PATH, null)
    }

    /**
     * 下载目标预下载
     */
    fun startDownloadPreVersionApk(mContext: Context, data: UpdateBean?) {
        // Any failed guard returns without downloading: no data, pre-download switched off, no
        // URL, or no newer pre-release version.
        if (null == data) return
        if (!data.isOpenPreDownload) return
        if (data.pre_down_url.isNullOrEmpty()) return
        if (!data.isHasNewPreVersion()) return

        // An APK for pre_down_ver already on disk means there is nothing to fetch.
        val downloadedPath = apkHasDown(mContext, data.pre_down_ver)
        if (!downloadedPath.isNullOrEmpty()) {
            return
        }

        val downloadInfo = DownloadInfo()
        downloadInfo.downloadUrl = data.pre_down_url
        downloadInfo.saveFilePath = DorlaLioUtils.getSaveDownloadApkPath()
        downloadInfo.reDownloadWhenExists = true
        // The file is named after the version, so pre_down_ver 2.1.0 is saved as 2.1.0.apk in the
        // download folder.
        downloadInfo.saveFileName = "${data.pre_down_ver}.apk"
        // Fire-and-forget: success and error callbacks are empty, so failures are silently
        // dropped.
        DownloadModel().download(downloadInfo)
            .schedulersThread()
            .subscribe({
            }) {
            }
    }

    /**
     * 若本地已下载则出安装
     * 返回true表示本地已有安装包
     */
    fun startInstallByLocale(context: Context, versionInfo: UpdateBean?): Boolean {
        // Stays false; the true result is returned directly from inside the let block.
        val hasLocalApk = false
        versionInfo?.let { data ->
            val downloadedPath = UpdateHelper.apkHasDown(context, data.version)
            if (!downloadedPath.isNullOrEmpty()) {
                val file = File(downloadedPath)
                if (file.exists()) {
                    startInstall(context, file)
                }
                // True whenever a path is found, even if the file is gone and no install was
                // started.
                return true
            }
        }
        return hasLocalApk
    }


    /**
     * 安装包是否下载
     * @return 返回已下载Apk安装包的路径,返回null表示路径不存在
     */
    fun apkHasDown(mContext: Context, downApkVersion: String?): String? {
        val downloadApkPath = DorlaLioUtils.getSaveDownloadApkPath()
        return DorlaLioUpdateHelper.apkHasDown(mContext, downloadApkPath, downApkVersion)
    }

    /**
     * 开始安装
     */
    fun startInstall(context: Context, uriFile: File?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //先判断是否有安装未知来源应用的权限
            val haveInstallPermission: Boolean = context.packageManager.canRequestPackageInstalls()
            if (!haveInstallPermission) { //没有权限
                //申请安装未知来源应用权限
                val packageUri = Uri.parse("package:" + context.packageName)
                val intent =
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
                // Throws if the context cannot be resolved to an Activity, since
                // startActivityForResult needs one.
                val currentActivity: Activity = ActivityUtils.getActivityByContext(context)!!
                // Stored before leaving so postStartInstall can resume with the same file after
                // the settings screen returns.
                saveInstallApkFile((uriFile?.absolutePath))

                currentActivity.startActivityForResult(intent, DorlaLioRequestCode.REQUEST_CODE_INSTALL_APK)
            } else {
                install(context, uriFile)
            }
        } else {
            install(context, uriFile)
        }
    }

    /**
     * 请求安装权限回来继续处理安装动作
     */
    fun postStartInstall(context: Context) {
        val installApkFilePath = getInstallApkFilePath()

        // Throws if no path was saved, for example after install has already cleared it.
        val uriFile = File(installApkFilePath!!)
        if (!uriFile.exists()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //先判断是否有安装未知来源应用的权限
            val haveInstallPermission: Boolean = context.packageManager.canRequestPackageInstalls()
            // Permission still denied after returning from settings, so the market is opened
            // instead.
            if (!haveInstallPermission) { //没有权限
                val marketPkgName = getPackageNameForOpenMarket(context)
                DorlaLioUpdateHelper.openMarket(context, marketPkgName)
            } else {
                install(context, uriFile)
            }
        } else {
            install(context, uriFile)
        }
    }

    fun install(context: Context, uriFile: File?) {
        LogUtils.dTag("请求安装权限回来", "当前uriFile = ${uriFile?.absoluteFile}")
        // On a failed check the user sees a toast and the saved path is kept.
        if (!DorlaLioUpdateHelper.verifyInstallPackage(
                context,
                (uriFile?.absolutePath)
            )
        ) {
            showToast(R.string.file_invalid.toResString())
            return
        }
        // Cleared before installing so a later postStartInstall does not reuse a consumed path.
        saveInstallApkFile(null)
        DorlaLioUpdateHelper.install(context, (uriFile))
    }

}
