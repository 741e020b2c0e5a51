/*
 * Holds the update fields returned by the server and answers the app's update questions: whether a
 * newer or forced version exists, whether pre-download is on, and where to download. Version
 * checks compare the installed app version with a server version, segment by segment as numbers
 * or after formatVersionStr turns each into a padded digit string.
 */
package com.dorlalio.stores.bean.update

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.stores.utils.toIntValue

class UpdateBean {

	/**
	 * 是否启用强制更新 0无效 1有效
	 */
	var is_force_with_version = 0

	var force_upgrade_version: String? = null
	var force_version: String? = null
	var cal_upgrade = 0
	var pre_down_url: String? = null
	var pre_down_ver: String? = null
	var pre_down = 0
	var upgrade: String? = null

	/**
	 * 0 忽略 1 更新 2 强制更新
	 */
	var check_upgrade = 1
	var download_url: String? = null

	/** 0 代表不需要升级，1 代表需要升级  */
	var force_upgrade = 0

	var version: String? = null

	/**
	 * Any positive cal_upgrade counts, so the value 2 that isForceUpdate checks also reports a new
	 * version here.
	 */
	fun isHasNewVersion(): Boolean {
		return cal_upgrade > 0
	}

	fun isHasNewPreVersion(): Boolean {
		return isNewVersion(pre_down_ver)
	}

	fun getBigVersion(version: String): String {
		val array = version.split(".")
		return if (array.size >= 3) {
			array[0] + "." + array[1] + "." + array[2]
		} else version
	}

	/**
	 * Compares the versions segment by segment as numbers: installed 1.2.3 against server 1.2.10
	 * compares 3 with 10, so a newer version is reported.
	 */
	private fun isNewVersion(version: String?): Boolean {
		val appVersionName = AppUtils.getAppVersionName()
		return if (TextUtils.isEmpty(appVersionName) || TextUtils.isEmpty(version)) {
			false
		} else compareVersionNumbers(appVersionName, version!!) < 0
	}

	private fun compareVersionNumbers(a: String, b: String): Int {
		val x = a.replace("-Beta", "").replace("-Pre", "").split(".")
		val y = b.replace("-Beta", "").replace("-Pre", "").split(".")
		for (i in 0 until maxOf(x.size, y.size)) {
			val c = x.getOrElse(i) { "0" }.toIntValue().compareTo(y.getOrElse(i) { "0" }.toIntValue())
			if (c != 0) return c
		}
		return 0
	}

	/**当前版本 <= 强制更新版本
	 */
	private fun currentVersionLowerThanForceUpdateVersion(): Boolean {
		// With no force_upgrade_version or no installed version the answer is false; equal
		// versions count as lower.
		return if (TextUtils.isEmpty(force_upgrade_version)) {
			false
		} else {
			val currentVersion = AppUtils.getAppVersionName()
			if (TextUtils.isEmpty(
					currentVersion
				)
			) {
				false
			} else formatVersionStr(currentVersion).compareTo(
				formatVersionStr(
					force_upgrade_version!!
				)
			) <= 0
		}
	}

	private fun formatVersionStr(versionName: String): String {
		val sb = StringBuilder()
		for (item in versionName.replace("-Beta", "").replace("-Pre", "").split(".")) {
			var temp = item
			if (temp.toIntValue() < 10) {
				temp = "0$temp"
			}
			sb.append(temp)
		}
		return sb.toString()
	}

	/**
	 * 当前版本 ==被强制更新更新的版本
	 */
	private fun chooseVersionThanForceUpdateVersion(): Boolean {
		return if (TextUtils.isEmpty(force_version)) {
			false
		} else {
			val currentVersion = AppUtils.getAppVersionName()
			if (TextUtils.isEmpty(
					currentVersion
				)
			) {
				false
			} else formatVersionStr(currentVersion) ==
					formatVersionStr(
						force_version!!
					)
		}
	}

	val isForceUpdate: Boolean
		get() = cal_upgrade == 2

	val isShowDialogWhenHasNewVersion: Boolean
		get() = isHasNewVersion()
	val isOpenPreDownload: Boolean
		get() {
			return pre_down == 1
		}

	val downloadUrl: String? get() = download_url
}
