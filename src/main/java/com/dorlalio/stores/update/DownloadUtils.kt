/*
 * Decides when to pre-download a newer APK, finds an already downloaded one by reading version
 * names from the APK files in the pre-download directory, and launches installation.
 * startDownloadPreVersionApk and startInstallByLocale both go through apkHasDown, which relies on
 * isApkFile, getApkVersionByPath and isSameVersion. Installation goes through startInstall. On
 * Android O and later it may first send the user to the unknown-sources settings screen while
 * parking the file in installApkFile. install then checks that the APK is signed like the running
 * app before handing it to the system installer.
 */
package com.dorlalio.stores.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.RequestCode
import com.dorlalio.stores.net.model.Data
import com.dorlalio.library.base.utils.ApkSignaturesUtils
import com.dorlalio.stores.utils.DorlaLioUtils as CommonUtils
import com.dorlalio.stores.utils.ToastUtil
import com.dorlalio.stores.utils.Utils

import java.io.File
import kotlin.math.min

object DownloadUtils {

    @JvmField
    var installApkFile: File? = null

    //启动app时启动线程下载更高版本的App
    fun startDownloadPreVersionApk(context: Context, data: Data?){
        // Each guard returns silently in these cases: no data, flag not "1", empty target or local
        // version, target not newer than local, or an APK of that version already present. Only
        // after all of them pass does a download thread start, with no progress handler attached.
        if (data == null){
            return
        }
        if (!TextUtils.equals(data.apk_biz_pre_down,"1")){  //是否提前升级
            return
        }
        val downVer = data.apk_biz_pre_down_ver
        if (downVer.isNullOrEmpty()){
            return
        }
        val localVer = CommonUtils.getVersionName(false)
        if (localVer.isNullOrEmpty()){
            return
        }
        //如果本地版本大于配置的待安装版本号，则不启动下载线程
        val result = compareVersion(downVer, localVer)
        // A positive result means the configured version is newer. For example, "2.0.1" against a
        // local "2.0" compares 1 with the padded 0 and proceeds.
        if (result <= 0){
            return
        }
        //是否已经下载过升级apk
        val downPath = apkHasDown(context,data.apk_biz_pre_down_ver)
        if (!downPath.isNullOrEmpty()){
            return
        }

        // The target version string doubles as the file name, e.g. "2.0.1.apk".
        val runnable = DownloadRunnable(context,data.apk_biz_pre_down_url,downVer)
        Thread(runnable).start()
    }

    //通过是否已下载成功，判断显示本地安装提示
    fun startInstallByLocale(context: Context, data: Data?): Boolean{
        // Returns true whenever a matching path was found, even if the file vanished before the
        // exists check and no install was started.
        if (data == null){
            return false
        }
        val path =  apkHasDown(context, data.apk_biz_ver)
        if (path.isNullOrEmpty()){
            return false
        }
        //安装apk
        val apk = File(path)
        if (apk.exists()) {
            startInstall(context,apk)
        }
        return true
    }

    //根据Path获取版本信息
    fun getApkVersionByPath(context: Context, apkPath: String): String {
        // Returns the archive's versionName, or "" when the file cannot be parsed or has no
        // application info, so the result is never null.
        var version : String? = null
        val pm = context.packageManager
        //这里填写apk的绝对路径//
        val pkgInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
        if (pkgInfo != null) {
            val appInfo = pkgInfo.applicationInfo
            if (appInfo != null) {
                /* 指向apk文件本身，才能从安装包中读取信息 */
                appInfo.sourceDir = apkPath
                appInfo.publicSourceDir = apkPath
                /* 得到应用的名称 */
                val appName = pm.getApplicationLabel(appInfo).toString()
                version = pkgInfo.versionName
            }
        }
        if (version == null){
            version = ""
        }
        return version
    }

    //检查是否已经下载了待安装版本的apk
    fun apkHasDown(context: Context, downApkVersion: String?):String?{
        if (downApkVersion == null){
            return null
        }
        // Scans every entry of the directory and returns the first valid APK whose versionName
        // matches. listFiles has no guaranteed order, so with several matches any one may be
        // returned. Returns null for a null version, a missing directory or no match.
        val file = File(Utils.getPreDownloadPath())
        if (!file.exists() || !file.isDirectory){
            return null
        }
        val files = file.listFiles() ?: return null
        for (entry in files) {
            val apkPath = entry.absolutePath
            if (!isApkFile(context, apkPath)){
                continue
            }
            val version = getApkVersionByPath(context, apkPath)
            if (isSameVersion(downApkVersion,version)){
                return apkPath
            }
        }
        return null
    }

    //检查是否是有效的apk文件
    fun isApkFile(context: Context, apkPath: String): Boolean{
        val pm = context.packageManager
        //这里填写apk的绝对路径//
        return try {
            // An entry counts as an APK only if the archive parses and yields a non-empty package
            // name. Any exception during parsing gives false.
            val pkgInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
            val appName = pkgInfo?.applicationInfo?.run {
                /* 指向apk文件本身，才能从安装包中读取信息 */
                sourceDir = apkPath
                publicSourceDir = apkPath
                packageName
            }
            !TextUtils.isEmpty(appName)
        } catch (e: Exception) {
            false
        }
    }
    
    //检查版本号是否一致
    fun isSameVersion(versionName: String, versionName2: String): Boolean {
        val versionNames = versionName.split(".")
        val versionCodes = versionName2.split(".")
        val countName = versionNames.size
        val countCode = versionCodes.size
        if (countName == countCode && countName>=3){
           return versionName.compareTo(versionName2) == 0
        }
        val minVersionL = min(min(3,countName), countCode)
        for (position in 0 until minVersionL) {
            if (!TextUtils.equals(versionNames[position],versionCodes[position])){
                return false
            }
        }
        return true
    }

    //按数字逐段比较版本号
    private fun compareVersion(v1: String, v2: String): Int {
        // Missing segments count as "0", so "1.2" equals "1.2.0". Numeric segments compare as
        // integers ("10" > "9"); if either side is not a number, that pair falls back to string
        // comparison.
        val a = v1.split(".")
        val b = v2.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val pa = a.getOrElse(i) { "0" }
            val pb = b.getOrElse(i) { "0" }
            val x = pa.toIntOrNull()
            val y = pb.toIntOrNull()
            val r = if (x != null && y != null) x.compareTo(y) else pa.compareTo(pb)
            if (r != 0) return r
        }
        return 0
    }

    // 处理自动更新
    fun startInstall(context: Context, uriFile: File?){
        // From Android O, installing needs the unknown-sources permission. Without it, the file is
        // parked in installApkFile and the settings screen is opened for result with
        // RequestCode.INSTALL_APK. If the context yields no activity, nothing is launched but the
        // file stays parked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context.packageManager.canRequestPackageInstalls()) {
                install(context, uriFile)
            } else {
                //请求安装未知应用来源的权限
                val packageURI =  Uri.parse("package:" + context.packageName)
                val intent =  Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                val activity = ActivityUtils.getActivityByContext(context)
                installApkFile = uriFile
                activity?.startActivityForResult(intent, RequestCode.INSTALL_APK)
            }
        } else {
            install(context, uriFile)
        }
    }

    /**
     * Same permission check as startInstall, but when the permission is still missing it opens the
     * store listing instead of asking again.
     */
    fun postStartInstall(context: Context, uriFile: File?){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context.packageManager.canRequestPackageInstalls()) {
                install(context, uriFile)
            } else {
                //没有安装未知应用来源的权限时跳转应用商城
                goToMarket(context)
            }
        } else {
            install(context, uriFile)
        }
    }

    fun install(context: Context, uriFile: File?){
        // A null file or one whose signature does not match the running app gets a toast instead
        // of an install.
        if (!verifyInstallPackage(context, uriFile?.absolutePath)) {
            ToastUtil.show(context, R.string.file_invalid)
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority = context.packageName + ".fileprovider"
            uri = FileProvider.getUriForFile(context, authority, uriFile!!)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
        }else{
            uri = Uri.fromFile(uriFile)
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
        }
        // Cleared before the installer is launched, so it is cleared whatever the installer later
        // does.
        installApkFile = null
        context.startActivity(intent)
    }

    /**
     * 跳转应用商城链接
     */
    fun goToMarket(context: Context) {
        try {
            // Tries the market: scheme first, then the Play Store web page. Each is started only
            // if some activity resolves it, so on a device with neither nothing happens.
            val marketIntent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse("market://details?id=" + context.applicationContext.packageName)
            marketIntent.data = uri
            if (marketIntent.resolveActivity(context.packageManager) != null) { // 防止中国手机无应用商店崩溃
                context.startActivity(marketIntent)
            } else {
                val mIntent = Intent(Intent.ACTION_VIEW)
                val mUri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.applicationContext.packageName)
                mIntent.data = mUri
                /***有能处理该意图的Activity时才跳转**/
                if (mIntent.resolveActivity(context.packageManager) != null) { // 防止中国手机无应用商店崩溃
                    context.startActivity(mIntent)
                }
            }
        } catch (e: ActivityNotFoundException) {

        }
    }

    /**
     * 校验签名
     */
    fun verifyInstallPackage(context: Context, packagePath: String?): Boolean{
        // Compares the running app's signature MD5 with the APK's, first through
        // getApkSignature2MD5, then through getApkSignatureMD5 if that differs; either match
        // passes. A null path returns false.
        var isSuccess = false
        if (packagePath != null) {
            val appSignature = ApkSignaturesUtils.getAppSignatureMD5(context)
            isSuccess = appSignature == ApkSignaturesUtils.getApkSignature2MD5(packagePath)
            if (!isSuccess) {
                isSuccess = appSignature == ApkSignaturesUtils.getApkSignatureMD5(packagePath)
            }
        }
        return isSuccess
    }
}
