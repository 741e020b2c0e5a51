package com.dorlalio.stores.module.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.operation_overview.OperationOverviewBean
import com.dorlalio.stores.databinding.FragmentStoreManagerBinding
import com.dorlalio.stores.databinding.ItemRecyclerStoreManagerMenuBinding
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.operation_overview.api.StoreAnalysisApiService
import com.dorlalio.stores.module.store.product.ProductsManageActivity
import com.dorlalio.stores.module.store.product.category.ProductsCategoryActivity
import com.dorlalio.stores.module.store.product.tags.ProductTagManageActivity
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import java.util.Calendar

/**
 * MainActivity's tab 2: today's turnover and order count, and the menu of the store's screens.
 */
class StoreManagerFragment : DorlaLioFragment<StoreManagerPresenter, FragmentStoreManagerBinding>(), BaseView {

    val menuItems = listOf(
        StoreManagerMenuItem(R.mipmap.icon_shop_manager, R.string.product_manage) { ProductsManageActivity.start(it) },
        StoreManagerMenuItem(R.mipmap.icon_shop_manager, R.string.manage_category) { ProductsCategoryActivity.start(it) },
        StoreManagerMenuItem(R.mipmap.icon_shop_manager, R.string.tag_manage) { ProductTagManageActivity.start(it) }
    )

    override fun createPresenter() = StoreManagerPresenter(this)

    override fun createViewBinding(): FragmentStoreManagerBinding = FragmentStoreManagerBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        get().storeManagerContentList.layoutManager = GridLayoutManager(context, 4)
        get().storeManagerContentList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = menuItems.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    ItemRecyclerStoreManagerMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = menuItems[position]
                ItemRecyclerStoreManagerMenuBinding.bind(holder.itemView).apply {
                    storeManagerMenuImg.setImageResource(item.iconRes)
                    storeManagerMenuTitle.setText(item.titleRes)
                    tvTip.text = null
                    root.setOnClickListener { item.open(it.context) }
                }
            }
        }
    }

    override fun initData() {
        getPresenter().todayOverview { overview ->
            viewBinding?.apply {
                storeManagerTurnoverValue.text = (overview?.amount ?: 0.0).toString()
                storeManagerOrderNumValue.text = (overview?.complete ?: 0).toString()
            }
        }
    }
}

/** Asks for today's overview (turnover, completed orders). */
class StoreManagerPresenter(v: BaseView) : BasePresenter<BaseView, BaseModel>(v, object : BaseModel {}) {
    fun todayOverview(callback: (OperationOverviewBean?) -> Unit) {
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis / 1000
        DorlaLioHttpManager.createService(StoreAnalysisApiService::class.java)
            .requestStoreTotalOverview(start, System.currentTimeMillis() / 1000)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<OperationOverviewBean>(false, false, mView) {
                override fun onSuccess(t: OperationOverviewBean?) = callback(t)
            })
    }
}
