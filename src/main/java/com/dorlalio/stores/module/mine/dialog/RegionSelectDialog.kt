/*
 * Bottom dialog that walks the user down a country, province, city and district hierarchy and
 * hands the picked regions to a confirm callback. show() loads the whole flat region list from the
 * presenter, and initRegionBean gives each region a parentId string built from its index digits.
 * setListData filters that list by parentId into the single RecyclerView. currentPosition says
 * which level is listed: item clicks store the bean for that level, load its children and advance,
 * while the header views step back to an earlier level. personalPresenter must be set before
 * show(), otherwise nothing loads.
 */
package com.dorlalio.stores.module.mine.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.settle.RegionBean
import com.dorlalio.stores.databinding.DialogRegionSelectBinding
import com.dorlalio.stores.module.mine.personal.PersonalPresenter
import com.dorlalio.stores.utils.getScreenHeight
import com.dorlalio.stores.utils.toResString

/**
 * 选择地点
 */
class RegionSelectDialog(context: Context, regionCode: Long) :
    Dialog(context, R.style.bottom_dialog) {

    var personalPresenter: PersonalPresenter? = null
    var countryBean: RegionBean? = null
    var provinceBean: RegionBean? = null
    var cityBean: RegionBean? = null
    var districtBean: RegionBean? = null
    /**
     * Level shown in the list: 0 country, 1 province, 2 city, 3 district.
     */
    var currentPosition: Int = 0
    /**
     * True while the listed level still has entries to pick; confirm is ignored until a pick has
     * no children or a district is chosen.
     */
    var haveLevel: Boolean = false
    /**
     * First access inflates the binding and sets its root as the content view, replacing the
     * layout set at the start of init.
     */
    val bind: DialogRegionSelectBinding? by lazy {
        DialogRegionSelectBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val cityAdapter: CityAdapter by lazy { CityAdapter() }
    var allRegionBean: List<RegionBean>? = null

    //加入默认的国家
    var regionCode: Long = 0

    init {
        setContentView(R.layout.dialog_region_select)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Integer division first, so a 2400 px screen gives 800 * 2 = 1600 px.
        attributes?.height = getScreenHeight() / 3 * 2
        window?.attributes = attributes
        window?.setGravity(Gravity.BOTTOM)

        bind?.tvCancel?.setOnClickListener {
            dismiss()
        }
        bind?.tvConfirm?.setOnClickListener {
            if (haveLevel) return@setOnClickListener
            // Lower levels may be null, e.g. districtBean when the chosen city had no districts.
            confirmListener?.invoke(countryBean, provinceBean, cityBean, districtBean)
            dismiss()
        }
        initRecycler()
        bind?.provinceView?.setDefaultTop(context.getString(R.string.select_province))
        bind?.cityView?.setDefaultMiddle(context.getString(R.string.select_city))
        bind?.districtView?.setDefaultBottom(context.getString(R.string.select_distirct))

        // Returning to the country list clears every lower pick and restores the placeholder
        // texts.
        bind?.countryView?.setOnClickListener {
            if (countryBean == null) return@setOnClickListener
            provinceBean = null
            cityBean = null
            districtBean = null
            currentPosition = 0
            setListData("0")
            bind?.selectTips?.text = R.string.select_country.toResString()
            bind?.countryView?.setDefaultBottomLine()
            bind?.provinceView?.setDefaultMiddle(context.getString(R.string.select_province))
            bind?.cityView?.setDefaultMiddle(context.getString(R.string.select_city))
            bind?.districtView?.setDefaultBottom(context.getString(R.string.select_distirct))
        }
        bind?.provinceView?.setOnClickListener {
            if (countryBean == null) return@setOnClickListener
            currentPosition = 1
            // Provinces carry the country's first index digit as parentId, e.g. country index
            // [3,0,0,0] gives "3".
            setListData("${countryBean?.index!![0]}")
            bind?.selectTips?.text = R.string.select_province.toResString()
            bind?.provinceView?.setDefaultBottomLine()
            bind?.cityView?.setDefaultMiddle(context.getString(R.string.select_city))
            bind?.districtView?.setDefaultBottom(context.getString(R.string.select_distirct))
        }
        bind?.cityView?.setOnClickListener {
            if (provinceBean == null) return@setOnClickListener
            currentPosition = 2
            // Cities carry the first two digits, e.g. province index [3,5,0,0] gives "35".
            setListData("${provinceBean?.index!![0]}${provinceBean?.index!![1]}")
            bind?.selectTips?.text = R.string.select_city.toResString()
            bind?.districtView?.setDefaultBottom(context.getString(R.string.select_distirct))
        }
        this.regionCode = regionCode
    }

    var confirmListener: ((country: RegionBean?, province: RegionBean?, city: RegionBean?, district: RegionBean?) -> Unit)? =
        null

    /**
     * 设置对话框的监听
     */
    fun setDialogConfirmListener(l: (country: RegionBean?, province: RegionBean?, city: RegionBean?, district: RegionBean?) -> Unit) {
        this.confirmListener = l
    }

    private fun initRecycler() {
        bind?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = cityAdapter
        }
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            val any = adapter.data[position]
            val bean: RegionBean? = any as? RegionBean
            cityAdapter.setSelect(position)
            bean?.let { bean ->
                if (currentPosition < 3) {
                    // Joins the first three index digits and drops zeros, so country [3,0,0,0]
                    // gives "3" and province [3,5,0,0] gives "35", the parentIds that
                    // initRegionBean gives their children.
                    val parentId =
                        "${bean.index!![0]}${bean.index!![1]}${bean.index!![2]}".replace("0", "")
                    // Loaded before the when block, so haveLevel already tells whether the picked
                    // region has children.
                    setListData(parentId)
                }
                when (currentPosition) {
                    0 -> {
                        countryBean = bean
                        bind?.countryView?.setSelectTop(bean.name ?: "")
                        bind?.provinceView?.setSelectTopLine()
                        bind?.selectTips?.text = R.string.select_province.toResString()
                    }
                    1 -> {
                        provinceBean = bean
                        bind?.provinceView?.setSelectMiddle(bean.name ?: "")
                        bind?.cityView?.setSelectTopLine()
                        bind?.selectTips?.text = R.string.select_city.toResString()
                    }
                    2 -> {
                        cityBean = bean
                        bind?.cityView?.setSelectMiddle(bean.name ?: "")
                        bind?.districtView?.setSelectTopLine()
                        bind?.selectTips?.text = R.string.select_distirct.toResString()
                        // A newly picked city discards any district picked before.
                        districtBean = null
                    }
                    3 -> {
                        districtBean = bean
                        bind?.districtView?.setSelectMiddle(bean.name ?: "")
                        // District is the last level, so confirm is unlocked.
                        haveLevel = false
                    }
                }
                // Stays at 3, so further clicks only replace the district.
                if (currentPosition < 3) currentPosition += 1
            }
        }
    }

    override fun show() {
        super.show()
        if (personalPresenter == null) return
        // Requests level 0 and, in the callback, preselects the country whose region_code equals
        // the regionCode given to the constructor.
        personalPresenter!!.getCityList(0) {
            if (it.isNotEmpty()) {
                allRegionBean = initRegionBean(it)
                LogUtils.d(allRegionBean)
                allRegionBean?.forEach {
                    if (it.region_code == this.regionCode) {
                        countryBean = it
                    }
                    currentPosition = 1
                }
                // A region whose region_code equals regionCode opens on its provinces; without one
                // the list starts at the countries.
                if (countryBean == null) currentPosition = 0
                setListData(countryBean?.let { "${it.index!![0]}" } ?: "0")
            }
        }
    }

    /** 初始化所有region的数据 **/
    private fun initRegionBean(list: List<RegionBean>): List<RegionBean> {
        // The level is the position of the first zero after index[0]: [3,0,0,0] is a country with
        // parentId "0", [3,5,0,0] a province with "3", [3,5,2,0] a city with "35", [3,5,2,7] a
        // district with "352". The same list is changed in place and returned.
        list.forEach { regionBean ->
            regionBean.index?.let {
                if (it.isNotEmpty()) {
                    when {
                        it[1] == 0 -> regionBean.parentId = "0"  //第一级是国家
                        it[2] == 0 -> regionBean.parentId = "${it[0]}" //第二级是省级
                        it[3] == 0 -> regionBean.parentId = "${it[0]}${it[1]}"//第三级是市级
                        else -> regionBean.parentId = "${it[0]}${it[1]}${it[2]}"
                    }
                }
            }
        }
        return list
    }

    private fun setListData(parentId: String = "0") {
        LogUtils.d(parentId)
        val list = allRegionBean?.filter { it.parentId == parentId }
        LogUtils.d(list?.size, currentPosition)
        // An empty result means the current pick has no children, which unlocks confirm.
        haveLevel = !list.isNullOrEmpty()
        cityAdapter.setList(list)
        // Clears the highlight, since the old position refers to the previous list.
        cityAdapter.setSelect(-1)
    }

    /**
     * Highlights the row whose layout position equals selectPosition; -1 highlights none.
     */
    inner class CityAdapter :
        BaseQuickAdapter<RegionBean, BaseViewHolder>(R.layout.item_recycler_region_content) {

        var selectPosition: Int = -1

        override fun convert(holder: BaseViewHolder, item: RegionBean) {
            holder.setText(R.id.tvName, item.name)
            holder.getView<TextView>(R.id.tvName).isSelected =
                selectPosition == holder.layoutPosition
        }

        fun setSelect(position: Int) {
            selectPosition = position
            // Rebinds every row, so the previously highlighted row is cleared too.
            notifyDataSetChanged()
        }
    }
}
