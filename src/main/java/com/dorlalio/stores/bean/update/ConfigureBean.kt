/*
 * Decides whether a map feature is shown: hasGdMap needs is_gd_map equal to 1 and the installed
 * app version equal to gd_version, both normalized by formatVersionStr first; an empty version on
 * either side gives false.
 */
package com.dorlalio.stores.bean.update

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.stores.utils.toIntValue

class ConfigureBean {
	/**
	 * 为 1 时表示有华为参数配置，当前版本与配置版本相同才展示华为地图，不同时不展示,
	 */
	var is_gd_map = 0

	/**
	 * 华为地图版本
	 */
	var gd_version: String? = null

	fun hasGdMap(): Boolean {
		return is_gd_map == 1 && isHuaweiVersion()
	}

	private fun isHuaweiVersion(): Boolean {
		val appVersionName = AppUtils.getAppVersionName()
		return if (TextUtils.isEmpty(appVersionName) || TextUtils.isEmpty(gd_version)) {
			false
		} else formatVersionStr(appVersionName) ==
				formatVersionStr(
					gd_version!!
				)
	}

	/**
	 * Example: 1.2.10-Beta turns into 010210.
	 */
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
}
