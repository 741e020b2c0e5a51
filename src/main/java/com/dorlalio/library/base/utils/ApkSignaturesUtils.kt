package com.dorlalio.library.base.utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.util.jar.JarFile

/**
 * MD5 digests (upper-case hex) of signing certificates: the running app's, and a downloaded APK's,
 * read either through the package manager or from the APK's JAR signature. Null when unreadable.
 */
object ApkSignaturesUtils {

    @Suppress("DEPRECATION")
    fun getAppSignatureMD5(context: Context): String? = try {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        info.signatures?.firstOrNull()?.let { md5(it.toByteArray()) }
    } catch (e: Exception) {
        null
    }

    /** Through the package manager, which also reads APK signature scheme v2 and later. */
    @Suppress("DEPRECATION")
    fun getApkSignature2MD5(packagePath: String?): String? = try {
        val context = com.blankj.utilcode.util.Utils.getApp()
        val info = context.packageManager.getPackageArchiveInfo(packagePath ?: "", PackageManager.GET_SIGNATURES)
        info?.signatures?.firstOrNull()?.let { md5(it.toByteArray()) }
    } catch (e: Exception) {
        null
    }

    /** From the JAR (v1) signature of the APK's manifest entry. */
    fun getApkSignatureMD5(packagePath: String?): String? = try {
        JarFile(packagePath).use { jar ->
            val entry = jar.getJarEntry("AndroidManifest.xml")
            // The certificates are known only once the entry has been read to its end.
            jar.getInputStream(entry).use { input -> while (input.read(ByteArray(8192)) != -1) Unit }
            entry.certificates?.firstOrNull()?.let { md5(it.encoded) }
        }
    } catch (e: Exception) {
        null
    }

    private fun md5(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
}
