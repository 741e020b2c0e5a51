/*
 * Lets the user pick a point on a map and returns its coordinates and looked-up address to the
 * calling activity. A caller starts it through startForResult with optional lat/lng extras.
 * initLogic reads those extras, wires the map, search and button listeners, and geocodes the
 * starting point once the map is ready. Location fixes and camera pans both go through geocoding,
 * which stores mLat/mLng and later fills mAddress and the label. onConfirm returns those three
 * fields, and the lifecycle overrides pass each callback on to the map view.
 */
package com.dorlalio.stores.module.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.bean.common.LatLngBean
import com.dorlalio.stores.databinding.ActivitySelectLocationBinding
import com.dorlalio.stores.module.common.map.MapContract
import com.dorlalio.stores.module.common.map.MapPresenter
import com.dorlalio.stores.utils.visible
import com.dorlalio.takeaways.module.area.location.SelectLocationContract
import com.dorlalio.takeaways.module.area.location.SelectLocationPresenter
import java.io.Serializable

class SelectLocationActivity : DorlaLioActivity<SelectLocationContract.Presenter, ActivitySelectLocationBinding>(),
    SelectLocationContract.View, MapContract.View {

    companion object {
        /**
         * Each coordinate is only put when non-null, so a missing one reads back as 0.0, which
         * initLogic treats as having no starting point.
         */
        fun startForResult(activity: Activity, requestCode: Int, lat: Double? = null, lng: Double? = null) {
            val intent = Intent(activity, SelectLocationActivity::class.java)
            if (lat != null) {
                intent.putExtra("lat", lat)
            }
            if (lng != null) {
                intent.putExtra("lng", lng)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val mapPresenter: MapPresenter by lazy { MapPresenter(this) }
    /**
     * mLat/mLng hold the last point sent to geocoding, and mAddress holds the last reply. mAddress
     * stays null until the first reply arrives.
     */
    private var mAddress: String? = null
    private var mLat: Double = 0.0
    private var mLng: Double = 0.0

    private val defaultMapZoom: Float = 15f
    /**
     * Compared against each idle zoom to tell a zoom gesture from a pan.
     */
    private var lastZoom: Float = defaultMapZoom

    override fun createPresenter(): SelectLocationContract.Presenter {
        return SelectLocationPresenter(this)
    }

    override fun createViewBinding(): ActivitySelectLocationBinding {
        return ActivitySelectLocationBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.select_location)
        mLat = intent.getDoubleExtra("lat", 0.0)
        mLng = intent.getDoubleExtra("lng", 0.0)
        viewBinding?.run {
            mapView.setOnCameraMoveStartedListener {
                onCameraMoveStarted()
            }
            mapView.setOnCameraIdleListener { zoom, latLng ->
                onCameraIdle(zoom, latLng)
            }
            // A default point is only set when both values are above zero. Missing extras (0.0),
            // or any zero or negative coordinate, leave the map at its own start.
            if (mLat > 0 && mLng > 0) {
                mapView.setDefaultLatLng(LatLngBean(mLat, mLng))
            }
            mapView.setOnLocationChangedListener { location ->
                onLocationChanged(location)
            }
            mapView.setOnMapReadyListener {
                if (mLat > 0 && mLng > 0) {
                    // Passes init=true because mLat/mLng already equal this point, and the
                    // duplicate check in geocoding would otherwise return early.
                    geocoding(mLat, mLng, true)
                }
            }
            tvSearch.setOnClickListener {
                searchView.visibility = View.VISIBLE
            }
            searchView.setOnSearchListener { keywords ->
                onSearch(keywords)
            }
            searchView.setOnSelectListener { placeId ->
                onSearchSelected(placeId)
            }
            ivRelocation.setOnClickListener {
                mapView.startLocation()
            }
            btnConfirm.setOnClickListener {
                onConfirm()
            }
        }
    }

    private fun onLocationChanged(location: AMapLocation) {
        geocoding(location.latitude, location.longitude)
    }

    private fun onCameraMoveStarted() {
        viewBinding?.tvCurrentLocation?.visible(true)
        viewBinding?.tvCurrentLocation?.setText(R.string.in_search_address)
    }

    /**
     * An unchanged zoom means a pan, so the new center is geocoded. A changed zoom only records
     * the zoom and puts back the previous address over the searching text. For example, with
     * lastZoom 15, an idle at 16 stores 16 with no lookup. A later idle at 16 after a drag then
     * geocodes.
     */
    private fun onCameraIdle(zoom: Float, latLng: LatLngBean) {
        LogUtils.d("-----onIdle--lastZoom : $lastZoom , curZoom: $zoom")
        if (zoom == lastZoom) {
            LogUtils.d("-----onIdle--latLng : $latLng")
            geocoding(latLng.lat, latLng.lng)
        } else {
            lastZoom = zoom
            viewBinding?.tvCurrentLocation?.text = mAddress
        }
    }

    private fun onSearch(keywords: String) {
        // Empty keywords clear the results with null and skip the presenter call.
        if (keywords.isEmpty()) {
            get().searchView.setSearchResult(keywords, null)
            return
        }
        // The nearby search is centred on the currently selected point, not on the device
        // location.
        mapPresenter.searchNearby(mLat, mLng, keywords) { response ->
            get().searchView.setSearchResult(keywords, response)
        }
    }

    private fun onSearchSelected(placeId: String) {
        KeyboardUtils.hideSoftInput(this)
        val searchView = get().searchView
        searchView.visible(false)
        // Only the camera is moved here. No coordinates are stored, and nothing happens if the
        // detail has no location.
        mapPresenter.getPlaceDetail(placeId) { response ->
            val geometry = response?.geometry
            val location = geometry?.location
            if (location != null) {
                get().mapView.moveCamera(location.lat, location.lng)
            }
        }
    }

    private fun geocoding(lat: Double, lng: Double, init: Boolean = false) {
        // Repeated coordinates are skipped unless init is set. mLat/mLng change at once, but
        // mAddress keeps the previous address until the callback runs.
        if (lat == mLat && lng == mLng && !init) {
            return
        }
        mLat = lat
        mLng = lng
        mapPresenter.geocoding(lat, lng) { address ->
            mAddress = address
            viewBinding?.tvCurrentLocation?.visible(true)
            viewBinding?.tvCurrentLocation?.text = mAddress
        }
    }

    private fun onConfirm() {
        val intent = Intent()
        // The result under "data" is the list [lat string, lng string, address]. The address may
        // be null.
        intent.putExtra("data", arrayListOf(mLat.toString(), mLng.toString(), mAddress) as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets the saved state and every later lifecycle call, each made after super.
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

    override fun onBackPressed() {
        // Back first closes an open search panel, and only finishes the activity when the panel is
        // hidden.
        if (viewBinding?.searchView?.visibility == View.VISIBLE) {
            viewBinding?.searchView?.close()
            return
        }
        super.onBackPressed()
    }

}
