/*
 * Shows one shared place on a map and hands it to an outside map app for navigation. The caller's
 * coordinates and label travel in the launching intent and are read back from it whenever they are
 * needed. initLogic fills the label and centres the map. Each lifecycle callback also forwards to
 * the map view, and it does so after the activity's own super call.
 */
package com.dorlalio.stores.module.location.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.common.LatLngBean
import com.dorlalio.stores.databinding.ActivityNavigationLocationBinding
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity
import com.dorlalio.stores.utils.showToast

/**
 * 位置: a place sent in a chat, shown on the map; the button hands it to a map app for navigation
 */
class NavigationLocationActivity : DefaultMvpActivity<ActivityNavigationLocationBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, lat: Double, lng: Double, address: String?) {
            activity.startActivity(
                Intent(activity, NavigationLocationActivity::class.java)
                    .putExtra("lat", lat).putExtra("lng", lng).putExtra("address", address)
            )
        }
    }

    /**
     * A getter that re-reads the extra on every access; if the extra is missing it falls back to
     * 0.0 rather than failing.
     */
    private val lat get() = intent.getDoubleExtra("lat", 0.0)
    private val lng get() = intent.getDoubleExtra("lng", 0.0)

    override fun createViewBinding(): ActivityNavigationLocationBinding = ActivityNavigationLocationBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        val address = intent.getStringExtra("address")
        get().navigationAddress.text = address
        get().mapView.setDefaultLatLng(LatLngBean(lat, lng))
        get().mapView.setOnMapReadyListener { get().mapView.moveCamera(lat, lng) }
        get().navigationBtnLayout.setOnClickListener {
            // Builds a standard geo URI with the label in brackets. For example, lat 22.5, lng
            // 114.1 and address "A B" give geo:22.5,114.1?q=22.5,114.1(A%20B). A null address
            // becomes an empty label.
            val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng(${Uri.encode(address ?: "")})")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                showToast(R.string.tip_app_not_install)
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view receives each lifecycle call in step with the activity; the safe calls skip
        // forwarding when no binding exists.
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
}
