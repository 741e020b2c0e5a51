/*
 * Binds the customer part of an order card: name, new-user tag, order-count badge, address and
 * store-to-user distance, plus the print, route-guide and contact icons. update first saves the
 * order and presenter in fields, because the private observe helpers read those fields, and their
 * click listeners read them again when tapped. When the card is shown inside the IM order picker,
 * the whole action row is hidden and no listener is attached. Otherwise the guide and contact
 * icons are set up, and the print icon too when viewType is 0. Taps go to the presenter, or open
 * DeliveryRoutesActivity for the route.
 */
package com.dorlalio.stores.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ViewOrderCustomerInfoBinding
import com.dorlalio.stores.module.order.OrderCommonContract
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.module.order.routes.DeliveryRoutesActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.isFastClick
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class OrderDeliveryInfoView : LinearLayout {

    /**
     * The order from the most recent update; click listeners read this field when tapped, so they
     * act on whatever order was bound last.
     */
    private var orderBean: OrderBean? = null

    private var orderCommonPresenter: OrderCommonContract.Presenter? = null

    private var from: Int = 0

    private val viewBinding: ViewOrderCustomerInfoBinding

    constructor(context: Context) : super(context) {
        // Inflating with this as parent attaches the layout straight into this LinearLayout; the
        // other constructors repeat the same setup.
        viewBinding = ViewOrderCustomerInfoBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        viewBinding = ViewOrderCustomerInfoBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        viewBinding = ViewOrderCustomerInfoBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    /**
     * Call on every bind; the presenter may be null, in which case print and contact taps do
     * nothing.
     */
    fun update(viewType: Int, orderBean: OrderBean, presenter: OrderCommonContract.Presenter?, from: Int) {
        this.from = from
        this.orderBean = orderBean
        this.orderCommonPresenter = presenter
        viewBinding.run {
            // In the IM order picker only the customer details are shown, so none of the observe
            // helpers run.
            if (OrderCommonListFragment.isFromImSelectOrder(from)) {
                llOp.visible(false)
            } else {
                ivPrint.visible(false)
                ivGuide.visible(false)
                // Only viewType 0 gets a print icon; any other value skips observePrint.
                if (viewType == 0) {
                    observePrint()
                }
                observeGuide()
                observeContact()
            }
            val userAddressBean = orderBean.user_address
            orderListItemUserName.text = userAddressBean?.getNameStr()
            tvNewUser.visible(orderBean.isNewUser())
            // order_times of 0 hides both the triangle and the count; 3 shows both, with the count
            // formatted through format_order_times.
            ivOrderNumTri.visible(orderBean.order_times > 0)
            tvOrderNum.visible(orderBean.order_times > 0)
            tvOrderNum.text = toResString(R.string.format_order_times, orderBean.order_times)
            val address = orderBean.formatAddress()
            // A null address sets an empty string, which replaces any text left from an earlier
            // bind.
            orderListItemPickAddress.text = address ?: ""
            // Self-delivery orders hide the distance field.
            orderListItemDistance.visible(!orderBean.isDeliverySelf)
            orderListItemDistance.text = orderBean.distanceForStoreToUser
        }
    }

    private fun observePrint() {
        if (orderBean == null) return
        if (orderBean!!.isCancel || orderBean!!.isWaitOrder) return // 取消和等待通过不显示打印图标
        viewBinding.ivPrint.visible(true)
        viewBinding.ivPrint.setOnClickListener {
            // isFastClick drops rapid repeat taps so one tap sends one print request.
            if (isFastClick()) return@setOnClickListener
            orderCommonPresenter?.printOrder(orderBean = orderBean)
        }
    }

    private fun observeGuide() {
        if (orderBean == null) return
        // A route needs a user address, and self-delivery orders get no guide icon.
        if (orderBean!!.isDeliverySelf || orderBean!!.user_address == null) return
        viewBinding.ivGuide.visible(true)
        viewBinding.ivGuide.setOnClickListener { DeliveryRoutesActivity.start(context, orderBean!!.user_address!!) }
    }

    private fun observeContact() {
        // 判断设备是否支持电话服务，如果不支持则不显示拨号按钮
        if (!DorlaLioUtils.isTelephonyEnabled(context)) {
            viewBinding.ivContact.visible(false)
            return
        }

        if (orderBean == null) return
        // Contact shows only while waiting for delivery, readying, taking, delivering, delivered
        // or complete; any other state hides it.
        if (!orderBean!!.isWaitDelivery && !orderBean!!.isReadying && !orderBean!!.isTaking &&
            !orderBean!!.isDelivering && !orderBean!!.isDelivered && !orderBean!!.isComplete
        ) {
            viewBinding.ivContact.visible(false)
            return
        }
        viewBinding.ivContact.visible(true)
        viewBinding.ivContact.setOnClickListener {
            orderCommonPresenter?.contact(orderBean)
        }
    }
}
