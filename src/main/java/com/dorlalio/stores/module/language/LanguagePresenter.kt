/*
 * Fetches the supported languages and lets the user switch between them. listLanguage saves the
 * fetched list, then reports the saved list, or the built-in default when the saved list is empty.
 * showLanguageDialog shows that same list in LanguageDialog. On a new choice it saves the locale,
 * applies it to the application context, posts a language event and tells the view. The dialog
 * uses one of two layouts and finds its list by the shared recyclerView id.
 */
package com.dorlalio.stores.module.language

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioBaseAdapter
import com.dorlalio.stores.app.DorlaLioBaseDialog
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.LanguageBean
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.databinding.DialogLanguageBottomBinding
import com.dorlalio.stores.databinding.DialogLanguageSetBinding
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class LanguagePresenter(v: LanguageContract.LanguageBaseView) :
    LanguageContract.Presenter(v, object : LanguageContract.LanguageBaseModel {
        /**
         * The model is an inline object; each call builds the service again and returns the raw
         * reply.
         */
        override fun listLanguage(): Observable<ResponseBody> =
            DorlaLioHttpManager.createService(LanguageApiService::class.java).listLanguage()
    }) {

    /**
     * The list saved by the last request, or the default list when none is saved
     */
    private fun languages(): List<LanguageBean> =
        DorlaLioUtils.getLanguageList().ifEmpty { DorlaLioConstant.defaultLanguageList }

    override fun listLanguage(callback: (List<LanguageBean>) -> Unit) {
        mModel.listLanguage().bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<List<LanguageBean>>(false, false, mView) {
                override fun onSuccess(t: List<LanguageBean>?) {
                    // The fetched list is saved even when it is null, which Gson writes as null.
                    // The callback then gets what storage holds, or the defaults when that is
                    // empty.
                    DorlaLioUtils.saveLanguageList(Gson().toJson(t))
                    callback(languages())
                }
            })
    }

    override fun showLanguageDialog(type: Int) {
        // The dialog gets the list as it is at this moment; type 0 picks the bottom layout, and
        // any other value picks the set layout.
        LanguageDialog(mView.getActivityOrContext(), type == 0, languages()) { locale ->
            val context = mView.getActivityOrContext()
            // The locale is saved before it is applied; the event and the view callback follow.
            DorlaLioLanguageUtils.saveLanguage(context, locale)
            DorlaLioLanguageUtils.updateLocaleLanguage(context.applicationContext, locale)
            // 1008: the foreground service re-posts its notification in the new language
            EventBus.getDefault().post(CommonEvent(CommonEvent.UPDATE_LANGUAGE))
            mView.updateLanguageResult(true, locale)
        }.show()
    }

    /**
     * 语言选择框: DialogLanguageBottom at the bottom of the login screen, DialogLanguageSet elsewhere
     */
    class LanguageDialog(
        context: Context,
        private val bottom: Boolean,
        private val list: List<LanguageBean>,
        private val onSelected: (String) -> Unit
    ) : DorlaLioBaseDialog<ViewBinding>(context) {

        override fun initViewBinding(): ViewBinding =
            if (bottom) DialogLanguageBottomBinding.inflate(layoutInflater) else DialogLanguageSetBinding.inflate(layoutInflater)

        /**
         * Only the bottom layout is also placed at the bottom of the screen.
         */
        override fun isShowBottom(): Boolean = bottom

        override fun initLogic() {
            (viewBinding as? DialogLanguageBottomBinding)?.tvCancel?.setOnClickListener { dismiss() }
            // The current locale marks the selected row, and choosing it again does nothing.
            val current = DorlaLioLanguageUtils.getLanguage()
            // Both layouts must hold a RecyclerView with the id recyclerView. It is looked up by
            // id because the binding type differs between them.
            val recyclerView = viewBinding.root.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter gets a mutable copy of the list.
            recyclerView.adapter = object : DorlaLioBaseAdapter<LanguageBean>(R.layout.item_recycler_language_list, list.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: LanguageBean) {
                    val (icon, name) = languageRes(item.locale)
                    holder.setImageResource(R.id.ivIcon, icon)
                    holder.setText(R.id.tvText, name)
                    // The tick shows only on the row whose locale equals the current one.
                    holder.setVisible(R.id.ivSelect, item.locale == current)
                }
            }.apply {
                setOnItemClickListener { _, _, position ->
                    dismiss()
                    val locale = list[position].locale
                    // Any tap closes the dialog, but onSelected runs only for a non-null locale
                    // that differs from the current one.
                    if (locale != null && locale != current) onSelected(locale)
                }
            }
        }

        /**
         * Maps a locale code to its flag and name; an unknown or null code falls back to English.
         */
        private fun languageRes(locale: String?): Pair<Int, Int> = when (locale) {
            "zh_cn" -> R.mipmap.icon_cn to R.string.chinese_unmodifiable
            "km_kh" -> R.mipmap.icon_km to R.string.km_unmodifiable
            "lo_la" -> R.mipmap.language_lo to R.string.lo_unmodifiable
            "vi_vn" -> R.mipmap.language_vi to R.string.vi_unmodifiable
            else -> R.mipmap.icon_en to R.string.english_unmodifiable
        }
    }
}
