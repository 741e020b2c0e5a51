/*
 * Lets the user enter one text, or two texts side by side, for each of several languages, and
 * posts the result on EventBus when saved. start() packs the id, mode, existing texts and labels
 * into Intent extras. initLogic() reads them and builds the list, and initData() creates one row
 * per language that already has text, with the current language first. The Adapter binds each
 * StoreInputBean row and writes edits straight back into it through TextWatchers. onSave() checks
 * the rows by position, builds MultiStringBean values from dataList, posts a StoreInputEvent and
 * finishes.
 */
package com.dorlalio.stores.module.common

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioBaseAdapter
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.CommonListBean
import com.dorlalio.stores.bean.common.LanguageBean
import com.dorlalio.stores.bean.common.MultiStringBean
import com.dorlalio.stores.bean.common.StoreInputBean
import com.dorlalio.stores.bean.common.StoreInputEvent
import com.dorlalio.stores.databinding.ActivityStoreInputBinding
import com.dorlalio.stores.module.common.dialog.CommonListDialog
import com.dorlalio.stores.module.common.mvp.DefaultMvpPresenter
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import org.greenrobot.eventbus.EventBus

class StoreInputActivity : DorlaLioActivity<DefaultMvpPresenter, ActivityStoreInputBinding>() {

    /**
     * One row per language. The adapter receives this list at construction and again in
     * refreshList(). Delete, add-language and initData all change it and then call refreshList().
     */
    private val dataList = ArrayList<StoreInputBean>()
    /**
     * Read from the "id" extra (empty string if missing) and sent back unchanged in the
     * StoreInputEvent.
     */
    private lateinit var uniqueStr: String
    /**
     * When 1, this selects the product row layout with a second input. It also turns on content2
     * handling and the key cross-check in onSave().
     */
    private var from: Int = 0
    /**
     * When true, onSave() also requires non-blank content in the second and third rows, chosen by
     * list position.
     */
    private var requireAll: Boolean = false//判断是否是必填
    private var hasContent2: Boolean = false//是否存在内容2

    override fun createPresenter(): DefaultMvpPresenter {
        return DefaultMvpPresenter(this)
    }

    override fun createViewBinding(): ActivityStoreInputBinding {
        return ActivityStoreInputBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        uniqueStr = intent.getStringExtra("id") ?: ""
        requireAll = intent.getBooleanExtra("status", false)
        // Passing the current value (0) as the default keeps mode 0 when the extra is absent.
        from = intent.getIntExtra("from", from)
        hasContent2 = from == 1
        setTitleValue(intent.getStringExtra("title") ?: R.string.title_and_name.toResString())
        // The description view is only overwritten when a non-empty text was passed; otherwise the
        // layout's own text stays.
        intent.getStringExtra("params").let {
            if (!it.isNullOrEmpty()) {
                get().tvDescribe.text = it
            }
        }
        setRightView(R.string.btn_save) { onSave() }
        initRecycler()
        get().tvAddLanguage.setOnClickListener { addLanguage() }
    }

    private lateinit var listAdapter: Adapter
    private var footView: View? = null
    /**
     * Builds the footer with its own add-language button and picks the row layout from the mode.
     * It also wires row deletion.
     */
    private fun initRecycler() {
        val context = this
        footView =
            LayoutInflater.from(context).inflate(R.layout.view_add_language_footer, null).apply {
                // Hidden at first; refreshList() decides visibility once rows exist.
                visible(this, false)
                findViewById<View>(R.id.tvAddLanguage).setOnClickListener { addLanguage() }
            }
        val layoutManager = LinearLayoutManager(context)
        val itemDecoration = object : RecyclerView.ItemDecoration() {}
        val layout =
            if (from == 1) R.layout.item_recycler_store_input_product else R.layout.item_recycler_store_input
        listAdapter = Adapter(layout).apply {
            addChildClickViewIds(R.id.tvDelete)
            // The position indexes dataList directly, because the footer sits after all item rows.
            // refreshList() then re-sets the data and re-checks the footer.
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvDelete) {
                    dataList.removeAt(position)
                    refreshList()
                }
            }
            addFooterView(footView!!)
        }
        get().recyclerView.apply {
            this.layoutManager = layoutManager
            this.addItemDecoration(itemDecoration)
            this.adapter = listAdapter
        }
    }

    /**
     * Builds the starting rows. Example: current language en_us, language list [zh_cn, en_us,
     * km_kh], data has zhCN="A" and enUS="B". tempLanguage becomes [en_us, zh_cn, km_kh], giving
     * rows en_us("B"), then zh_cn("A"). km_kh gets no row because neither text has it.
     */
    override fun initData() {
        val multiText = intent.getParcelableExtra<MultiStringBean>("data")
        val multiText2 = intent.getParcelableExtra<MultiStringBean>("data2")
        val curLanguage = DorlaLioLanguageUtils.getLanguage(this)
        // With no texts passed at all, only one blank row for the current language is shown.
        if (multiText == null && multiText2 == null) {
            addListItem(curLanguage, null, null)
        } else {
            //当前语言排在首位，其余按语言列表顺序
            var checkList = DorlaLioUtils.getLanguageList()
            if (checkList.isEmpty()) {
                checkList = DorlaLioConstant.defaultLanguageList
            }
            val tempLanguage = ArrayList<LanguageBean>()
            checkList.forEach {
                // Inserting at index 0 moves the current language to the front while the others
                // keep list order.
                if (it.locale == curLanguage) tempLanguage.add(0, it) else tempLanguage.add(it)
            }
            // A language gets a row if either the first or the second text for it is non-empty.
            // Locales outside these five cases produce no row.
            tempLanguage.forEach { bean ->
                when (bean.locale) {
                    "zh_cn" -> if (!multiText?.zhCN.isNullOrEmpty() || (multiText2 != null && !multiText2.zhCN.isNullOrEmpty())) addListItem(
                        "zh_cn", multiText?.zhCN, multiText2?.zhCN
                    )
                    "en_us" -> if (!multiText?.enUS.isNullOrEmpty() || (multiText2 != null && !multiText2.enUS.isNullOrEmpty())) addListItem(
                        "en_us", multiText?.enUS, multiText2?.enUS
                    )
                    "km_kh" -> if (!multiText?.kmKH.isNullOrEmpty() || (multiText2 != null && !multiText2.kmKH.isNullOrEmpty())) addListItem(
                        "km_kh", multiText?.kmKH, multiText2?.kmKH
                    )
                    "vi_vn" -> if (!multiText?.viVn.isNullOrEmpty() || (multiText2 != null && !multiText2.viVn.isNullOrEmpty())) addListItem(
                        "vi_vn", multiText?.viVn, multiText2?.viVn
                    )
                    "lo_la" -> if (!multiText?.loLa.isNullOrEmpty() || (multiText2 != null && !multiText2.loLa.isNullOrEmpty())) addListItem(
                        "lo_la", multiText?.loLa, multiText2?.loLa
                    )
                }
            }
        }
        // Guarantees at least one row, since onSave() always reads row 0.
        if (dataList.isEmpty()) addListItem(curLanguage, null, null)
        refreshList()
    }

    /**
     * The title depends on the language code and stays empty for an unknown code. Null contents
     * become "". Every row gets the same hint, which is also the toast shown when that row is
     * empty.
     */
    private fun addListItem(language: String, content: String?, content2: String?) {
        var title = ""
        if (language == "zh_cn") title = R.string.title_cn.toResString() else if (language == "en_us") title =
            R.string.title_en.toResString() else if (language == "km_kh") title =
            R.string.title_km.toResString() else if (language == "vi_vn") title =
            R.string.language_vi.toResString() else if (language == "lo_la") title =
            R.string.language_lo.toResString()
        val hint = R.string.please_input.toResString()
        dataList.add(StoreInputBean(language, content ?: "", content2 ?: "", title, hint))
    }

    /**
     * The footer is shown while there are fewer rows than supported languages. For example, with 5
     * supported and 3 rows it is visible; with 5 rows it is hidden.
     */
    private fun refreshList() {
        listAdapter.setList(dataList)
        footView?.apply {
            visible(this, dataList.size < DorlaLioConstant.supportLanguage.size)
        }
    }

    /**
     * Lists the display names of supported languages, minus those that already have a row. The
     * chosen name is mapped back to a code by comparing it with the same resource strings.
     */
    private fun addLanguage() {
        val list = arrayListOf<String>().apply {
            for (s in DorlaLioConstant.supportLanguage) {
                when (s) {
                    "zh_cn" -> add(R.string.chinese.toResString())
                    "en_us" -> add(R.string.english.toResString())
                    "km_kh" -> add(R.string.km.toResString())
                    "vi_vn" -> add(R.string.language_vi.toResString())
                    "lo_la" -> add(R.string.language_lo.toResString())
                }
            }
            for (bean in dataList) {
                when (bean.language) {
                    "zh_cn" -> remove(R.string.chinese.toResString())
                    "en_us" -> remove(R.string.english.toResString())
                    "km_kh" -> remove(R.string.km.toResString())
                    "vi_vn" -> remove(R.string.language_vi.toResString())
                    "lo_la" -> remove(R.string.language_lo.toResString())
                }
            }
        }
        val bean = CommonListBean(getString(R.string.add_language), list.toTypedArray())
        CommonListDialog(this, bean).setItemOnClick { _, select ->
            if (select == R.string.chinese.toResString()) {
                addListItem("zh_cn", "", "")
            } else if (select == R.string.english.toResString()) {
                addListItem("en_us", "", "")
            } else if (select == R.string.km.toResString()) {
                addListItem("km_kh", "", "")
            } else if (select == R.string.language_vi.toResString()) {
                addListItem("vi_vn", "", "")
            } else if (select == R.string.language_lo.toResString()) {
                addListItem("lo_la", "", "")
            }
            // Runs even if the selection matched no name; in that case no row is added.
            refreshList()
        }.show()
    }

    /**
     * Row 0 must be non-blank. That row is the current language or the first language found in the
     * data.
     */
    private fun onSave() {
        if (listAdapter.data[0].content.trim().isBlank()) {
            showToast(listAdapter.data[0].emptyTip)
            return
        }
        if (requireAll) if (listAdapter.data[1].content.isBlank()) {
            showToast(listAdapter.data[1].emptyTip)
            return
        }
        if (requireAll) if (listAdapter.data[2].content.trim().isBlank()) {
            showToast(listAdapter.data[2].emptyTip)
            return
        }
        // Only languages that have a row are assigned, each with trimmed content. Languages
        // without a row are not set here.
        val multiText = MultiStringBean()
        dataList.forEach {
            when (it.language) {
                "zh_cn" -> multiText.zhCN = it.content.trim()
                "en_us" -> multiText.enUS = it.content.trim()
                "km_kh" -> multiText.kmKH = it.content.trim()
                "vi_vn" -> multiText.viVn = it.content.trim()
                "lo_la" -> multiText.loLa = it.content.trim()
            }
        }
        var multiText2: MultiStringBean? = null
        // The second bean is built only in mode 1, from content2 of the same rows.
        if (hasContent2) {
            multiText2 = MultiStringBean()
            dataList.forEach {
                when (it.language) {
                    "zh_cn" -> multiText2.zhCN = it.content2.trim()
                    "en_us" -> multiText2.enUS = it.content2.trim()
                    "km_kh" -> multiText2.kmKH = it.content2.trim()
                    "vi_vn" -> multiText2.viVn = it.content2.trim()
                    "lo_la" -> multiText2.loLa = it.content2.trim()
                }
            }
        }
        // Each key returned by multiText2.toSimpleMap() must also be present in
        // multiText.toSimpleMap(). If one is missing, a toast appears and the screen stays open
        // without posting.
        if (from == 1 && multiText2 != null) {
            multiText2.toSimpleMap()?.let { map ->
                for ((k) in map) {
                    if (!multiText.toSimpleMap().containsKey(k)) {
                        showToast(R.string.tips_not_fill_complete)
                        return
                    }
                }
            }
        }
        // Receivers tell results apart by uniqueStr. finish() comes after the post, so the screen
        // closes only on a successful save.
        EventBus.getDefault().post(StoreInputEvent(uniqueStr, multiText, multiText2))
        finish()
    }

    /**
     * Binds a StoreInputBean to a row and keeps the row's inputs and the bean in sync while views
     * are recycled.
     */
    inner class Adapter(layoutId: Int) :
        DorlaLioBaseAdapter<StoreInputBean>(layoutId, dataList) {
        var canDel: Boolean = false
        override fun convert(holder: BaseViewHolder, item: StoreInputBean) {
            // Recomputed on every bind. The delete button shows only with more than one row, so
            // the last remaining row cannot be removed.
            canDel = data.size > 1
            holder.getView<TextView>(R.id.tvTitle).text = item.title
            // getViewOrNull skips layouts that have no delete view.
            holder.getViewOrNull<TextView>(R.id.tvDelete)?.apply {
                visible(this, canDel)
            }
            holder.getView<EditText>(R.id.etContent).apply {
                // The previous watcher, kept in the tag, must be removed before setText. Otherwise
                // filling a recycled view would fire the old watcher and overwrite the item it was
                // bound to before.
                if (tag != null) removeTextChangedListener(tag as? TextWatcher)
                hint = item.emptyTip
                // Shows trimmed text and moves the caret to the end. Empty content clears the
                // field so recycled text does not linger.
                if (item.content.isNotEmpty()) {
                    setText(item.content.trim())
                    this.setSelection(this.text.length)
                } else setText(null)
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Stores the raw text; trimming happens later in onSave().
                    override fun afterTextChanged(s: Editable?) {
                        item.content = s?.toString() ?: ""
                    }
                }
                addTextChangedListener(watcher)
                tag = watcher
            }
            // Only present in layouts with a second input; when absent, content2 is never edited
            // here and stays as loaded.
            holder.getViewOrNull<EditText>(R.id.etContent2)?.apply {
                if (tag != null) removeTextChangedListener(tag as? TextWatcher)
                hint = item.emptyTip
                if (item.content2.isNotEmpty()) {
                    setText(item.content2.trim())
                    this.setSelection(this.text.length)
                } else setText(null)
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        item.content2 = s?.toString() ?: ""
                    }
                }
                addTextChangedListener(watcher)
                tag = watcher
            }
        }
    }

    companion object {
        /**
         * Only non-empty title and describe values, and a true requireAll, are put into the
         * Intent. The screen falls back to its defaults for anything missing.
         */
        fun start(
            context: Context,
            uniqueStr: String,
            from: Int,
            multiText: MultiStringBean?,
            multiText2: MultiStringBean?,
            title: String? = null,
            describe: String? = null,
            requireAll: Boolean? = false
        ) {
            val intent = Intent(context, StoreInputActivity::class.java)
            intent.putExtra("id", uniqueStr)
            intent.putExtra("from", from)
            if (multiText != null) intent.putExtra("data", multiText)
            if (multiText2 != null) intent.putExtra("data2", multiText2)
            if (!title.isNullOrEmpty()) intent.putExtra("title", title)
            if (!describe.isNullOrEmpty()) intent.putExtra("params", describe)
            // A null requireAll is treated the same as false.
            if (requireAll == true) intent.putExtra("status", true)
            context.startActivity(intent)
        }
    }

}
