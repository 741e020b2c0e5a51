/*
 * Builds and launches Android share intents aimed at one app package. Each share* method checks
 * its input, uses isAppInstall to toast and return false when the target is missing, and otherwise
 * starts a chooser around an ACTION_SEND or ACTION_SEND_MULTIPLE intent and returns true.
 * shareUrlWith hands off to shareTextWith, and shareIntent launches a ready-made intent, mapping
 * any launch exception to the same toast and false.
 */
package com.dorlalio.library.thirdlogin.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import androidx.core.content.FileProvider

import com.dorlalio.library.thirdlogin.R
import com.dorlalio.library.thirdlogin.bean.ShareItem

import java.io.File

object ShareHelper {

    /**
     * A package counts as installed when PackageManager returns its ApplicationInfo; the lookup
     * throws for unknown packages, which is caught as false, and an empty name is false without a
     * lookup.
     */
    fun isAppInstall(context: Context, packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        val packageManager = context.packageManager
        return try {
            packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 分享图片
     *
     * @param imgPath 图片路径
     */
    fun shareImageWith(context: Context, imgPath: String?, packageName: String): Boolean {
        // Null or empty paths return false before the install check, so no toast appears for them.
        if (imgPath.isNullOrEmpty()) {
            return false
        }
        if (!isAppInstall(context, packageName)) {
            Toast.makeText(context, R.string.tip_share_app_not_install, Toast.LENGTH_SHORT)
                .show()
            return false
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The file is exposed through a FileProvider whose authority is the host app's package
        // name plus ".fileprovider"; getUriForFile throws if no such provider is declared or the
        // file lies outside its configured paths.
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(imgPath))
        )
        intent.type = "image/*"
        intent.setPackage(packageName)

        // 创建一个选项菜单
        val chooserIntent = Intent.createChooser(
            intent,
            context.getString(R.string.share_title)
        )

        context.startActivity(chooserIntent)
        return true
    }

    /**
     * 分享多张图片
     *
     * @param imgList 图片地址列表
     */
    fun shareImageWith(context: Context, imgList: ArrayList<String>?, packageName: String): Boolean {
        if (imgList.isNullOrEmpty()) {
            return false
        }
        if (!isAppInstall(context, packageName)) {
            Toast.makeText(context, R.string.tip_share_app_not_install, Toast.LENGTH_SHORT)
                .show()
            return false
        }
        val mUriList = ArrayList<Uri>()
        // Each entry is parsed as a URI string unchanged, without FileProvider, so the list must
        // already hold URIs the target app can open.
        for (text in imgList) {
            mUriList.add(Uri.parse(text))
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mUriList)
        intent.type = "image/*"
        intent.setPackage(packageName)

        // 创建一个选项菜单
        val chooserIntent = Intent.createChooser(
            intent,
            context.getString(R.string.share_title)
        )

        context.startActivity(chooserIntent)
        return true
    }

    /**
     * 分享文本
     *
     * @param shareText 分享文本
     */
    fun shareTextWith(context: Context, shareText: String?, packageName: String): Boolean {
        if (shareText.isNullOrEmpty()) {
            return false
        }
        if (!isAppInstall(context, packageName)) {
            Toast.makeText(context, R.string.tip_share_app_not_install, Toast.LENGTH_SHORT)
                .show()
            return false
        }
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.setPackage(packageName)

        // 创建一个选项菜单
        val chooserIntent = Intent.createChooser(
            intent,
            context.getString(R.string.share_title)
        )

        context.startActivity(chooserIntent)
        return true
    }

    /**
     * 以文本形式分享网址
     */
    fun shareUrlWith(context: Context, shareItem: ShareItem, packageName: String): Boolean {
        // The install check runs before the URL check, so a missing app shows the toast even when
        // the URL is empty.
        if (!isAppInstall(context, packageName)) {
            Toast.makeText(context, R.string.tip_share_app_not_install, Toast.LENGTH_SHORT)
                .show()
            return false
        }
        if (shareItem.shareUrl.isNullOrEmpty()) {
            return false
        }
        // Only the URL is sent as plain text; title and content are not included.
        return shareTextWith(context, "${shareItem.shareUrl}", packageName)
    }

    /**
     * No install or input check is done; any exception from startActivity, such as no matching
     * activity, yields the toast and false.
     */
    fun shareIntent(context: Context, shareIntent: Intent): Boolean {
        try {
            context.startActivity(shareIntent)
            return true
        } catch (e: Exception) {
            Toast.makeText(context, R.string.tip_share_app_not_install, Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
