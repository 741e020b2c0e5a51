/*
 * Shows one scrolling list of store orders, and a single integer "from" value picks both the
 * server path that is requested and the title the list shows. Settings arrive through fragment
 * arguments written by the nested Builder and read lazily. Refreshes run through requestDataList
 * and the presenter, and pages come back through resultCallBack into setDataList, which fills or
 * extends the adapter and posts the order count on EventBus. Marking an order ready runs in this
 * order: a dialog, a picture pick, an upload, then presenter.readyOrder2, with the chosen order
 * kept in operationOrderBean in between.
 */
package com.dorlalio.stores.module.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioFragment
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.common.SerializableMap
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.bean.order.OrderWrapBean
import com.dorlalio.stores.databinding.FragmentCommonOrderListBinding
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.common.upload.UploadContract
import com.dorlalio.stores.module.common.upload.UploadPresenter
import com.dorlalio.stores.module.order.adapter.CommonOrderAdapter
import com.dorlalio.stores.module.order.refund.RefundApplyActivity
import com.dorlalio.stores.module.order.refund.RefundDetailActivity
import com.dorlalio.stores.module.order.reply.ReplyUrgeOrderActivity
import com.dorlalio.stores.module.order.view.OrderOperationView
import com.dorlalio.stores.module.store.evaluate.detail.EvaluateDetailActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.buildUploadPath
import com.dorlalio.stores.utils.toResString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderCommonListFragment :
    DorlaLioFragment<OrderCommonContract.Presenter, FragmentCommonOrderListBinding>(),
    OrderCommonContract.OrderCommonBaseView,
    UploadContract.BaseUploadView {

    /**
     * Every lazy argument falls back to a default when arguments are absent, and the keys match
     * the ones written by Builder.build.
     */
    private val canRefresh by lazy { arguments?.getBoolean("value", false) ?: false }
    private val customTitle by lazy { arguments?.getString("title") ?: "" }
    private val lazyLoad by lazy { arguments?.getBoolean("data", false) ?: false }
    private val from by lazy { arguments?.getInt("from", FROM_DEFAULT) ?: FROM_DEFAULT }
    /**
     * Built on first use, so requireActivity only runs once the fragment is attached, either from
     * initRecyclerView or from buildRequestParams.
     */
    private val commonOrderAdapter by lazy {
        CommonOrderAdapter(requireActivity(), from).apply {
            setInitData(presenter)
            setEmptyView(
                View.inflate(
                    this@OrderCommonListFragment.context,
                    R.layout.layout_empty_order,
                    null
                )
            )
        }
    }
    /**
     * A copy of the caller's extra query parameters, or an empty map when none were passed.
     */
    private val baseParams by lazy {
        val map = HashMap<String, String>()
        (arguments?.getSerializable("params") as? SerializableMap)?.let {
            map.putAll(it.getMap())
        }
        map
    }
    /**
     * Guards against overlapping refreshes. It is set in requestDataList and cleared by
     * finishRefresh or by a first page arriving in setDataList.
     */
    private var isRefreshing = false
    private var keyWord: String? = null

    private val CODE_REPLY_URGE = 101
    private val CODE_REPLY_DEAL_REFUND = 102
    private val CODE_REPLY_REPLY_COMMENT = 103

    override fun createPresenter() = OrderCommonPresenter(this)

    override fun createViewBinding(): FragmentCommonOrderListBinding {
        return FragmentCommonOrderListBinding.inflate(layoutInflater)
    }

    /**
     * Ends both refresh and load-more animations, so the same call closes whichever gesture
     * started the request.
     */
    override fun finishRefresh() {
        super.finishRefresh()
        isRefreshing = false
        viewBinding?.commonOrderListRefresh?.apply {
            finishLoadMore()
            finishRefresh()
        }
    }

    override fun initLogic() {
        super.initLogic()
        initRefresh()
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        // When lazy loading is off, a refresh starts here, and onResume asks for another. The
        // isRefreshing guard drops that second call while the first is still in flight.
        lazyLoad.takeIf { !it }?.let {
            requestDataList(true)
        }
    }

    /**
     * Without canRefresh, neither pull-to-refresh nor load-more listeners are installed, so the
     * list only reloads through code paths.
     */
    private fun initRefresh() {
        get().commonOrderListRefresh.apply {
            if (canRefresh) {
                setEnableRefresh(true)
                setEnableAutoLoadMore(false)
                setOnRefreshListener { requestDataList(true) }
                setOnLoadMoreListener { requestDataList(false) }
            }
        }
    }

    private fun initRecyclerView() {
        get().commonOrderListContent.apply {
            layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = commonOrderAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }

    /**
     * An explicit title wins. Otherwise the source picks a string resource, and sources with no
     * mapping, such as FROM_ADVANCE or FROM_SEARCH, give an empty title.
     */
    val customTitleStr: String
        get() = if (customTitle.isNotEmpty()) {
            customTitle
        } else {
            val strId = when (from) {
                FROM_WAIT_RECEIVE -> R.string.wait_receive
                FROM_COOKING -> R.string.cooking
                FROM_TO_STORE_ORDER -> R.string.to_store_order
                FROM_REMINDERS -> R.string.reminders
                FROM_REFUND -> R.string.refund
                FROM_ORDER_ING -> R.string.deliverying
                FROM_COMPLETE, FROM_DATE_FILTER_COMPLETE -> R.string.completed
                FROM_CANCEL, FROM_DATE_FILTER_CANCEL -> R.string.canceled
                FROM_DELIVERED -> R.string.delivered
                else -> -1
            }
            if (strId == -1) {
                ""
            } else {
                strId.toResString()
            }
        }

    /**
     * Sources without their own path, such as FROM_EVALUATES, fall through to "0", the same as
     * FROM_DEFAULT.
     */
    private val apiPath: String
        get() {
            return when (from) {
                FROM_DEFAULT -> "0"
                FROM_WAIT_RECEIVE -> "1.1/order/order/list/waiting" //待出单商家接单
                FROM_COOKING -> "1.1/order/order/list/pickwaiting"   //待取餐 骑手接单
                FROM_TO_STORE_ORDER -> "1.1/order/order/list/deliveryself" // 到店订单
                FROM_REMINDERS -> "1.1/order/order/list/urge" // 催单订单
                FROM_REFUND -> "1.1/order/order/list/refund" // 退款订单
                FROM_ORDER_ING -> "1.1/order/order/list/ordering" // 配送中订单
                FROM_COMPLETE, FROM_DATE_FILTER_COMPLETE -> "1.0/order/order/list/complete" // 已完成订单
                FROM_DATE_FILTER_CANCEL, FROM_CANCEL -> "1.0/order/order/list/cancel" // 已取消订单
                FROM_ADVANCE -> "1.1/order/order/list/booking" // 预约订单
                FROM_SEARCH -> "1.0/order/order"
                FROM_DELIVERED -> "1.0/order/order/list/deliveried" // 已送达
                FROM_IM_SELECT_ORDER -> "1.0/talkor/order/list/takeaway" // IM选择订单
                else -> "0"
            }
        }

    /**
     * A refresh sends last_id "0", and paging sends the adapter's last order number. baseParams
     * are merged after last_id and path, so they can replace those keys, and a non-empty keyword
     * is applied last.
     */
    private fun buildRequestParams(isRefresh: Boolean = false): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["last_id"] = if (isRefresh) "0" else commonOrderAdapter.getLastOrderNo()
        params["path"] = apiPath
        if (baseParams.size > 0) {
            params.putAll(baseParams)
        }
        keyWord?.takeIf { it.isNotEmpty() }?.let {
            params["keyword"] = it
        }
        return params
    }

    /**
     * Every resume triggers a full refresh, so returning to the screen always reloads the first
     * page.
     */
    override fun onResume() {
        super.onResume()
        requestDataList(true)
        isFirstLoad = false
    }

    private var isFirstLoad = true

    fun onPageSelected() {
        requestDataList(true)
    }

    fun onPageHiddenChanged(hidden: Boolean) {
        if (!hidden) requestDataList(true)
    }

    /**
     * Only refreshes are deduplicated; load-more requests are always sent.
     */
    private fun requestDataList(isRefresh: Boolean) {
        if (isRefresh) {
            if (isRefreshing) {
                return
            } else {
                isRefreshing = true
            }
        }
        // A search with no keyword sends no request. It clears the list as an empty first page,
        // posts a count of 0, and disables load-more.
        if (from == FROM_SEARCH && (keyWord == null || keyWord!!.isEmpty())) {
            setDataList("0", null)
            finishRefresh()
            return
        }
        presenter.requestOrderList(from, buildRequestParams(isRefresh))
    }

    /**
     * obj1 and obj2 mean different things for each code. For code 1 they are the last_id that was
     * sent and the returned page.
     */
    override fun resultCallBack(what: Int, obj1: Any?, obj2: Any?) {
        when (what) {
            // 订单列表结果
            1 -> setDataList(obj1 as String, obj2 as? OrderWrapBean)
            // 出餐
            OrderOperationView.OP_READY -> onReadyOrder(obj1 as OrderBean)
            // 回复催单
            OrderOperationView.OP_URGE -> ReplyUrgeOrderActivity.startForResult(
                this,
                CODE_REPLY_URGE,
                obj1 as OrderBean
            )
            // 退款详情
            OrderOperationView.OP_REFUND -> {
                // obj2 is passed through as an Int alongside the order.
                RefundDetailActivity.startForResult(
                    this,
                    CODE_REPLY_DEAL_REFUND,
                    obj1 as OrderBean,
                    obj2 as Int
                )
            }
            // 申请退款
            OrderOperationView.OP_APPLY_REFUND ->
                RefundApplyActivity.startForResult(
                    this,
                    CODE_REPLY_DEAL_REFUND,
                    obj1 as OrderBean
                )
            // 回复评价
            OrderOperationView.OP_REPLY_COMMENT -> {
                // The order number must be non-null here, or the forced unwrap throws.
                val orderNo = (obj1 as OrderBean).order_no!!
                EvaluateDetailActivity.startForResult(this, CODE_REPLY_REPLY_COMMENT, orderNo)
            }
            // 延迟重新请求列表
            99 -> {
                get().commonOrderListRefresh.postDelayed({
                    // Waits 200 ms, posted on the refresh view, before reloading the first page.
                    requestDataList(true)
                }, 200)
            }
        }
    }

    /**
     * lastId "0" marks a first page, which replaces the adapter contents and releases the refresh
     * guard. Any other lastId appends, and a null page appends nothing.
     */
    private fun setDataList(lastId: String, data: OrderWrapBean?) {
        updateOrderCount(data)
        if (lastId == "0") {
            commonOrderAdapter.setList(data?.list)
            isRefreshing = false
        } else {
            data?.list?.let {
                commonOrderAdapter.addData(it)
            }
        }
        if (canRefresh) {
            // A full page means there may be more. For example, 20 items enables load-more, while
            // 7 items or a null page (counted as 0) disables it.
            val hasMoreData = data?.list?.size ?: 0 >= 20
            viewBinding?.commonOrderListRefresh?.setEnableLoadMore(hasMoreData)
        }
    }

    private fun updateOrderCount(data: OrderWrapBean?) {
        // Only six sources map to a tab index. Every other source still posts the event, with
        // index -1.
        val typeIndex = when (from) {
            FROM_WAIT_RECEIVE -> 0
            FROM_COOKING -> 1
            FROM_ORDER_ING -> 2
            FROM_TO_STORE_ORDER -> 3
            FROM_REMINDERS -> 4
            FROM_REFUND -> 5
            else -> -1
        }
        EventBus.getDefault().post(CommonEvent(CommonEvent.ORDER_COUNT).apply {
            this.typeIndex = typeIndex
            // The server total is used, not the size of the list, and it falls back to 0 when
            // there is no page.
            this.orderCount = data?.total ?: 0
        })
    }

    private var operationOrderBean: OrderBean? = null
    private fun onReadyOrder(orderBean: OrderBean) {
        // Kept so that uploadImageResult, which runs after the asynchronous pick and upload, knows
        // which order to mark ready.
        operationOrderBean = orderBean
        CommonSingleBtnDialog(requireContext())
            .setTitleTips(R.string.reminder)
            .setMsg(R.string.upload_order_ready_picture)
            .setRightClickListener {
                // The type value 2 comes back as the type argument of pictureResult.
                startPictureChoose(2, DefaultPictureChooseParams(1, true))
            }.show()
    }

    /**
     * Replacing the keyword always reloads from the first page, so results for an old keyword are
     * never extended.
     */
    fun initKeywordAndRefresh(keyWord: String?) {
        this.keyWord = keyWord
        requestDataList(true)
    }

    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        // A cancelled pick returns an empty list and nothing is uploaded. Otherwise only the first
        // image is used.
        if (data.isEmpty()) {
            return
        }
        val imageBean = data[0]
        LogUtils.d("-----imageUri: ${imageBean.imageUri}")
        uploadPresenter.uploadSingleImageByOSS(true, UploadResult().apply {
            file = imageBean.imageUri
            path = buildUploadPath("o/")
            name = imageBean.fileSuffix
        })
    }

    private val uploadPresenter by lazy { UploadPresenter(this) }
    override fun uploadImageResult(
        isSuccess: Boolean,
        uploadResultList: List<UploadResult>?,
        obj: Any?
    ) {
        // Each uploaded URL triggers its own readyOrder2 call for the same stored order. A failed
        // or empty upload does nothing.
        if (isSuccess && !uploadResultList.isNullOrEmpty()) {
            uploadResultList.forEach {
                LogUtils.d("-----uploadImageResult: ${it.url}")
                presenter.readyOrder2(operationOrderBean, it.url)
            }
        }
    }

    /**
     * Turns on EventBus registration in the base fragment, so onOrderEventResult receives
     * CommonEvent posts.
     */
    override fun needEventBus() = true

    @Subscribe
    fun onOrderEventResult(event: CommonEvent) {
        // Only NEW_ORDER_REFRESH is handled, and any other key is ignored.
        when (event.key) {
            CommonEvent.NEW_ORDER_REFRESH -> {
                // 自动接单且自动打印时刷新待出单列表，否则刷新待接单列表
                if (DorlaLioUtils.getAutomatic() && DorlaLioUtils.getAutoPrint()) {
                    if (from == FROM_COOKING) {
                        requestDataList(true)
                    }
                } else if (from == FROM_WAIT_RECEIVE) {
                    requestDataList(true)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code counts. An OK result from the urge reply, refund or comment screens
        // reloads the first page, and a cancelled result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            requestDataList(true)
        }
    }

    /**
     * Writes the arguments that the lazy fields read back. Refresh and lazy loading both default
     * to true.
     */
    class Builder {
        private var canRefresh = true
        private var lazyLoad = true
        private var from = FROM_DEFAULT
        private var title: String? = null
        private var params: SerializableMap? = null

        fun setCanRefresh(canRefresh: Boolean): Builder {
            this.canRefresh = canRefresh
            return this
        }

        fun setLazyLoad(lazyLoad: Boolean): Builder {
            this.lazyLoad = lazyLoad
            return this
        }

        fun setFrom(from: Int): Builder {
            this.from = from
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * A null map leaves any parameters set earlier unchanged. Otherwise the entries are
         * wrapped in a SerializableMap so they can be put in the Bundle.
         */
        fun setParams(params: Map<String, String>?): Builder {
            params?.let {
                this.params = SerializableMap()
                this.params!!.setMap(it)
            }
            return this
        }

        fun build(): OrderCommonListFragment {
            val fragment = OrderCommonListFragment()
            val args = Bundle()
            args.putBoolean("value", canRefresh)
            args.putBoolean("data", lazyLoad)
            args.putInt("from", from)
            // The title and params keys are written only when set, so the lazy readers fall back
            // to an empty title and an empty map.
            title?.let { args.putString("title", it) }
            params?.let { args.putSerializable("params", it) }
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        const val FROM_DEFAULT = 0 //默认值，什么都不干
        const val FROM_WAIT_RECEIVE = 1 //待接单
        const val FROM_COOKING = 2 //待出单
        const val FROM_TO_STORE_ORDER = 3 //到店订单
        const val FROM_REMINDERS = 4 //催单
        const val FROM_REFUND = 5 //退款
        const val FROM_ORDER_ING = 6 //进行中
        const val FROM_COMPLETE = 7 //已完成
        const val FROM_CANCEL = 8 //已取消
        const val FROM_ADVANCE = 9 //预采购
        const val FROM_SEARCH = 10 //搜索
        const val FROM_DATE_FILTER_COMPLETE = 11 //已完成(根据日期筛选)
        const val FROM_DATE_FILTER_CANCEL = 12 //已取消(根据日期筛选)
        const val FROM_DELIVERED = 13 //已送达
        const val FROM_EVALUATES = 14 //评论
        const val FROM_IM_SELECT_ORDER = 99 //即时通讯选择订单
        /**
         * True only for FROM_IM_SELECT_ORDER (99).
         */
        fun isFromImSelectOrder(from: Int) = from == FROM_IM_SELECT_ORDER
    }
}
