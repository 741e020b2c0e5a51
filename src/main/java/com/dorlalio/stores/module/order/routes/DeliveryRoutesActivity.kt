/*
 * Shows a map route for one delivery: a pickup marker at the current store, a delivery marker at
 * the customer address passed in the intent, and a line joining them, plus a guide button that
 * starts navigation to the customer. start puts the address in the intent under "data", and
 * initLogic reads it back together with the store info. All map drawing waits for the map-ready
 * callback, and createMarker turns a layout into one bitmap per marker. Each lifecycle override
 * forwards its callback to the map view after calling super.
 */
package com.dorlalio.stores.module.order.routes

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.address.UserAddress
import com.dorlalio.stores.bean.common.LatLngBean
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.routes.MarkerInfo
import com.dorlalio.stores.databinding.ActivityDelivreyRoutesBinding
import com.dorlalio.stores.databinding.ViewRouteMarkerBinding
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.common.mvp.DefaultMvpPresenter
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.DorlalioBitmapUtils
import com.dorlalio.stores.utils.dp
import com.dorlalio.stores.utils.getScreenWidth
import com.dorlalio.stores.utils.newWidth
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class DeliveryRoutesActivity :
    DorlaLioActivity<DefaultMvpPresenter, ActivityDelivreyRoutesBinding>() {

    private var userAddress: UserAddress? = null
    private var storeInfo: StoreInfo? = null

    override fun createPresenter(): DefaultMvpPresenter {
        return DefaultMvpPresenter(this)
    }

    override fun createViewBinding(): ActivityDelivreyRoutesBinding {
        return ActivityDelivreyRoutesBinding.inflate(
            layoutInflater
        )
    }

    override fun initData() {

    }

    override fun initLogic() {
        super.initLogic()
        // Null when the activity is opened without the "data" extra; every later use is
        // null-guarded, so the delivery marker, its route point and the guide button quietly do
        // nothing.
        userAddress = intent.getParcelableExtra("data")
        storeInfo = DorlaLioUtils.getStoreInfo()
        setTitleValue(R.string.delivery_routes)
        get().mapView.setOnMapReadyListener {
            // The camera centres on the store, not the customer; without store info there is no
            // camera move and no pickup marker.
            storeInfo?.let { store ->
                get().mapView.moveCamera(store.lat, store.lng)
                get().mapView.addMarker(
                    store.lat,
                    store.lng,
                    createMarker(MarkerInfo(MarkerInfo.TYPE_TAKE, R.string.fetch.toResString(),
                        "",
                        store.lat,
                        store.lng,
                        130.0))
                )
            }
            userAddress?.let { userAddr ->
                get().mapView.addMarker(
                    userAddr.lat,
                    userAddr.lng,
                    createMarker(MarkerInfo(MarkerInfo.TYPE_SEND, R.string.send.toResString(),
                        userAddr.address,
                        userAddr.lat,
                        userAddr.lng,
                        130.0))
                )
            }
            // The route holds at most two points, customer first and store second; if one side is
            // missing the polyline gets a single point, or none.
            val list = ArrayList<LatLngBean>()
            userAddress?.let {
                list.add(LatLngBean(it.lat, it.lng))
            }
            storeInfo?.let {
                list.add(LatLngBean(it.lat, it.lng))
            }
            get().mapView.addPolyline(
                list,
                2f.dp().toFloat(),
                ContextCompat.getColor(this, R.color.colorMask)
            )
        }
        get().ivGuide.setOnClickListener {
            userAddress?.let {
                // Navigation always targets the customer's coordinates, never the store's.
                BusinessHelper.guidance(this, it.lat, it.lng)
            }
        }
    }

    // Renders the marker layout into a bitmap for the map
    private fun createMarker(info: MarkerInfo): Bitmap {
        val view = ViewRouteMarkerBinding.bind(
            layoutInflater.inflate(R.layout.view_route_marker, null)
        )
        // The info text may be no wider than the screen width less 48f.dp(); wider text is capped
        // at that width, and narrower text keeps its own width.
        val max = view.getScreenWidth() - 48f.dp()
        // Measured with the text view's own paint, so the width matches how the text will be
        // drawn.
        val infoWidth = view.tvInfo.paint.measureText(info.extra)
        if (infoWidth > max) {
            view.tvInfo.newWidth(max.toFloat())
        }
        view.tvInfo.text = info.extra
        // The pickup marker passes an empty extra, so only the delivery marker shows its info
        // line, which holds the customer address.
        view.tvInfo.visible(info.extra.isNullOrEmpty().not())
        view.tvContent.text = info.content
        // The marker type decides which icon becomes the background of the content label.
        val icon = when (info.type) {
            MarkerInfo.TYPE_TAKE -> R.mipmap.icon_get
            MarkerInfo.TYPE_SEND -> R.mipmap.icon_send
            else -> -1
        }
        view.tvContent.setBackgroundResource(icon)
        // The inflated view has no parent, and view2Bitmap renders it into the bitmap that
        // addMarker places on the map.
        return DorlalioBitmapUtils.view2Bitmap(view.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe calls mean nothing is forwarded to the map view while the binding is still null.
        viewBinding?.mapView?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        viewBinding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewBinding?.mapView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding?.mapView?.onDestroy()
    }

    companion object {

        /**
         * The extra key "data" must match the key read by getParcelableExtra in initLogic.
         */
        fun start(context: Context, userAddress: UserAddress) {
            context.startActivity(
                Intent(
                    context,
                    DeliveryRoutesActivity::class.java
                ).apply {
                    putExtra("data", userAddress)
                }
            )
        }

    }

}
