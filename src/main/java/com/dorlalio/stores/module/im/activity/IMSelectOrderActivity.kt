/*
 * An order picker started for a result. start passes the caller's filter map as an extra, and the
 * activity hosts an OrderCommonListFragment built from that map in the IM select-order mode.
 * selectOrderComplete returns the chosen order's number with type TAKEAWAY and closes the screen.
 */
package com.dorlalio.stores.module.im.activity

import android.app.Activity
import android.content.Intent
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.order.OrderBean
import com.dorlalio.stores.databinding.ActivityImSelectOrderBinding
import com.dorlalio.stores.module.common.mvp.DefaultMvpPresenter
import com.dorlalio.stores.module.order.OrderCommonListFragment
import java.io.Serializable

/**
 * Picks an order to send into the chat: the store's orders (from IM select-order), each with a
 * send button; the chosen order goes back to the chat as im_order_no / im_order_type.
 */
class IMSelectOrderActivity : DorlaLioActivity<DefaultMvpPresenter, ActivityImSelectOrderBinding>() {

    private val orderListFragment: OrderCommonListFragment by lazy {
        @Suppress("UNCHECKED_CAST")
        val params = intent.getSerializableExtra("params") as? Map<String, String>
        OrderCommonListFragment.Builder()
            .setLazyLoad(false)
            .setFrom(OrderCommonListFragment.FROM_IM_SELECT_ORDER)
            .setParams(params)
            .build()
    }

    override fun createPresenter() = DefaultMvpPresenter(this)

    override fun createViewBinding() = ActivityImSelectOrderBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        // Adds the fragment only when the container is empty, so a recreated activity keeps the
        // fragment that was restored instead of stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.imSelectOrderContent) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.imSelectOrderContent, orderListFragment)
                .commitNowAllowingStateLoss()
        }
    }

    override fun initData() {
        setTitleValue(R.string.im_send_order)
    }

    fun selectOrderComplete(orderBean: OrderBean?) {
        // No order, or an order without a number, does nothing and keeps the picker open.
        val orderNo = orderBean?.order_no ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra("im_order_no", orderNo).putExtra("im_order_type", "TAKEAWAY"))
        finish()
    }

    companion object {
        fun start(activity: Activity, extraParams: Map<String, String>?, requestCode: Int) {
            val intent = Intent(activity, IMSelectOrderActivity::class.java)
            // The map is copied into a HashMap so the extra is Serializable whatever map type the
            // caller passed.
            extraParams?.let { intent.putExtra("params", HashMap(it) as Serializable) }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
