/*
 * Edits a store application draft held in a StoreApply. The form is filled from the intent extra,
 * or from the saved draft when the extra is absent. Category and map location are picked in other
 * screens and come back through onActivityResult, while the region dialog writes straight into the
 * same applyBean. checkStatus gates the submit button and runs after every text change, pick
 * result and resume. Each pause copies the text fields into the draft and saves it, and submitting
 * hands the draft to StoreSetActivity.
 */
package com.dorlalio.stores.module.mine.set

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.category.Category
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.databinding.ActivityPersonalSetBinding
import com.dorlalio.stores.module.location.SelectLocationActivity
import com.dorlalio.stores.module.mine.dialog.RegionSelectDialog
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.module.mine.personal.PersonalPresenter
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.afterTextChanged
import com.dorlalio.stores.utils.toDoubleValue
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class PersonalSetActivity : DorlaLioActivity<PersonalContract.Presenter, ActivityPersonalSetBinding>(), PersonalContract.PersonalBaseView {
    companion object {
        /**
         * The two request codes are matched in onActivityResult to tell a category result from a
         * location result.
         */
        const val requestCode_sort = 1
        const val requestCode_location = 2

        @JvmOverloads
        @JvmStatic
        fun start(context: Context, applyInfo: StoreApply? = null) {
            // The bean goes under the "data" key, which initData reads back; a null applyInfo
            // makes initData fall back to the saved draft.
            var intent = Intent(context, PersonalSetActivity::class.java)
            intent.putExtra("data", applyInfo)
            context.startActivity(intent)
        }
    }

    /**
     * The draft shared by every listener and callback below; onPause creates an empty one if it is
     * still null.
     */
    private var applyBean: StoreApply? = null

    override fun createPresenter(): PersonalContract.Presenter {
        return PersonalPresenter(this)
    }

    override fun createViewBinding(): ActivityPersonalSetBinding {
        return ActivityPersonalSetBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleValue(R.string.title_base_infor)

        viewBinding?.setSort?.setOnClickListener {
            // The current main and secondary category ids are passed so the picker can start from
            // the existing selection.
            StoreCategoryActivity.start(this, requestCode_sort,
                        applyBean?.store_category_id,
                        applyBean?.second_store_category_ids)
        }
        viewBinding?.setRegion?.setOnClickListener { showRegionDialog(DorlaLioUtils.getRegionCode(0L)) }
        viewBinding?.setLocation?.setOnClickListener {
            SelectLocationActivity.startForResult(this, requestCode_location, applyBean?.lat, applyBean?.lng)
            // This runs as soon as the picker is launched, before any result arrives;
            // onActivityResult calls checkStatus again once the location is set.
            checkStatus()
        }
        viewBinding?.tvSubmit?.setOnClickListener {
            // The number is checked together with its country code, and an empty string stands in
            // when the mobile widget is missing.
            if (CommonUtils.isMobileNo(viewBinding?.setMobile?.getCountryCode() ?: "", viewBinding?.setMobile?.getMobile())) {
                applyBean?.name = viewBinding?.setStoreName?.getMultiText()
                applyBean?.contact = viewBinding?.setContacts?.getEditData()
                applyBean?.address = viewBinding?.setAddress?.getMultiText()
                applyBean?.area_code = viewBinding?.setMobile?.getCountryCode()
                applyBean?.mobile = viewBinding?.setMobile?.getMobile()
                StoreSetActivity.start(this, applyBean)
                // progress is set on this activity's applyBean only after StoreSetActivity has
                // been started with it.
                applyBean?.progress = 1
            } else {
                showToast(R.string.toast_mobile_correct.toResString())
            }
        }

        viewBinding?.setContacts?.bind?.inputEdit?.afterTextChanged { checkStatus() }
        viewBinding?.setMobile?.bind?.editContent?.afterTextChanged {
            viewBinding?.setMobile?.bind?.ivClear?.visible(it.isNotEmpty())
            checkStatus()
        }

        // An explicitly passed bean takes priority over the locally saved draft.
        applyBean = intent.getParcelableExtra("data")
        if (applyBean == null) applyBean = DorlaLioUtils.getStoreApply()
        LogUtils.d(applyBean)
        applyBean?.let {
            viewBinding?.setStoreName?.setInputTextValue(it.name)
            viewBinding?.setContacts?.setEditValue(it.contact)
            viewBinding?.setMobile?.setMobile(it.mobile)
            viewBinding?.setMobile?.setCountryCode(it.area_code)
            var sortText = it.formatCateName()
            // sortValue holds the text built on the last category pick and is used when
            // formatCateName gives nothing.
            if (sortText.isNullOrEmpty()) sortText = it.sortValue ?: ""
            viewBinding?.setSort?.setSelectShowText(sortText)
            var regionText = it.formatRegionInfo()
            if (regionText.isNullOrEmpty()) regionText = it.regionValue ?: ""
            viewBinding?.setRegion?.setSelectShowText(regionText)
            viewBinding?.setAddress?.setInputTextValue(it.address)
            viewBinding?.setLocation?.setSelectShowText(it.locationValue ?: "")
            // The reverse lookup runs only when both coordinates are above zero; otherwise the
            // stored locationValue text stays as shown.
            if ((it.lat ?: 0.0) > 0.0 && (it.lng ?: 0.0) > 0.0) {
                presenter.geocoding(it.lat ?: 0.0, it.lng ?: 0.0) {
                    // The looked-up address replaces the location text, and the button state is
                    // rechecked because that field counts toward it.
                    viewBinding?.setLocation?.setSelectShowText(it)
                    checkStatus()
                }
            }
            checkStatus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the text fields are copied here, because category, region and location were already
        // written into the bean when they were picked.
        if (applyBean == null) applyBean = StoreApply()
        applyBean?.name = viewBinding?.setStoreName?.getMultiText()
        applyBean?.contact = viewBinding?.setContacts?.getEditData()
        applyBean?.address = viewBinding?.setAddress?.getMultiText()
        applyBean?.area_code = viewBinding?.setMobile?.getCountryCode()
        applyBean?.mobile = viewBinding?.setMobile?.getMobile()
        DorlaLioUtils.saveStoreApply(applyBean!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, for example when the user backs out, leaves everything unchanged
        // and also skips the checkStatus call at the end.
        if (data == null) return
        when (requestCode) {
            requestCode_sort -> {
                // Builds the display text as main name, then a dash, then secondary names joined
                // by slashes: "Food", "Tea" and "Cake" give "Food-Tea/Cake".
                var buffer = StringBuffer()
                data.getParcelableExtra<Category>("id")?.let {
                    buffer.append(it.name?.currentText)
                    applyBean?.store_category_id = it.id
                }
                data.getParcelableArrayListExtra<Category>("data")?.let { secondCategories ->
                    var ids = ArrayList<String>()
                    if (secondCategories.isNotEmpty()) buffer.append("-")
                    secondCategories.forEachIndexed { index, secondCategory ->
                        buffer.append(secondCategory.name?.currentText)
                        if (index != secondCategories.size -1) buffer.append("/")
                        // Secondary ids are kept as strings in the order they were returned.
                        ids.add(secondCategory.id.toString())
                    }
                    applyBean?.second_store_category_ids = ids
                }
                applyBean?.sortValue = buffer.toString()
                viewBinding?.setSort?.setSelectShowText(buffer.toString())
            }

            requestCode_location -> {
                // latitude, longitude and address text
                var locationInfo = data.getStringArrayListExtra("data")
                LogUtils.d("--" + locationInfo)
                // The result must be exactly three strings in the order latitude, longitude,
                // address; any other size is ignored.
                if (locationInfo != null && locationInfo.size == 3) {
                    applyBean?.lat = locationInfo[0].toDoubleValue()
                    applyBean?.lng = locationInfo[1].toDoubleValue()
                    applyBean?.locationValue = locationInfo[2]
                    viewBinding?.setLocation?.setSelectShowText(locationInfo[2])
                }
            }

        }
        checkStatus()
    }

    override fun onResume() {
        super.onResume()
        checkStatus()
    }

    private fun showRegionDialog(regionCode: Long) {
        var dialog = RegionSelectDialog(this, regionCode)
        dialog.personalPresenter = presenter as? PersonalPresenter
        // Each non-null level overwrites region_code, so the deepest level given wins: a province
        // and a city with no county or street leave the city's code. The names are joined with no
        // separator.
        dialog.setDialogConfirmListener { provinceInfo, cityInfo, countyInfo, streetInfo ->
            var buffer = StringBuffer()
            provinceInfo?.let {
                buffer.append(it.name)
                applyBean?.region_code = it.region_code
            }
            cityInfo?.let {
                buffer.append(cityInfo.name)
                applyBean?.region_code = it.region_code
            }
            countyInfo?.let {
                buffer.append(countyInfo.name)
                applyBean?.region_code = it.region_code
            }
            streetInfo?.let {
                buffer.append(streetInfo.name)
                applyBean?.region_code = it.region_code
            }
            applyBean?.regionValue = buffer.toString()
            viewBinding?.setRegion?.setSelectShowText(buffer.toString())
        }
        dialog.show()
    }

    /**
     * The submit button is enabled only when all seven inputs are non-empty. The country code is
     * not checked here; it is validated only on submit together with the number.
     */
    fun checkStatus() {
        viewBinding?.tvSubmit?.let {
            it.isEnabled = (!viewBinding?.setStoreName?.getInputData().isNullOrEmpty() &&
                    !viewBinding?.setContacts?.getEditData().isNullOrEmpty() &&
                    !viewBinding?.setSort?.getInputData().isNullOrEmpty() &&
                    !viewBinding?.setAddress?.getInputData().isNullOrEmpty() &&
                    !viewBinding?.setLocation?.getInputData().isNullOrEmpty() &&
                    !viewBinding?.setRegion?.getInputData().isNullOrEmpty() &&
                    !viewBinding?.setMobile?.getMobile().isNullOrEmpty())
        }
    }
}
