/*
 * Stores lists of banners as JSON strings in EGetSSPUtils under keySuffix plus a caller's key,
 * reads them back, removes them, and turns a JSON object string into a key-to-list map. The map
 * from analysisBannerData has the shape that saveBannerData(HashMap) writes key by key.
 * getBannerData then reads one key back with the same prefix, so key "home" is stored and read as
 * "banner_home".
 */
package com.dorlalio.stores.module.common.banner

import com.dorlalio.stores.bean.common.BannerBean
import com.dorlalio.stores.utils.EGetSSPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object BannerHelper {

    const val keySuffix = "banner_"

    /**
     * A null map does nothing; each entry goes through the single-key overload and overwrites any
     * earlier value stored for that key.
     */
    fun saveBannerData(bannerBeans: HashMap<String, List<BannerBean>>?) {
        bannerBeans?.let {
            for (key in it.keys) {
                val list = it[key]
                saveBannerData(key, list)
            }
        }
    }

    fun saveBannerData(key: String, dataList: List<BannerBean>?) {
        EGetSSPUtils.put(keySuffix + key, Gson().toJson(dataList))
    }

    fun deleteBannerDataByKeys(keys: Array<String?>?) {
        if (null == keys || keys.isEmpty()) return
        for (key in keys) {
            deleteBannerDataByKey(key)
        }
    }

    fun deleteBannerDataByKey(key: String?) {
        // Null or empty keys are skipped, so the bare prefix entry is never removed.
        if (key.isNullOrEmpty()) return
        EGetSSPUtils.remove(keySuffix.plus(key))
    }

    fun getBannerData(key: String): List<BannerBean>? {
        return try {
            val str = EGetSSPUtils.getString(keySuffix + key)
            val type = object : TypeToken<List<BannerBean>>() {}.type
            Gson().fromJson<List<BannerBean>>(str, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList<BannerBean>()
        }
    }

    fun analysisBannerData(
        keys: Array<String?>?,
        valueStr: String?
    ): HashMap<String?, List<BannerBean>> {
        val bannerDatas = HashMap<String?, List<BannerBean>>()
        // Throws if valueStr is not a JSON object; a key absent from it is looked up by optString
        // as an empty string.
        val jsonObject = JSONObject(valueStr)
        if (null != keys) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<BannerBean?>?>() {}.type
            for (key in keys) {
                val list =
                    gson.fromJson<List<BannerBean>>(jsonObject.optString(key), type)
                bannerDatas[key] = list
            }
        }
        return bannerDatas
    }

    /**
     * Always returns a new list, empty when keys is null or has no entry in data, so callers can
     * change it without touching the map.
     */
    fun getBannerDataByKey(keys: String?, data: HashMap<String, List<BannerBean>?>): List<BannerBean> {
        val banners: MutableList<BannerBean> = ArrayList<BannerBean>()
        if (null != keys) {
            val list = data[keys]
            if (null != list) {
                if (list.isNotEmpty()) {
                    banners.addAll(list)
                }
            }
        }
        return banners
    }

}
