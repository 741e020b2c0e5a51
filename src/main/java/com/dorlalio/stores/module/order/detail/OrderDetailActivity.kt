/*
 * Shows one order's full detail screen. It reads the order number from intent extras or an app
 * link, fetches the order through OrderCommonPresenter, and can attach the rider's location before
 * storing the order in orderBean and redrawing every section in updateUI. Actions from child views
 * come back through resultCallBack, which opens dialogs or sub-screens; their results and onResume
 * both trigger a fresh fetch, and isRefreshing drops duplicates. Marking an order ready is a
 * chain: dialog, picture choice, upload, then readyOrder2 with the remembered operationOrderBean.
 * While the map is shown for a platform-delivered order, a 15-second poll moves the rider marker
 * or refetches when the order status changes.
 */
package com.dorlalio.stores.module.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.DefaultPictureChooseParams
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.common.UploadResult
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ActivityOrderDetailBinding
import com.dorlalio.stores.module.common.CommonContract
import com.dorlalio.stores.module.common.CommonPresenter
import com.dorlalio.stores.module.common.TipsInfoWindow
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.common.upload.UploadContract
import com.dorlalio.stores.module.common.upload.UploadPresenter
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonPresenter
import com.dorlalio.stores.module.order.refund.RefundApplyActivity
import com.dorlalio.stores.module.order.refund.RefundDetailActivity
import com.dorlalio.stores.module.order.reply.ReplyUrgeOrderActivity
import com.dorlalio.stores.module.order.view.OrderOperationView
import com.dorlalio.stores.module.order.view.OrderProductView
import com.dorlalio.stores.module.order.view.OrderTopInfoView
import com.dorlalio.stores.module.store.evaluate.detail.EvaluateDetailActivity
import com.dorlalio.stores.utils.DorlaLioAppLinkUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.buildUploadPath
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.isFastClick
import com.dorlalio.stores.utils.secondFormatTime
import com.dorlalio.stores.utils.setDrawable
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible
import com.dorlalio.stores.widget.CommonKeyValueView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Implements four view contracts so this one activity receives callbacks from its own presenter
 * and from the three lazily built helper presenters below.
 */
class OrderDetailActivity : DorlaLioActivity<OrderDetailContract.Presenter, ActivityOrderDetailBinding>(),
    OrderDetailContract.OrderDetailBaseView,
    OrderCommonContract.OrderCommonBaseView,
    UploadContract.BaseUploadView, CommonContract.View {

    companion object {
        /**
         * Puts the order number under "id" and the source under "from". The nullable Int is passed
         * as Serializable because putExtra has no overload that takes an Int?.
         */
        fun start(context: Context, orderNo: String, from: Int? = 0) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("id", orderNo)
            intent.putExtra("from", from as Serializable?)
            context.startActivity(intent)
        }
    }

    /**
     * Entry source handed to the child views when they redraw; it is reset to 0 after a refund
     * screen returns RESULT_OK.
     */
    private var from = 0
    private var orderNo = ""
    /**
     * Last order shown. updateUI, print and setPromotions all read it, and setData compares its
     * order number to decide whether to scroll.
     */
    private var orderBean: OrderBean? = null
    /**
     * Set when a refresh=true request starts and cleared in setData; while it is set, further
     * refresh=true requests are dropped.
     */
    private var isRefreshing = false
    /**
     * Order picked for the ready action. It is kept across the picture chooser and the upload so
     * that uploadImageResult can pass it to readyOrder2.
     */
    private var operationOrderBean: OrderBean? = null

    /**
     * Request codes for sub-screens. Any RESULT_OK reply triggers a refetch, and only
     * CODE_REPLY_DEAL_REFUND also resets from.
     */
    private val CODE_REPLY_URGE = 101
    private val CODE_REPLY_DEAL_REFUND = 102
    private val CODE_REPLY_REPLY_COMMENT = 103

    /**
     * Built on first use with this activity as its view; it does the fetching, printing and order
     * actions.
     */
    private val orderCommonPresenter by lazy {
        OrderCommonPresenter(this)
    }

    private val commonPresenter: CommonPresenter by lazy {
        CommonPresenter(this)
    }

    private val uploadPresenter: UploadContract.Presenter by lazy {
        UploadPresenter(this)
    }

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter(this)
    }

    override fun createViewBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    /**
     * Reuses this screen for a new order. A missing "from" extra keeps the current value, and the
     * app link's orderno query is used when "id" is absent. initData then closes the screen if the
     * number is still empty.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        orderNo = intent?.getStringExtra("id").orEmpty()
        from = intent?.getIntExtra("from", from) ?: from
        if (orderNo.isEmpty()) {
            orderNo = DorlaLioAppLinkUtils.getQueryParameterByIntent(intent, "orderno").orEmpty()
        }
        initData()
    }

    /**
     * Pull-to-refresh calls requestOrderDetail(false), which skips the isRefreshing guard, so a
     * manual pull is never dropped.
     */
    override fun initLogic() {
        super.initLogic()
        orderNo = intent.getStringExtra("id").orEmpty()
        from = intent.getIntExtra("from", from)
        if (orderNo.isEmpty()) {
            orderNo = DorlaLioAppLinkUtils.getQueryParameterByIntent(intent, "orderno").orEmpty()
        }
        setTitleValue(R.string.order_detail)
        viewBinding?.orderDetailRefreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                requestOrderDetail(false)
            }
        }
    }

    /**
     * With an empty order number the screen goes back instead of fetching.
     */
    override fun initData() {
        if (orderNo.isEmpty()) {
            back()
            return
        }
        requestOrderDetail(true)
    }

    /**
     * Stops both the refresh and load-more animations on the layout when the base class signals
     * completion.
     */
    override fun finishRefresh() {
        super.finishRefresh()
        viewBinding?.orderDetailRefreshLayout?.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    /**
     * A refresh=true call returns at once while another is pending, for example when
     * onActivityResult is followed by onResume. If the fetched order has a rider id above 0 (a
     * missing id counts as 0), the rider's location is fetched first and attached as riderInfo
     * before setData, so the screen gets the order and the location together.
     */
    private fun requestOrderDetail(refresh: Boolean) {
        if (refresh) {
            if (isRefreshing) return
            isRefreshing = true
        }
        orderCommonPresenter.requestOrderDetail(
            orderNo,
            refresh
        ) { _, bean ->
            if (bean?.rider_id ?: 0 > 0) {
                commonPresenter.rideLocation(bean!!.rider_id!!, bean.order_no) { rideLocationBean ->
                    bean.riderInfo = rideLocationBean
                    setData(bean)
                }
            } else {
                setData(bean)
            }
        }
    }

    private fun print() {
        orderCommonPresenter.printOrder(orderBean = orderBean)
    }

    /**
     * Dispatches action codes from child views. 1001 starts the ready flow, 1002 to 1005 open
     * sub-screens whose replies arrive in onActivityResult, and 99 refetches after a 100 ms delay
     * posted on the refresh layout.
     */
    override fun resultCallBack(what: Int, arg1: Any?, arg2: Any?) {
        when (what) {
            OrderOperationView.OP_READY -> {
                onReadyOrder(arg1 as OrderBean)
            }

            OrderOperationView.OP_URGE -> {
                ReplyUrgeOrderActivity.startForResult(this, CODE_REPLY_URGE, arg1 as OrderBean)
            }

            OrderOperationView.OP_REFUND -> {
                RefundDetailActivity.startForResult(
                    this,
                    CODE_REPLY_DEAL_REFUND,
                    arg1 as OrderBean,
                    arg2 as Int
                )
            }

            OrderOperationView.OP_APPLY_REFUND -> {
                RefundApplyActivity.startForResult(this, CODE_REPLY_DEAL_REFUND, arg1 as OrderBean)
            }

            OrderOperationView.OP_REPLY_COMMENT -> {
                EvaluateDetailActivity.startForResult(
                    this, CODE_REPLY_REPLY_COMMENT,
                    (arg1 as OrderBean).order_no!!
                )
            }

            99 -> {
                viewBinding?.orderDetailRefreshLayout?.let {
                    it.postDelayed({
                        requestOrderDetail(true)
                    }, 100)
                }
            }
        }
    }

    /**
     * Remembers the order, then opens the picture chooser when the dialog's right button is
     * tapped; the chosen picture arrives in pictureResult.
     */
    private fun onReadyOrder(orderBean: OrderBean) {
        this.operationOrderBean = orderBean
        CommonSingleBtnDialog(this)
            .setTitleTips(R.string.reminder)
            .setMsg(R.string.upload_order_ready_picture)
            .setRightClickListener {
                startPictureChoose(
                    2,
                    DefaultPictureChooseParams(
                        1,
                        true
                    )
                )
            }
            .show()
    }

    /**
     * Whether the map view reported itself as shown for the current order; riderLocation polls
     * only while this is true.
     */
    private var mapIsShowing = false

    /**
     * Clears the refresh guard, then scrolls to the top only when the order number differs from
     * the one shown, such as after onNewIntent with another order, so a plain refresh keeps the
     * scroll position.
     */
    private fun setData(data: OrderBean?) {
        isRefreshing = false
        if (data?.order_no != orderBean?.order_no) {
            viewBinding?.scrollView?.smoothScrollTo(0, 0)
        }
        orderBean = data
        updateUI()
    }

    /**
     * Redraws every section from orderBean. The print icon appears only when the order is neither
     * waiting nor cancelled; otherwise it is hidden.
     */
    private fun updateUI() {
        orderBean ?: return
        orderBean!!.apply {
            if (!isWaitOrder) {
                if (!isCancel) {
                    setRightIconAction(R.mipmap.icon_order_print) {
                        if (isFastClick()) return@setRightIconAction
                        print()
                    }
                } else {
                    hideRightIconAction()
                }
            } else {
                hideRightIconAction()
            }
        }
        viewBinding?.apply {
            tvTips.visible(false)
            if (orderBean!!.isDelivered) {
                tvTips.visible(true)
                tvTips.setText(R.string.tip_order_status_rider_delivered)
            }
            // This must run before riderLocation and the top info view, because both read
            // mapIsShowing.
            mapIsShowing = orderDetailMap.update(orderBean)
            riderLocation(orderBean!!)
            orderDetailTimeoutTips.updateUI(orderBean!!)
            orderTopInfoView.update(OrderTopInfoView.VIEW_DETAIL, orderBean!!, orderCommonPresenter, from, mapIsShowing)
            initProduct(orderBean!!)
            orderDetailBoxFee.updateValue(orderBean!!.formatPriceValue(orderBean!!.packing_fee))
            orderDetailVat.apply {
                // The VAT row is made visible only when both the VAT amount and the tax value are
                // above zero.
                if (orderBean!!.vat > 0f && orderBean!!.tax > 0f) {
                    visible(true)
                    updateKey(getString(R.string.format_vat, orderBean!!.formatTax()))
                    updateValue(orderBean!!.formatPriceValue(orderBean!!.vat))
                } else {
                    visible(false)
                }
            }
            orderDetailUserPayDeliveryFee.updateValue(orderBean!!.formatPriceValue(orderBean!!.delivery_fee))
            subTotal.updateValue(orderBean!!.formatPriceValue(orderBean!!.getSubTotalPrice()))
            setPromotions()
            payInfoView.update(orderBean, from, orderCommonPresenter)
            deliveryInfoView.update(1, orderBean!!, orderCommonPresenter, from)
            orderListItemOrderNo.text = orderBean!!.formatOrderNo()
            tvCopyOrderNo.setOnClickListener {
                DorlaLioUtils.copy(this@OrderDetailActivity, orderBean!!.order_no, true)
            }
            if (orderBean!!.isDeliverySelf) {
                tvReceiveTimeTitle.text = R.string.arrival_time.toResString()
            } else {
                tvReceiveTimeTitle.text = R.string.receive_time.toResString()
            }
            orderListItemReceiveTime.text = orderBean!!.getReceiveTimeOrArrivalTime()
            orderListItemOrderTime.text = orderBean!!.create_time.secondFormatTime()
            orderListItemPayMethod.text = orderBean!!.payTypeStr
            orderDetailDeliveryMethod.text = orderBean!!.getDeliveryTypeStr()
            val isCancel = orderBean!!.isCancel
            llCancelReason.visible(isCancel)
            tvCancelReason.text = orderBean!!.formatCancelReason()
            // The reason area is shown when the order is cancelled or when the refund tips view
            // reports that it is showing.
            val isShowRefundTips = orderDetailRefundTips.updateUI(from, orderBean!!, false)
            llReason.visible(isCancel || isShowRefundTips)
            // The bottom action bar is visible only when the operation view reports that it has
            // actions to show.
            val isOperationShow = operationView.initData(
                orderBean!!,
                from,
                OrderOperationView.VIEW_TYPE_DETAIL,
                orderCommonPresenter
            )
            llBottomAction.visible(isOperationShow)
        }
    }

    /**
     * When there are no bags, the product view is hidden.
     */
    private fun initProduct(orderBean: OrderBean) {
        if (orderBean.bags.isNullOrEmpty()) {
            viewBinding?.orderListItemProductInfoValue?.visible(false)
            return
        }
        viewBinding?.orderListItemProductInfoValue?.visible(true)
        viewBinding?.orderListItemProductInfoValue?.updateUI(
            orderBean.bagList(),
            orderBean.currency_code,
            orderBean.source_rate,
            OrderProductView.TYPE_DETAIL
        )
    }

    private fun showOrHideProduct(isShow: Boolean) {
        viewBinding?.orderListItemProductInfoValue?.visible(isShow)
    }

    /**
     * Rebuilds the discount rows in order: red packet, coupon, then each promotion, each shown as
     * a negative price. Their amounts are added with OperationUtils.sum for the total row. For
     * example, a red packet of 2.0, a coupon of 3.5 and one promotion of 1.5 give 7.0, shown as
     * minus that formatted price. The section is shown when a red packet or coupon exists or the
     * promotion list is non-empty.
     */
    private fun setPromotions() {
        orderBean ?: return
        val campaigns = orderBean!!.campaigns ?: return
        var isShowPromotions =
            campaigns.redpacket != null || campaigns.coupon != null
        if (!isShowPromotions) {
            isShowPromotions =
                !orderBean!!.getPromotionList().isNullOrEmpty()
        }
        viewBinding?.llPromotions?.visible(isShowPromotions)
        viewBinding?.dividerPromotions?.visible(isShowPromotions)
        viewBinding?.discountTotal?.visible(isShowPromotions)
        // Old rows are removed first so that a refresh does not stack duplicate rows.
        viewBinding?.llPromotions?.removeAllViews()
        var sum = 0.0
        if (campaigns.redpacket != null) {
            sum = OperationUtils.sum(sum, campaigns.redpacket!!.amount)
            viewBinding?.llPromotions?.apply {
                val redPacketKeyValueView = CommonKeyValueView(this@OrderDetailActivity)
                redPacketKeyValueView.updateKey(R.string.red_packets_deduction.toResString())
                redPacketKeyValueView.updateValue(
                    "-" + orderBean!!.formatPriceValue(
                        campaigns.redpacket!!.amount
                    )
                )
                addView(redPacketKeyValueView)
            }
        }
        if (campaigns.coupon != null) {
            sum = OperationUtils.sum(sum, campaigns.coupon!!.amount)
            viewBinding?.llPromotions?.apply {
                val couponKeyValueView = CommonKeyValueView(this@OrderDetailActivity)
                couponKeyValueView.updateKey(R.string.coupon.toResString())
                couponKeyValueView.updateValue(
                    "-" + orderBean!!.formatPriceValue(
                        campaigns.coupon!!.amount
                    )
                )
                addView(couponKeyValueView)
            }
        }
        orderBean!!.getPromotionList()?.forEach {
            sum = OperationUtils.sum(sum, it.finalAmount)
            viewBinding?.llPromotions?.apply {
                val promotionKeyValueView = CommonKeyValueView(this@OrderDetailActivity)
                promotionKeyValueView.updateKey(
                    it.getPromotionTitle(
                        deliveryFee = orderBean!!.delivery_fee
                    )
                )
                promotionKeyValueView.updateValue(
                    "-" + orderBean!!.formatPriceValue(
                        it.finalAmount
                    )
                )
                // A type 1 promotion whose amount differs from its show_amount gets a gray tips
                // icon on its key; tapping the key opens a popup with the explanatory text.
                if (it.type == 1 && it.amount != it.show_amount) {
                    promotionKeyValueView.getKeyView().apply {
                        setDrawable(3, R.mipmap.icon_tips_gray)
                        compoundDrawablePadding = dp(4f)
                        setOnClickListener {
                            TipsInfoWindow(this@OrderDetailActivity)
                                .setContentText(R.string.tip_order_promotion_first.toResString())
                                .show(this)
                        }
                    }
                }
                addView(promotionKeyValueView)
            }
        }
        if (isShowPromotions) {
            viewBinding?.discountTotal?.updateValue("-" + orderBean!!.formatPriceValue(sum))
        }
    }

    /**
     * Uses only the first picked image and uploads it under a path built from "o/"; an empty pick
     * does nothing.
     */
    override fun pictureResult(type: Int, data: List<ImageBean>) {
        super.pictureResult(type, data)
        if (data.isEmpty()) return
        val bean = data[0]
        LogUtils.d("-----imageUri: ${bean.imageUri}")
        uploadPresenter.uploadSingleImageByOSS(
            true,
            UploadResult().apply {
                file = bean.imageUri
                path = buildUploadPath("o/")
                name = bean.getFileName()
            }
        )
    }

    /**
     * Only on success is each uploaded URL sent with operationOrderBean to readyOrder2; a failed
     * upload does nothing further.
     */
    override fun uploadImageResult(
        isSuccess: Boolean,
        result: List<UploadResult>?,
        arg2: Any?
    ) {
        if (isSuccess) {
            result?.forEach {
                LogUtils.d("-----uploadImageResult: ${it.url}")
                orderCommonPresenter.readyOrder2(operationOrderBean, it.url)
            }
        }
    }

    /**
     * Time of the last handled tick. It outlives re-subscription, so a poll restarted soon after a
     * handled tick still waits out the gap.
     */
    private var pollingDisposable: Disposable? = null
    private var pollingTime = 0L
    /**
     * Only platform-delivered orders poll. The old subscription is disposed before the map check,
     * so a redraw that hides the map also stops polling.
     */
    private fun riderLocation(orderInfoBean: OrderBean) {
        pollingDisposable?.dispose()
        if (!orderInfoBean.isDeliveryPlatform) return
        if (!mapIsShowing) return
        // Ticks every 15 s, first after 15 s, delivered on the main thread; under backpressure
        // only the latest tick is kept.
        pollingDisposable = Flowable.interval(15, 15, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The 14500 ms threshold leaves 500 ms of slack: a tick 14.8 s after the last
                // handled one passes, while one at 14.2 s is skipped.
                val time = System.currentTimeMillis()
                // skip ticks that arrive sooner than the polling interval
                if (time - pollingTime < 14500) {
                    return@doOnNext
                }
                pollingTime = time
                commonPresenter.rideLocation(
                    orderInfoBean.rider_id,
                    orderInfoBean.order_no
                ) {
                    if (it == null) return@rideLocation
                    // A nonzero rider status that differs from the shown order's status triggers a
                    // full refetch, which restarts this poll through updateUI; otherwise only the
                    // rider marker moves.
                    if (it.order_status != 0 && it.order_status != orderInfoBean.status) {
                        requestOrderDetail(true)
                    } else {
                        viewBinding?.orderDetailMap?.updateRiderLocation(it)
                    }
                }
            }
            .subscribe({}, {})
    }

    /**
     * The map view needs each activity lifecycle callback forwarded to it; onCreate also passes on
     * the saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding?.orderDetailMap?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.orderDetailMap?.onResume()
        // Refetches on every resume so that returning from another screen shows current data; the
        // isRefreshing guard drops a call that overlaps one already pending.
        requestOrderDetail(true)
    }

    override fun onStart() {
        super.onStart()
        viewBinding?.orderDetailMap?.onStart()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.orderDetailMap?.onPause()
    }

    override fun onLowMemory() {
        viewBinding?.orderDetailMap?.onLowMemory()
    }

    override fun onStop() {
        super.onStop()
        viewBinding?.orderDetailMap?.onStop()
        // Polling stops while the screen is not visible; the refetch on the next resume redraws
        // through updateUI, which starts it again.
        pollingDisposable?.dispose()
    }

    override fun onDestroy() {
        viewBinding?.orderDetailMap?.onDestroy()
        pollingDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * After a refund screen returns RESULT_OK, from is reset to 0 before the refetch, so the
     * redraw hands 0 to the child views.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_REPLY_DEAL_REFUND) {
                from = 0
            }
            requestOrderDetail(true)
        }
    }
}
