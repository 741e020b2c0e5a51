/*
 * Fills the store tab. initLogic wires the fixed click targets and a four-column grid of
 * menuItems; each entry pairs a title and icon with a lambda that starts its screen. initData asks
 * the presenter for banners once, while onHiddenChanged asks for today's turnover and completed
 * order count whenever the tab becomes visible. StoreManagerPresenter runs both requests and hands
 * results back through plain callbacks, which write into viewBinding only while it exists. The
 * banner endpoint is declared in the presenter's own Api interface, and the overview endpoint
 * comes from StoreAnalysisApiService.
 */
package com.dorlalio.stores.module.store

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.common.BannerBean
import com.dorlalio.stores.bean.common.BannerWrapBean
import com.dorlalio.stores.bean.operation_overview.OperationOverviewBean
import com.dorlalio.stores.bean.store.StoreManagerMenuItem
import com.dorlalio.stores.databinding.FragmentStoreManagerBinding
import com.dorlalio.stores.databinding.ItemRecyclerStoreManagerMenuBinding
import com.dorlalio.stores.http.DorlaLioApiUrl
import com.dorlalio.stores.http.DorlaLioCommonObserver2
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.common.banner.DefaultBannerAdapter
import com.dorlalio.stores.module.operation_overview.OperationOverviewActivity
import com.dorlalio.stores.module.operation_overview.api.StoreAnalysisApiService
import com.dorlalio.stores.module.store.activity.list.StoreActivityListActivity
import com.dorlalio.stores.module.store.business.StoreBusinessHoursActivity
import com.dorlalio.stores.module.store.delivery.DeliverySettingsActivity
import com.dorlalio.stores.module.store.evaluate.EvaluateManageActivity
import com.dorlalio.stores.module.store.funds.FundsManageActivity
import com.dorlalio.stores.module.store.operation.OperationActivity
import com.dorlalio.stores.module.store.promotion.ShopShareActivity
import com.dorlalio.stores.module.store.set.StoreSetActivity
import com.dorlalio.stores.module.order.list.HistoryOrderActivity
import com.dorlalio.stores.module.store.product.ProductsManageActivity
import com.dorlalio.stores.module.store.product.category.ProductsCategoryActivity
import com.dorlalio.stores.module.store.product.tags.ProductTagManageActivity
import com.dorlalio.stores.utils.DorlaLioDateUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.formatPrimaryPriceValue
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.toLongValue
import com.dorlalio.drivers.utils.bindEventAndSchedulersThread
import com.zhpan.bannerview.BannerViewPager
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET

/**
 * MainActivity's tab 2: the store's banners, today's turnover and order count, and the menu of the store's screens.
 */
class StoreManagerFragment : DorlaLioFragment<StoreManagerPresenter, FragmentStoreManagerBinding>(), BaseView {

    /** The menu: each item (R.array.shop_manager names some of them) with the screen it opens. */
    val menuItems: List<Pair<StoreManagerMenuItem, (Context) -> Unit>> by lazy {
        // names is read by position, so items 6, 2 and 5 depend on the array's order, and an array
        // shorter than seven throws on the first read. That first read also needs resources, so
        // the fragment must be attached, as it is by the time the adapter calls getItemCount.
        val names = resources.getStringArray(R.array.shop_manager)
        // List order is grid order: with four columns the eleven items make two full rows and a
        // third row of three.
        listOf(
            StoreManagerMenuItem(R.string.product_manage, R.mipmap.icon_shop_manager) to { c: Context -> ProductsManageActivity.start(c) },
            StoreManagerMenuItem(R.string.manage_category, R.mipmap.icon_shop_manager) to { c: Context -> ProductsCategoryActivity.start(c) },
            StoreManagerMenuItem(R.string.tag_manage, R.mipmap.icon_shop_manager) to { c: Context -> ProductTagManageActivity.start(c) },
            StoreManagerMenuItem(R.string.title_adjust_price, R.mipmap.icon_shop_manager) to { c: Context -> OperationActivity.start(c) },
            StoreManagerMenuItem(R.string.title_store_set, R.mipmap.icon_shop_set) to { c: Context -> StoreSetActivity.start(c) },
            StoreManagerMenuItem(names[6], R.mipmap.icon_shop_nav) to { c: Context -> StoreBusinessHoursActivity.start(c) },
            StoreManagerMenuItem(R.string.store_delivery_info, R.mipmap.icon_send_cooperation) to { c: Context -> DeliverySettingsActivity.start(c) },
            StoreManagerMenuItem(names[2], R.mipmap.icon_eva_manager) to { c: Context -> EvaluateManageActivity.start(c) },
            StoreManagerMenuItem(R.string.title_store_activity, R.mipmap.icon_sport_manager) to { c: Context -> StoreActivityListActivity.start(c) },
            StoreManagerMenuItem(names[5], R.mipmap.icon_money_manager) to { c: Context -> FundsManageActivity.start(c) },
            StoreManagerMenuItem(R.string.share, R.mipmap.icon_send) to { c: Context -> ShopShareActivity.start(c) }
        )
    }

    override fun createPresenter() = StoreManagerPresenter(this)

    override fun createViewBinding(): FragmentStoreManagerBinding = FragmentStoreManagerBinding.inflate(layoutInflater)

    override fun initLogic() {
        // The base set-up runs first; the listeners and the grid are added after it.
        super.initLogic()
        get().clFunds.setOnClickListener { FundsManageActivity.start(it.context) }
        get().clOrder.setOnClickListener { HistoryOrderActivity.start(it.context) }
        get().tvOverView.setOnClickListener { OperationOverviewActivity.start(it.context) }
        get().storeManagerContentList.layoutManager = GridLayoutManager(context, 4)
        get().storeManagerContentList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The first call here builds the lazy menu.
            override fun getItemCount() = menuItems.size

            // The holder is an anonymous subclass that keeps only the root view; the item binding
            // is not stored in it.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    ItemRecyclerStoreManagerMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val (item, open) = menuItems[position]
                // bind looks up the child views again on every bind of a recycled holder.
                ItemRecyclerStoreManagerMenuBinding.bind(holder.itemView).apply {
                    storeManagerMenuImg.setImageResource(item.icon)
                    storeManagerMenuTitle.text = item.title
                    // The tip is cleared on every bind because holders are recycled, so text left
                    // in a reused view does not show on another item.
                    tvTip.text = null
                    // The listener is replaced on each bind, so a recycled view opens the screen
                    // of the position it now shows.
                    root.setOnClickListener { open(it.context) }
                }
            }
        }
    }

    /** Today's figures, asked each time the tab is shown (MainActivity adds it hidden; the amount's currency is kept by then). */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged runs only on show and hide changes, not on the first add, and only the
        // change to shown starts a request.
        if (!hidden) getPresenter().todayOverview { overview ->
            viewBinding?.apply {
                // A null overview shows a formatted 0.0 here and 0 orders below.
                storeManagerTurnoverValue.text = (overview?.amount ?: 0.0).formatPrimaryPriceValue()
                // complete is shown as a plain count, with no formatting.
                storeManagerOrderNumValue.text = (overview?.complete ?: 0).toString()
            }
        }
    }

    override fun initData() {
        // Banners are asked for only from initData, so showing the tab again does not reload them.
        getPresenter().banners { banners ->
            @Suppress("UNCHECKED_CAST")
            (viewBinding?.bannerView as? BannerViewPager<BannerBean>)?.apply {
                // A null or empty list hides the pager, but the adapter and create still run with
                // that list.
                isVisible = !banners.isNullOrEmpty()
                setAdapter(DefaultBannerAdapter(banners))
                // banner_rotation_time is in seconds, so a value of 5 becomes 5000 ms. A missing
                // config or field falls back to INTERVAL_BANNER.
                setInterval(DorlaLioUtils.getConfig()?.banner_rotation_time?.times(1000) ?: DorlaLioConstant.INTERVAL_BANNER)
                // create comes after the adapter and the interval have been set on the pager.
                create(banners)
            }
        }
    }
}

/** Asks for today's overview (turnover, completed orders) and the store's banners. */
class StoreManagerPresenter(v: BaseView) : BasePresenter<BaseView, BaseModel>(v, object : BaseModel {}) {
    fun todayOverview(callback: (OperationOverviewBean?) -> Unit) {
        // the day as the overview screen sends it (yyyyMMdd), start and end alike
        val today = secondFormatTime(System.currentTimeMillis() / 1000, DorlaLioDateUtils.defaultSimpleDateFormat3).toLongValue() ?: 0
        // The millisecond clock is divided by 1000 because secondFormatTime takes seconds. The
        // same day is sent as both start and end; if the text does not parse to a Long, 0 is sent
        // for both.
        DorlaLioHttpManager.createService(StoreAnalysisApiService::class.java)
            .requestStoreTotalOverview(today, today)
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<OperationOverviewBean>(false, false, mView) {
                // callback runs only from onSuccess, so after a failed request the tab keeps its
                // last figures. A null body is passed on as null.
                override fun onSuccess(t: OperationOverviewBean?) = callback(t)
            })
    }

    fun banners(callback: (List<BannerBean>?) -> Unit) {
        // This request goes through the presenter's own Api below, not the analysis service.
        DorlaLioHttpManager.createService(Api::class.java).bannerList()
            .bindEventAndSchedulersThread(mView)
            .subscribe(object : DorlaLioCommonObserver2<BannerWrapBean>(false, false, mView) {
                // Only the store banner list inside the wrapper is passed on; a null wrapper gives
                // null, and initData then hides the pager.
                override fun onSuccess(t: BannerWrapBean?) = callback(t?.storeBannerList)
            })
    }

    interface Api {
        /**
         * The endpoint returns the raw body, which the BannerWrapBean-typed observer above turns
         * into the wrapper.
         */
        @GET(DorlaLioApiUrl.BANNER_LIST)
        fun bannerList(): Observable<ResponseBody>
    }
}
