/*
 * Supports updating the app from a downloaded apk: it checks an apk's signature against the
 * running app, finds an apk in a folder by version name, opens an app store page and starts the
 * system installer. apkHasDown tests each file with isApkFile, reads its version with
 * getApkVersionByPath and matches it with isSameVersion. The object holds no state, so its calls
 * need no particular order.
 */
package com.dorlalio.library.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils

import java.io.File

object DorlaLioUpdateHelper {


    /**
     * 校验apk签名是否一致
     */
    fun verifyInstallPackage(context: Context, packagePath: String?):Boolean {
        // A null path fails at once; otherwise the running app's MD5 is compared with the apk
        // reading from getApkSignature2MD5, and getApkSignatureMD5 is tried only on a mismatch, so
        // packageSign2 stays null after a first match.
        packagePath?:return false
        var result = true
        val sign = ApkSignaturesUtils.getAppSignatureMD5(context)
        val packageSign = ApkSignaturesUtils.getApkSignature2MD5(packagePath)
        var packageSign2: String? = null
        if (sign != packageSign) {
            result = false
            packageSign2 = ApkSignaturesUtils.getApkSignatureMD5(packagePath)
            if(sign == packageSign2){
                result = true
            }
        }
        LogUtils.dTag("请求安装权限回来","当前sign = "+sign+", packageSign = $packageSign，" +" packageSign2 = $packageSign2")
        // If the app signature and the first apk reading were both null, sign == packageSign
        // counted as a match; this check turns such empty readings back into false.
        if (sign.isNullOrEmpty() || ((packageSign.isNullOrEmpty())&&(packageSign2.isNullOrEmpty()))) {
            result =false
        }
        return result
    }

    /**
     * 检测版本是否相同
     * */
    fun isSameVersion(versionName:String,versionName2:String):Boolean{
        // Strips the -Beta and -Pre suffixes and every V or v, then needs an exact string match,
        // so V1.2.0-Beta equals 1.2.0 but 1.2 does not equal 1.2.0.
        return versionName.replace("-Beta","").replace("-Pre","").replace("V","").replace("v","").compareTo(versionName2.replace("-Beta","").replace("-Pre","").replace("V","").replace("v","")) ==0
    }

    /**
     * 打开应用商店
     * */
    fun openMarket(context: Context,packageName: String){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            // Pinning the Play Store package makes resolveActivity return null when that store is
            // absent, which leads on to the Samsung store and then to the generic market link.
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                if (AppUtils.isAppInstalled("com.sec.android.app.samsungapps")) {
                    //三星应用商店中存在，
                    val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
                    val intent = Intent()
                    intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
                    intent.data = uri
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }else{
                    openDefaultMarket(context,packageName)
                }
            }
        }catch (e:Exception){
            openDefaultMarket(context,packageName)
        }
    }

    fun openDefaultMarket(context: Context,packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }catch (e:Exception){
        }
    }


    /**
     * 根据文件路径，判断是否是apk文件
     * @param context
     * @param apkPath
     * @return
     */
    fun isApkFile(context: Context, apkPath: String): Boolean {
        var packageName: String? = null
        try {
            val pm = context.packageManager
            val info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
            val appInfo = info?.applicationInfo
            if (appInfo != null) {
                appInfo.sourceDir = apkPath
                appInfo.publicSourceDir = apkPath
                packageName = appInfo.packageName
            }
        } catch (e: Exception) {
        }

        // Only whether a package name was read counts; a failed parse or any thrown exception
        // gives false.
        return !TextUtils.isEmpty(packageName)
    }

    fun apkHasDown(context: Context,fileDirPath:String,downApkVersion:String?):String?{
        downApkVersion?:return null
        val file = File(fileDirPath)
        if (file.exists()&&file.isDirectory){
            // Only direct children are checked, in whatever order listFiles gives, and the first
            // apk with a matching version wins; a null wanted version, a missing folder or no
            // match yields null.
            val list = file.listFiles()
            list?.forEach {
                val itPathStr = it.absolutePath
                if (isApkFile(context, itPathStr)){//获取到的是apk文件路径
                    val versionName = getApkVersionByPath(context, itPathStr)
                    val isSameVersion = isSameVersion(downApkVersion , versionName)
                    if (isSameVersion){//版本相同
                        return itPathStr
                    }
                }
            }
        }
        return null
    }

    /**
     * 读取apk文件的版本名，读取不到时返回空字符串
     * @param context
     * @param apkPath
     * @return
     */
    fun getApkVersionByPath(context: Context, apkPath: String): String {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
        var applicationInfo = packageInfo?.applicationInfo
        if (packageInfo == null || applicationInfo == null) {
            return ""
        }
        // Setting both source paths to the archive lets getApplicationLabel load resources from
        // the uninstalled apk.
        applicationInfo.sourceDir = apkPath
        applicationInfo.publicSourceDir = apkPath

        var applicationName = packageManager.getApplicationLabel(applicationInfo).toString()
        val packageName = applicationInfo.packageName
        var versionName: String? = packageInfo.versionName
        return versionName ?: ""
    }

    /**
     * 安装用户下载的apk
     * @param context Context
     * @param uriFile File
     */
    fun install(context: Context, uriFile: File?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 安卓7.0 兼容
            val authority = context.packageName + ".fileprovider"
            val contentUri = FileProvider.getUriForFile(context, authority, uriFile!!)
            // The read grant lets the installer open the content uri for this one intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(uriFile), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }
}
