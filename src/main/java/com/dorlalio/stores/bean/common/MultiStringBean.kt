/*
 * Holds one text in five language slots and resolves it for the app's current language. It uses a
 * fallback order when that slot is empty. Gson serializes the slots under their SerializedName
 * keys (zh_cn, en_us, km_kh, vi_vn, lo_la) for toString, format and toSimpleMap. Parcel reading
 * and writing share one fixed slot order.
 */
package com.dorlalio.stores.bean.common

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.http.IParamsFormat
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

open class MultiStringBean() : Parcelable, IParamsFormat{

    @SerializedName("zh_cn")
    var zhCN : String = ""

    @SerializedName("en_us")
    var enUS: String = ""

    @SerializedName("km_kh")
    var kmKH: String = ""

    @SerializedName("vi_vn")
    var viVn: String = ""

    @SerializedName("lo_la")
    var loLa: String = ""

    /**
     * Reads the slots in the order writeToParcel writes them. A null string becomes "".
     */
    constructor(parcel: Parcel) : this() {
        zhCN = parcel.readString() ?: ""
        enUS = parcel.readString() ?: ""
        kmKH = parcel.readString() ?: ""
        viVn = parcel.readString() ?: ""
        loLa = parcel.readString() ?: ""
    }

    /**
     * The JvmName gives this getter a JVM name distinct from getCurrentText(). Each read asks for
     * the current language again rather than caching the result.
     */
    val currentText: String? @JvmName("currentTextValue") get() = getCurrentText()

    /**
     * A null or empty slot for the current language triggers the fallback. It walks the configured
     * language list, or the default list if that is empty, and returns the first non-empty slot.
     * If all are empty, it returns the last lookup, which can be "" or null.
     */
    fun getCurrentText(): String? {
        val language = DorlaLioLanguageUtils.getLanguage()
        var currentText = getCurrentText(language)
        if (currentText.isNullOrEmpty()){
            // Fall back to the first non-empty text in the configured (or default) language order
            DorlaLioUtils.getLanguageList().ifEmpty {
                DorlaLioConstant.defaultLanguageList
            }.forEach {
                currentText = getCurrentText(it.locale)
                if (!currentText.isNullOrEmpty()){
                    return currentText
                }
            }
        }

        return currentText
    }

    /**
     * Any app language other than zh_cn maps to en_us. For example, km_kh reads the enUS slot. The
     * generic lookup is used only when this lookup returns null.
     */
    fun getCurrentPrintText(): String? {
        val language = if (DorlaLioLanguageUtils.getLanguage() == "zh_cn"){
            "zh_cn"
        } else {
            "en_us"
        }
        val currentText = getCurrentText(language)
        return currentText ?: getCurrentText()
    }

    /**
     * An unknown or null code returns null, not "". Callers can use this to tell an unsupported
     * language from an empty slot.
     */
    fun getCurrentText(language: String?): String? {
        return when(language){
            "zh_cn" -> zhCN
            "en_us" -> enUS
            "km_kh" -> kmKH
            "vi_vn" -> viVn
            "lo_la" -> loLa
            else -> null
        }
    }

    /**
     * Writes only the slot for the current language and stores null as "". If the current language
     * is not one of the five codes, nothing changes.
     */
    fun updateText(text: String?){
        when(DorlaLioLanguageUtils.getLanguage()){
            "zh_cn" -> zhCN = text ?: ""
            "en_us" -> enUS = text ?: ""
            "km_kh" -> kmKH = text ?: ""
            "vi_vn" -> viVn = text ?: ""
            "lo_la" -> loLa = text ?: ""
            else -> {}
        }
    }

    /**
     * The order must match the Parcel constructor. Reordering either side would swap languages
     * after unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zhCN)
        parcel.writeString(enUS)
        parcel.writeString(kmKH)
        parcel.writeString(viVn)
        parcel.writeString(loLa)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiStringBean> {
        override fun createFromParcel(parcel: Parcel): MultiStringBean {
            return MultiStringBean(parcel)
        }

        override fun newArray(size: Int): Array<MultiStringBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun format(): JSONObject {
        return JSONObject(Gson().toJson(this))
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    /**
     * Builds a map of JSON key to text and keeps only non-empty slots. For example, with only enUS
     * set to "Tea", the result is {en_us=Tea}.
     */
    fun toSimpleMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val mapParams = Gson().toJson(this)
        try {
            val json = JSONObject(mapParams)
            val it: Iterator<String> = json.keys()
            while (it.hasNext()) {
                val key = it.next()
                // The cast assumes every serialized value is a String, which holds for the five
                // declared slots.
                val value = json[key] as String
                if (value.isNotEmpty())
                    map[key] = value
            }
        } catch (e: JSONException) {
            // If parsing fails, the exception is printed and whatever entries were collected so
            // far are returned.
            e.printStackTrace()
        }
        return map
    }
}
