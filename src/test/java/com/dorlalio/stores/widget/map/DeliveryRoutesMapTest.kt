/*
 * Saves a store location, opens the delivery-routes screen with a customer address as its "data"
 * extra, waits for the map and then reads the Mapbox annotation managers of the map view inside
 * the custom wrapper. The store is expected as the first of the two points and as the camera
 * centre (longitude 104.92, latitude 11.56), and the single line must have exactly two points, one
 * per end.
 */
package com.dorlalio.stores.widget.map

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.address.UserAddress
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.module.order.routes.DeliveryRoutesActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The delivery-routes screen draws the store and the customer, joined by a line, once its map is ready. */
@RunWith(RobolectricTestRunner::class)
class DeliveryRoutesMapTest {

    @Test
    fun routeShowsStoreAndCustomerJoined() {
        // The intent carries only the customer, so the store's position has to be saved before the
        // activity is built for it to appear as the first point.
        DorlaLioUtils.saveStoreInfo(StoreInfo().apply { lat = 11.56; lng = 104.92 })
        val customer = UserAddress().apply { address = "Street 1"; lat = 11.57; lng = 104.93 }
        val intent = Intent(RuntimeEnvironment.getApplication(), DeliveryRoutesActivity::class.java)
            .putExtra("data", customer)
        val screen = Robolectric.buildActivity(DeliveryRoutesActivity::class.java, intent).setup().get()
        val custom = screen.findViewById<CustomMapView>(com.dorlalio.stores.R.id.mapView)
        // The annotations and camera are checked only after the wrapper reports its map ready;
        // asserting before this wait would race the map's loading.
        Screens.await { custom.mapReady }
        val child = custom.getChildAt(0) as MapBoxMapView
        val managers = child.annotations.managers
        val points = managers.filterIsInstance<PointAnnotationManager>().single().annotations
        assertEquals(2, points.size)
        assertEquals(104.92, points[0].point.longitude(), 1e-9)
        val line = managers.filterIsInstance<PolylineAnnotationManager>().single().annotations.single()
        assertEquals(2, line.points.size)
        assertEquals(11.56, child.mapboxMap.cameraState.center.latitude(), 1e-9)
    }
}
