package com.dorlalio.stores.module.location

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.im.bean.ChatMessage
import com.dorlalio.im.helper.IMChatHelper
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.login.LoginBean
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.module.location.navigation.NavigationLocationActivity
import com.dorlalio.stores.module.location.search.LocationSearchView
import com.dorlalio.stores.module.mine.set.PersonalSetActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.widget.map.CustomMapView
import com.dorlalio.stores.widget.map.MapBoxMapView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The location jobs: a chat position opened on the navigation map; the store's place picked by a search. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    private fun center(activity: Activity): com.mapbox.geojson.Point {
        val map = activity.findViewById<CustomMapView>(R.id.mapView)
        assertTrue(Screens.await { map.mapReady })
        return (map.getChildAt(0) as MapBoxMapView).mapboxMap.cameraState.center
    }

    @Test
    fun chatPositionOpensNavigationAndHandsItToAMapApp() {
        DorlaLioApplication.applicationObj.initIMChat()
        val chat = Robolectric.buildActivity(Activity::class.java).setup().get()
        val message = ChatMessage().apply {
            positionMessage = ChatMessage.PositionMessage().apply { lat = 11.5697; lng = 104.9211; address = "Street 53" }
        }
        IMChatHelper.getInstance().adapterImpl.showMapForNavigation(chat, message)
        val screen = Screens.next(chat) as NavigationLocationActivity
        assertEquals("Street 53", screen.findViewById<TextView>(R.id.navigationAddress).text.toString())
        assertEquals(11.5697, center(screen).latitude(), 1e-9)
        screen.findViewById<View>(R.id.navigationBtnLayout).performClick()
        val geo = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, geo.action)
        assertEquals("geo:11.5697,104.9211?q=11.5697,104.9211(Street%2053)", geo.data.toString())
    }

    @Test
    fun searchFindsAPlaceAndPickingItReturnsItToTheStoreForm() {
        DorlaLioUtils.saveLogin(Gson().fromJson(Screens.logIn(), LoginBean::class.java))
        val apply = StoreApply().apply { lat = 11.5564; lng = 104.9282 }
        val form = Robolectric.buildActivity(PersonalSetActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PersonalSetActivity::class.java).putExtra("data", apply)).setup().get()
        form.findViewById<View>(R.id.setLocation).performClick()
        val request = shadowOf(form).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, request.intent).setup().get()
        val current = picker.findViewById<TextView>(R.id.tvCurrentLocation)
        assertTrue(Screens.await { current.text.toString() == "Near 11.5564,104.9282, Phnom Penh" })

        picker.findViewById<View>(R.id.tvSearch).performClick()
        val search = picker.findViewById<LocationSearchView>(R.id.searchView)
        search.findViewById<EditText>(R.id.etSearch).setText("market")
        val results = search.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Screens.await { results.adapter!!.itemCount == 2 && results.findViewHolderForAdapterPosition(0) != null })
        val first = results.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Central Market", first.findViewById<TextView>(R.id.tvName).text.toString())
        first.performClick()
        assertEquals(View.GONE, search.visibility)
        assertTrue(Screens.await { current.text.toString() == "Near 11.5697,104.9211, Phnom Penh" })
        assertEquals(104.9211, center(picker).longitude(), 1e-9)

        picker.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(Screens.text(form.window.decorView).contains("Near 11.5697,104.9211, Phnom Penh"))
    }
}
