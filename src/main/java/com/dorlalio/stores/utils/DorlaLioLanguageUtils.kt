/*
 * Keeps the app's language as a code ("zh_cn", "en_us", "km_kh", "vi_vn", "lo_la") in the
 * package-named shared preferences under "language", Chinese when unset. The code maps to a Locale
 * that LanguageUtils applies to contexts, both in attachBaseContext and after a change, so
 * saveLanguage must run before updateLocaleLanguage reads the value back. The area-code helpers
 * convert between the shown form ("+855") and the sent form ("00855") and fall back to the
 * defaults when the server gave none.
 */
package com.dorlalio.stores.utils

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.library.base.utils.LanguageUtils
import com.dorlalio.stores.app.DorlaLioApplication
import java.util.Locale

object DorlaLioLanguageUtils {
    fun getLanguageLocale(context: Context): Locale {
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // An unset preference reads as "zh_cn", which getLocaleByLanguage maps to simplified
        // Chinese.
        val language = sp.getString("language", "zh_cn")
        return getLocaleByLanguage(language)
    }

    fun getLocaleByLanguage(language: String?): Locale {
        // Null and any unknown code fall to simplified Chinese, "zh_cn" included; "fr_fr" also
        // gives Locale.SIMPLIFIED_CHINESE.
        return when (language) {
            "en_us" -> Locale.ENGLISH
            "km_kh" -> Locale("km")
            "vi_vn" -> Locale("vi")
            "lo_la" -> Locale("lo")
            else -> {
                Locale.SIMPLIFIED_CHINESE
            }
        }
    }

    fun saveLanguage(context: Context, language: String) {
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        sp.edit().apply {
            // apply() updates the in-memory preferences at once and writes to disk later, so a
            // read straight after sees the new value.
            putString("language", language)
        }.apply()
    }

    fun attachBaseContext(context: Context?): Context? {
        // A null context gives null rather than a localized one.
        context ?: return null
        return LanguageUtils.attachBaseContext(context, getLanguageLocale(context))
    }

    fun updateLocaleLanguage(context: Context, language: String) {
        // Saving first matters because the overload below reads the locale back from preferences.
        saveLanguage(context, language)
        updateLocaleLanguage(context)
    }

    fun updateLocaleLanguage(context: Context) {
        val locale = getLanguageLocale(context)
        LanguageUtils.updateLanguage(context, locale)
    }

    /**
     * The JvmName keeps Java's getter for this property from clashing with the getLanguage()
     * function.
     */
    val language: String @JvmName("languageValue") get() = getLanguage()

    fun getLanguage(): String {
        // Any context gives the same answer since each opens the same package-named preferences;
        // the top activity is only tried before the application.
        val context = ActivityUtils.getTopActivity() ?: DorlaLioApplication.getApplication()
        return getLanguage(context)
    }

    fun getLanguage(context: Context): String {
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return sp.getString("language", "zh_cn") ?: "zh_cn"
    }

    fun getLanguage(context: Context, defaultLanguage: String?): String? {
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // A stored empty string, like a missing one, gives defaultLanguage.
        return sp.getString("language", null)?.let {
            if (it.isNullOrEmpty()) defaultLanguage else it
        } ?: run {
            defaultLanguage
        }
    }

    fun getSystemLanguage(): String {
        // Only Khmer and Chinese are kept; every other system language, Vietnamese and Lao
        // included, maps to "en_us".
        val language = LanguageUtils.getSystemLanguage().language
        return when {
            language.isNullOrEmpty() -> "en_us"
            language.startsWith("km") -> "km_kh"
            language.startsWith("zh") -> "zh_cn"
            else -> {
                "en_us"
            }
        }
    }

    /**
     * 获取系统语言的区号(异常时默认返回0)
     */
    fun getSystemLanguageCode(): Int {
        val language = LanguageUtils.getSystemLanguage().language
        // Maps the system language to a calling code: "km" gives 855, "en" gives 1, and an
        // unlisted one such as "fr" gives 0.
        return when {
            language.isNullOrEmpty() -> 0
            language.startsWith("zh") -> 86
            language.startsWith("en") -> 1
            language.startsWith("km") -> 855
            else -> {
                0
            }
        }
    }

    /**
     * 获取语言的区号
     */
    fun getLanguageCode(): Int {
        // Uses the app's saved language, not the system's; "vi_vn" and "lo_la" give 0.
        return when (getLanguage()) {
            "zh_cn" -> 86
            "km_kh" -> 855
            "en_us" -> 1
            else -> 0
        }
    }

    fun getStringValueByLanguage(context: Context, strResId: Int, language: String): String {
        val locale = getLocaleByLanguage(language)
        // Reads the string from resources built for the given locale, whatever language the app
        // currently shows.
        return LanguageUtils.getResourcesByLocale(context, locale).getString(strResId)
    }

    /**
     * 判断是否是中文
     */
    fun isCurrentZhLanguage(): Boolean {
        return "zh_cn" == getLanguage()
    }

    fun isCurrentZhLanguage(context: Context): Boolean {
        return "zh_cn" == getLanguage(context)
    }

}

/**
 * Whether the app shows Chinese; the argument, if any, is whoever asks.
 */
fun isZh(any: Any? = null): Boolean = DorlaLioLanguageUtils.isCurrentZhLanguage()

/**
 * Like isZh, the argument is ignored.
 */
fun isEn(any: Any? = null): Boolean = "en_us" == DorlaLioLanguageUtils.getLanguage()

/**
 * The phone area codes offered when the server gave none, as shown ("+855") and as sent ("00855"),
 * in the same order.
 */
fun getDefaultCode(any: Any? = null): List<String> = listOf("+855", "+86", "+1")

/**
 * Gives "00855", "0086" and "001", in the order of getDefaultCode.
 */
fun getDefaultCodeRequest(): List<String> = getDefaultCode().map { getRequestCodeByCode(it) }

/**
 * The area codes to choose from, as shown: those the server gave (saved under
 * DorlaLioConstant.SP_KEY_AREA_CODE as its list of AreaCodeBean), else the defaults.
 */
fun getShowAreaCode(any: Any? = null): List<String> {
    // A missing preference makes Gson return null, and blank codes are dropped, so
    // [{code:"00855"},{code:""}] becomes ["+855"].
    val saved = try {
        com.google.gson.Gson().fromJson<List<com.dorlalio.stores.bean.common.AreaCodeBean>>(
            EGetSSPUtils.getString(com.dorlalio.stores.app.DorlaLioConstant.SP_KEY_AREA_CODE, null),
            object : com.google.gson.reflect.TypeToken<List<com.dorlalio.stores.bean.common.AreaCodeBean>>() {}.type
        )?.mapNotNull { it.code?.takeIf { code -> code.isNotBlank() }?.let { code -> getShowCodeByConfig(code) } }
    } catch (e: Exception) {
        // Malformed JSON falls back to the defaults instead of failing.
        null
    }
    // An empty parsed list also falls back to the defaults.
    return if (saved.isNullOrEmpty()) getDefaultCode() else saved
}

/**
 * A shown code as sent: "+855" → "00855"; an empty one gives the first default.
 */
fun getRequestCodeByCode(code: String): String {
    // One "+" and then one "00" are stripped, so "+855", "00855", " 855 " and "+00855" all give
    // "855".
    val digits = code.trim().removePrefix("+").removePrefix("00")
    // An empty or blank code recurses once on "+855", giving "00855".
    return if (digits.isEmpty()) getRequestCodeByCode(getDefaultCode()[0]) else "00$digits"
}

/**
 * The first argument is ignored, as in the overload of getShowCodeByConfig below.
 */
fun getRequestCodeByCode(any: Any?, code: String): String = getRequestCodeByCode(code)

/**
 * A sent code (or a bare one) as shown: "00855" or "855" → "+855"; an empty one gives the first default.
 */
fun getShowCodeByConfig(code: String): String {
    // Same stripping as getRequestCodeByCode, so both functions agree on the digits a code holds.
    val digits = code.trim().removePrefix("+").removePrefix("00")
    return if (digits.isEmpty()) getDefaultCode()[0] else "+$digits"
}

fun getShowCodeByConfig(any: Any?, code: String): String = getShowCodeByConfig(code)
