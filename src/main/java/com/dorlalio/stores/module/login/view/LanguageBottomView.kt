/*
 * Language picker that keeps one of three child views of contentLayout highlighted and reports the
 * chosen code to a registered callback. Tapping the language that is already current does nothing.
 * At construction it highlights the saved language, or the system language when none is saved,
 * without calling the callback.
 */
package com.dorlalio.stores.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewLanguageBottomBinding
import com.dorlalio.stores.utils.DorlaLioLanguageUtils

class LanguageBottomView: ConstraintLayout {
    /**
     * Stays null until setLanguageChangeListener is called, so clicks made before that only move
     * the highlight.
     */
    private var languageChange: ((language: String) -> Unit)? = null

    lateinit var bind: ViewLanguageBottomBinding

    /**
     * Holds the code last passed to changeImage, and each click handler compares against it to
     * skip a repeat selection.
     */
    var languageCurrent = "zh_cn"

    constructor(context: Context):super(context)

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs)

    init {
        View.inflate(context, R.layout.view_language_bottom, this)
        bind = ViewLanguageBottomBinding.bind(rootView)
        bind.ivCn?.setOnClickListener {
            if(languageCurrent != "zh_cn"){
                changeImage("zh_cn")
                languageChange?.invoke("zh_cn")
            }
        }
        bind.ivEn?.setOnClickListener {
            if(languageCurrent != "en_us"){
                changeImage("en_us")
                languageChange?.invoke("en_us")
            }
        }

        bind.ivKm?.setOnClickListener {
            if(languageCurrent != "km_kh"){
                changeImage("km_kh")
                languageChange?.invoke("km_kh")
            }
        }

        // Without a saved language, fall back to the system language
        if(DorlaLioLanguageUtils.getLanguage(context) == null){
            changeImage(DorlaLioLanguageUtils.getSystemLanguage())
        } else {
            changeImage(DorlaLioLanguageUtils.getLanguage())
        }
    }

    /**
     * Maps "zh_cn" to position 0, "en_us" to 1 and any other code to 2, then marks only that child
     * as selected. For example, "en_us" selects the second child and clears the others.
     */
    private fun changeImage(language: String){
        languageCurrent = language
        val index = when(language){
            "zh_cn" -> 0
            "en_us" -> 1
            else -> 2
        }

        bind.contentLayout.children.forEachIndexed { i, view ->
            view.isSelected = i == index
        }
    }

    fun setLanguageChangeListener(l: (language: String) -> Unit){
        languageChange = l
    }
}
