/*
 * Creates or edits a product category, and the launch intent decides which: a bean under "data"
 * means edit, no bean means add. In edit mode the category is fetched again through the presenter,
 * and its fields fill the form. The three visibility options work as one single-choice group held
 * in the views' isSelected flags, and save reads those flags back. Picked times are kept as Dates
 * and turned into seconds since midnight when saving. A successful add or edit returns RESULT_OK
 * to the caller and closes the screen.
 */
package com.dorlalio.stores.module.store.product.category.detail

import android.app.Activity
import android.content.Intent
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.product.ProductCategoryBean
import com.dorlalio.stores.databinding.ActivityProductCategoryEditBinding
import com.dorlalio.stores.module.store.product.category.ProductsCategoryContract
import com.dorlalio.stores.module.store.product.category.ProductsCategoryPresenter
import com.dorlalio.stores.module.store.product.category.secondary.SecondaryCateListActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.formatHourTime
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CustomTimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ProductCategoryDetailActivity :
    DorlaLioActivity<ProductsCategoryContract.Presenter, ActivityProductCategoryEditBinding>(),
    ProductsCategoryContract.View {

    companion object {

        /**
         * Puts the bean under the "data" extra only when it is non-null, and initLogic reads the
         * same key, so leaving it out opens the screen in add mode.
         */
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            data: ProductCategoryBean? = null
        ) {
            val intent = Intent(activity, ProductCategoryDetailActivity::class.java)
            data?.let { intent.putExtra("data", it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var categoryBean: ProductCategoryBean? = null
    /**
     * Request code that lets onActivityResult recognise the return from the secondary category
     * list.
     */
    private val CODE_SECONDARY = 110
    private var isEdit: Boolean = false
    private var pvTime: TimePickerView? = null
    private var beginDate: Date? = null
    private var endDate: Date? = null
    private val TYPE_DATE_BEGIN = 1
    private val TYPE_DATE_END = 2

    /**
     * Both time fields share this value, and each pick overwrites it, so the next picker opens on
     * the last chosen time whichever field it was for.
     */
    private val selectedDate by lazy { Calendar.getInstance() }
    private val dateFormat by lazy { SimpleDateFormat("HH:mm") }

    override fun createPresenter(): ProductsCategoryContract.Presenter = ProductsCategoryPresenter(this)

    override fun createViewBinding(): ActivityProductCategoryEditBinding =
        ActivityProductCategoryEditBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        categoryBean = intent.getParcelableExtra("data")
        isEdit = categoryBean != null
        setTitleValue(if (isEdit) R.string.modify_category else R.string.add_category)
        getViewBinding()?.apply {
            // Sets the form to all day before any data arrives, and setData overrides this in edit
            // mode.
            updateSelectedItem(0)
            tvAllDay.setOnClickListener { updateSelectedItem(0) }
            tvCustom.setOnClickListener { updateSelectedItem(1) }
            tvNot.setOnClickListener { updateSelectedItem(2) }
            tvBeginTime.setOnClickListener { chooseDate(TYPE_DATE_BEGIN) }
            tvEndTime.setOnClickListener { chooseDate(TYPE_DATE_END) }
            tvSave.setOnClickListener { save() }
            tvName.setTitleName(R.string.category_name.toResString())
            // Retry runs the fetch again, and in add mode this does nothing because categoryBean
            // is null.
            multipleStatusView.setOnRetryClickListener { getData() }
            // Secondary categories can only be edited for existing categories of JHS stores
            if (DorlaLioUtils.getStoreInfo()?.isJhsStore() == true && isEdit) {
                llSecondaryCate.visible(true)
                tvEditSecondary.setOnClickListener {
                    SecondaryCateListActivity.startForResult(this@ProductCategoryDetailActivity, CODE_SECONDARY, categoryBean?.id)
                }
            } else {
                llSecondaryCate.visible(false)
            }
        }
    }

    // 0: all day, 1: custom time range, 2: not shown
    private fun updateSelectedItem(type: Int) {
        getViewBinding()?.apply {
            tvAllDay.isSelected = type == 0
            tvCustom.isSelected = type == 1
            tvNot.isSelected = type == 2
            llShowTime.visible(type == 1)
        }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        // Only edit mode loads anything, using the id of the bean passed in, and the fetched
        // category goes to setData.
        categoryBean?.let { presenter.getProductCategory(it.id, ::setData) }
    }

    private fun setData(productCategoryBean: ProductCategoryBean) {
        getViewBinding()?.apply {
            tvName.setMultiText(productCategoryBean.name)
            etSort.setText(productCategoryBean.priority?.toString())
            // All day takes precedence over not shown, and any other combination counts as a
            // custom range, which is the only case that displays the stored start and end times and
            // keeps them as the dates that save sends unless the user picks others.
            if (productCategoryBean.isShowAllDay()) {
                updateSelectedItem(0)
            } else if(productCategoryBean.isDoNotShow()){
                updateSelectedItem(2)
            }else{
                updateSelectedItem(1)
                tvBeginTime.text = productCategoryBean.start_time?.formatHourTime()
                tvEndTime.text = productCategoryBean.end_time?.formatHourTime()
                beginDate = productCategoryBean.start_time?.let { Date(70, 0, 1, (it / 3600).toInt(), (it % 3600 / 60).toInt()) }
                endDate = productCategoryBean.end_time?.let { Date(70, 0, 1, (it / 3600).toInt(), (it % 3600 / 60).toInt()) }
            }
        }
    }

    private fun chooseDate(type: Int) {
        pvTime = CustomTimePickerBuilder(this) { date, _ ->
            onSelectDate(type, date)
        }.needTimeSymbol()
            .setType(booleanArrayOf(false,false,false,true,true, false))
            .setLabel(null, null, null, "", "", null)
            .setDate(selectedDate)
            .build()
        pvTime?.show()
    }

    private fun onSelectDate(type: Int,date: Date){
        // The type picks which field receives the date, and for any other value only selectedDate
        // moves.
        if (type == TYPE_DATE_BEGIN) setBeginDate(date)
        if(type == TYPE_DATE_END) setEndDate(date)
        selectedDate.time = date
    }

    private fun setBeginDate(date: Date) {
        beginDate = date
        get().tvBeginTime.text = dateFormat.format(beginDate!!)
    }

    private fun setEndDate(date: Date){
        endDate = date
        get().tvEndTime.text = dateFormat.format(endDate!!)
    }

    private fun save() {
        val categoryName = get().tvName.multiText
        // If the multi-text is missing or its current text is empty, a toast is shown and nothing
        // is sent.
        if (categoryName == null || categoryName.currentText.isNullOrEmpty()) {
            showToast(R.string.spec_name)
            return
        }
        // Times are seconds since midnight, and both stay 0 when the not-shown option is selected.
        var beginTime = 0L
        var endTime = 0L
        if (get().tvAllDay.isSelected) {
            // All day covers the whole range from 0 to 60*60*24 = 86400 seconds.
            endTime  = 60L * 60 * 24
        } else if (get().tvCustom.isSelected) {
            LogUtils.d("----"+beginDate?.hours)
            // Only hour and minute count, so 09:30 gives 9*3600 + 30*60 = 34200, and a time neither
            // picked nor loaded adds 0.
            beginTime = ((beginDate?.hours ?: 0) * 60 * 60 + (beginDate?.minutes ?: 0) * 60).toLong()
            endTime = ((endDate?.hours ?: 0) * 60 * 60 + (endDate?.minutes ?: 0) * 60).toLong()
        }
        // The sort text is sent as typed, or as an empty string when absent, and is not parsed as
        // a number.
        val sort = get().etSort.text?.toString() ?: ""
        val params = hashMapOf(
            "name" to categoryName.toSimpleMap(),
            "priority" to sort,
            "start_time" to beginTime.toString(),
            "end_time" to endTime.toString()
        )
        if (isEdit) {
            // Editing adds the category id to the same payload, and on success both paths end in
            // onSaveProductCategoryResult.
            params["id"] = categoryBean?.id ?: ""
            presenter.editProductCategory(params){onSaveProductCategoryResult()}
        } else {
            presenter.addProductCategory(params){onSaveProductCategoryResult()}
        }
    }

    private fun onSaveProductCategoryResult(){
        showToast(R.string.save_success)
        // Tells the caller that started this screen with startForResult that the category changed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A change to the secondary categories marks the result OK without closing the screen, so
        // the caller sees a change even if the user leaves without saving.
        if (requestCode == CODE_SECONDARY && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
        }
    }
}
