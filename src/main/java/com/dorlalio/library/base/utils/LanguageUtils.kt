package com.dorlalio.library.base.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

/**
 * Applies a locale to a context's resources or to a context about to be attached.
 */
object LanguageUtils {

    /** The first language of the device settings, whatever the app uses. */
    fun getSystemLanguage(): Locale = LocaleList.getDefault()[0] ?: Locale.getDefault()

    /** Updates the context's resources in place; a null locale leaves them unchanged. */
    @Suppress("DEPRECATION")
    fun updateLanguage(context: Context, locale: Locale?) {
        locale ?: return
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** A context of the given locale to attach in place of base; base itself when either is null. */
    fun attachBaseContext(context: Context?, locale: Locale?): Context? {
        if (context == null || locale == null) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    /** Resources of the given locale, e.g. to read one string in another language. */
    fun getResourcesByLocale(context: Context, locale: Locale): Resources {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources
    }
}
