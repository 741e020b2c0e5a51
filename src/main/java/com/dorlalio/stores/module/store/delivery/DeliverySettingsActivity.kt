/*
 * Shows the store's delivery info and, when there is one, the station's, and lets the store change
 * its two preparation times. load() asks the presenter for the info by the saved store id. The
 * reply arrives in onDeliveryInfo, which keeps the bean for the time dialog and redraws both
 * DeliveryInfoView instances and the time text. Both views also receive each activity lifecycle
 * event: after super on create, start and resume, and before super on pause, stop and destroy.
 */
package com.dorlalio.stores.module.store.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.store.DeliveryInfoBean
import com.dorlalio.stores.databinding.ActivityDeliveryCooBinding
import com.dorlalio.stores.module.store.delivery.dialog.DeliveryTimeSettingDialog
import com.dorlalio.stores.module.store.delivery.view.DeliveryInfoView
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

/**
 * The store's delivery: its own area and times, the delivery station's, and the preparation times
 * (normal and large orders), which the store sets here.
 */
class DeliverySettingsActivity : DorlaLioActivity<DeliverySettingsContract.Presenter, ActivityDeliveryCooBinding>(),
    DeliverySettingsContract.View {

    /**
     * Holds the last loaded info. It stays null until the first reply, and the time dialog needs
     * it.
     */
    private var info: DeliveryInfoBean? = null

    override fun createPresenter(): DeliverySettingsContract.Presenter = DeliverySettingsPresenter(this)

    override fun createViewBinding() = ActivityDeliveryCooBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views receive the saved state only after super.onCreate has run.
        viewBinding?.storeDeliveryInfoView?.onActivityCreate(savedInstanceState)
        viewBinding?.stationDeliveryInfoView?.onActivityCreate(savedInstanceState)
    }

    override fun initData() {
        setTitleValue(R.string.store_delivery_info)
        viewBinding?.tvDeliveryTime?.setOnClickListener {
            // Taps before the info arrives do nothing.
            val bean = info ?: return@setOnClickListener
            DeliveryTimeSettingDialog(this, bean).apply {
                setOnConfirmListener { normal, large ->
                    presenter.setDeliveryTime(hashMapOf("make_time" to normal, "large_make_time" to large)) { load() }
                }
            }.show()
        }
        load()
    }

    /**
     * The store id comes from the saved store info and is sent as a string.
     */
    private fun load() = presenter.getDeliveryInfo(DorlaLioUtils.getStoreInfo()?.store_id?.toString() ?: "")

    override fun onDeliveryInfo(info: DeliveryInfoBean?) {
        // GetDeliveryInfoObserver's onSuccess calls this method, passing the bean even when it is
        // null.
        this.info = info
        viewBinding?.run {
            storeDeliveryInfoView.setUp(DeliveryInfoView.TYPE_STORE, info)
            // The station view shows only when the info names a station, but it is set up either
            // way.
            stationDeliveryInfoView.visible(info?.station_name != null)
            stationDeliveryInfoView.setUp(DeliveryInfoView.TYPE_STATION, info)
            // Builds two lines, normal time then large time, each falling back to 0 when the info
            // or the field is missing.
            tvDeliveryTime.text = R.string.normal_delivery_time.toResString(info?.make_time ?: 0) + "\n" +
                R.string.larger_delivery_time.toResString(info?.large_make_time ?: 0)
        }
    }

    override fun onStart() {
        super.onStart()
        viewBinding?.storeDeliveryInfoView?.onStart()
        viewBinding?.stationDeliveryInfoView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.storeDeliveryInfoView?.onActivityResume()
        viewBinding?.stationDeliveryInfoView?.onActivityResume()
    }

    override fun onPause() {
        // On the way down the views are told before super runs, the reverse of onStart and
        // onResume.
        viewBinding?.storeDeliveryInfoView?.onPause()
        viewBinding?.stationDeliveryInfoView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding?.storeDeliveryInfoView?.onStop()
        viewBinding?.stationDeliveryInfoView?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding?.storeDeliveryInfoView?.onActivityDestroy()
        viewBinding?.stationDeliveryInfoView?.onActivityDestroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, DeliverySettingsActivity::class.java))
    }
}
