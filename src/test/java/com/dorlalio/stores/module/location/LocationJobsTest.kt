/*
 * Drives the location screens end to end under Robolectric. In the chat, a position picked in
 * SelectLocationActivity is sent as a message and opened on NavigationLocationActivity, whose
 * button hands a geo URI to a map app. In the store form, the place is first chosen by search and
 * then by moving the map under the pin. The helpers share one path: pick opens the picker's
 * search, types a query, clicks the wanted result and waits for the address line; confirm taps the
 * button and requires the picker to finish; center waits for the map and reads its camera.
 * Activities started for a result are built by hand from the captured intent, and their result is
 * handed back with receiveResult.
 */
package com.dorlalio.stores.module.location

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.im.base.IMAppManager
import com.dorlalio.im.chat.IMChatActivity
import com.dorlalio.im.chat.view.IMChatMessageListView
import com.dorlalio.im.conversation.IMConversationListActivity
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.common.ConfigBean
import com.dorlalio.stores.bean.login.LoginBean
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.module.im.manager.EGetSIMManager
import com.dorlalio.stores.module.location.navigation.NavigationLocationActivity
import com.dorlalio.stores.module.location.search.LocationSearchView
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.mine.set.PersonalSetActivity
import com.dorlalio.stores.module.splash.SplashActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import com.dorlalio.stores.widget.map.CustomMapView
import com.dorlalio.stores.widget.map.MapBoxMapView
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The location jobs: a position picked and sent in the chat, opened on the navigation map; the store's place picked by a search, then by the map's pin. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    /**
     * Measures the view at an exact 1080-pixel width and an unbounded height, then lays it out at
     * the height it measured. This gives children such as RecyclerView rows a layout before they
     * are searched or clicked. The view itself is returned so the call can be nested inside a find
     * or a cast.
     */
    private fun <T : View> layout(view: T): T = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Searches depth first, child by child in index order, for the first TextView whose text
     * equals the string exactly. It returns null when nothing matches, so a caller's !! fails the
     * test at that point.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Takes the Mapbox map to be the CustomMapView's first child. mapReady must come true before
     * the camera centre is read, or the assertion fails.
     */
    private fun center(activity: Activity): com.mapbox.geojson.Point {
        val map = activity.findViewById<CustomMapView>(R.id.mapView)
        assertTrue(Screens.await { map.mapReady })
        return (map.getChildAt(0) as MapBoxMapView).mapboxMap.cameraState.center
    }

    /** Searches the picker for "market" and picks the place of that name; the picker shows the place's address. */
    private fun pick(picker: SelectLocationActivity, name: String, address: String) {
        picker.findViewById<View>(R.id.tvSearch).performClick()
        val search = picker.findViewById<LocationSearchView>(R.id.searchView)
        search.findViewById<EditText>(R.id.etSearch).setText("market")
        val results = search.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for exactly two results and for the second row to be bound. The row lookup below
        // covers only positions 0 and 1.
        assertTrue(Screens.await { results.adapter!!.itemCount == 2 && results.findViewHolderForAdapterPosition(1) != null })
        // Picks the row whose name matches, whichever of the two positions it holds; first throws
        // if neither matches.
        val row = (0..1).map { results.findViewHolderForAdapterPosition(it)!!.itemView }.first { it.findViewById<TextView>(R.id.tvName).text.toString() == name }
        row.performClick()
        // Clicking a result must close the search view at once, before the address is awaited.
        assertEquals(View.GONE, search.visibility)
        assertTrue(Screens.await { picker.findViewById<TextView>(R.id.tvCurrentLocation).text.toString() == address })
    }

    private fun confirm(picker: SelectLocationActivity) {
        Screens.tap(picker.findViewById(R.id.btnConfirm))
        // isFinishing is checked right after the tap, so the picker must finish during the click
        // itself. Callers then read its result code and intent.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aPositionSentInTheChatOpensNavigationAndHandsItToAMapApp() {
        DorlaLioUtils.saveLogin(Gson().fromJson(Screens.logIn(), LoginBean::class.java))
        // The app config is fetched from the server and saved before the splash starts.
        DorlaLioUtils.saveConfig(Gson().fromJson(URL("https://api.storeapp.example/1.0/config/appbase").readText(), ConfigBean::class.java))
        EGetSSPUtils.put("privacy_policy", true) // agreed on an earlier run: the start sets up the chat
        // The cast requires the activity that follows the splash to be MainActivity.
        val main = Screens.next(Robolectric.buildActivity(SplashActivity::class.java).setup().get()) as MainActivity
        try {
            // count() forces the sequence to run, which takes every pending started intent. Later
            // lookups on main then see only what the message tab starts.
            generateSequence { shadowOf(main).nextStartedActivity }.count() // what the main screen started itself
            Screens.tap(main.get().mainTabMessage)
            // The fragment tagged "3" is taken to be the tab the tap shows; requireView throws if
            // it has no view.
            val tab = main.supportFragmentManager.findFragmentByTag("3")!!.requireView()
            assertTrue(Screens.await { tab.findViewById<View>(R.id.messageCenterImItem) != null })
            Screens.tap(tab.findViewById(R.id.messageCenterImItem))
            val list = Screens.next(main)!!
            val rv = list.findViewById<RecyclerView>(com.dorlalio.im.chat.R.id.imChatConversationRvContent)
            assertTrue(Screens.await { find(layout(rv), "Sokha") != null }) // the seeded customer's chat
            // Walks up from the matching text to the ancestor that is a direct child of the list,
            // which is the whole row. That row is clicked rather than the inner text.
            generateSequence(find(rv, "Sokha")) { it.parent as? View }.first { it.parent == rv }.performClick()
            val chat = Screens.next(list) as IMChatActivity
            val messages = chat.findViewById<IMChatMessageListView>(com.dorlalio.im.chat.R.id.imChatContentList)
            assertTrue(Screens.await { messages.allChatMessage.isNotEmpty() })

            chat.findViewById<View>(com.dorlalio.im.chat.R.id.imChatMenuAdd).performClick()
            val menu = layout(chat.findViewById<RecyclerView>(com.dorlalio.im.chat.R.id.imChatMenuList))
            // The third menu entry is expected to start SelectLocationActivity. The sequence below
            // takes started-for-result intents until it finds that class, and throws if none
            // matches.
            menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            val request = generateSequence { shadowOf(chat).nextStartedActivityForResult }.first { it.intent.component?.className == SelectLocationActivity::class.java.name }
            // Robolectric does not launch the activities an app starts. The picker is therefore
            // built from the captured intent, and its result is passed back to the chat below.
            val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, request.intent).setup().get()
            pick(picker, "Central Market", "Street 53, Phnom Penh")
            confirm(picker)
            shadowOf(chat).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // The address must appear as a message's content, and that message must be marked as
            // sent successfully, not only listed.
            assertTrue(Screens.await { messages.allChatMessage.any { it.content == "Street 53, Phnom Penh" && it.isSendSuccess } })

            val text = Screens.text(layout(messages))
            assertTrue(text, text.contains("Street 53, Phnom Penh"))
            // Clicking the address text inside the message opens the navigation screen.
            find(messages, "Street 53, Phnom Penh")!!.performClick()
            val screen = Screens.next(chat) as NavigationLocationActivity
            assertEquals("Street 53, Phnom Penh", screen.findViewById<TextView>(R.id.navigationAddress).text.toString())
            // The navigation map must centre on the sent point, with the latitude checked to 1e-9.
            assertEquals(11.5697, center(screen).latitude(), 1e-9)
            screen.findViewById<View>(R.id.navigationBtnLayout).performClick()
            val geo = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, geo.action)
            // The geo URI carries the point twice: once as coordinates, and once in q= with the
            // address, percent-encoded (space as %20, comma as %2C), in parentheses as the label.
            assertEquals("geo:11.5697,104.9211?q=11.5697,104.9211(Street%2053%2C%20Phnom%20Penh)", geo.data.toString())
        } finally {
            EGetSIMManager.endChat() // the chat library's connection and pages outlive this test's app
            // Both chat screens opened above are finished through IMAppManager, even when an
            // assertion failed.
            IMAppManager.finish(IMChatActivity::class.java)
            IMAppManager.finish(IMConversationListActivity::class.java)
        }
    }

    @Test
    fun searchFindsAPlaceAndPickingItReturnsItToTheStoreForm() {
        DorlaLioUtils.saveLogin(Gson().fromJson(Screens.logIn(), LoginBean::class.java))
        // The StoreApply in the "data" extra carries the coordinates the form starts from.
        val apply = StoreApply().apply { lat = 11.5564; lng = 104.9282 }
        val form = Robolectric.buildActivity(PersonalSetActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PersonalSetActivity::class.java).putExtra("data", apply)).setup().get()
        form.findViewById<View>(R.id.setLocation).performClick()
        // The form starts the picker for a result, and the captured intent is used to build it by
        // hand.
        val request = shadowOf(form).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, request.intent).setup().get()
        // the nearest seeded place's address
        assertTrue(Screens.await { picker.findViewById<TextView>(R.id.tvCurrentLocation).text.toString() == "Street 53, Phnom Penh" })
        pick(picker, "Olympic Market", "Street 199, Phnom Penh")
        // After a search pick, the map camera must move to the picked place, with the longitude
        // checked to 1e-9.
        assertEquals(104.9128, center(picker).longitude(), 1e-9)
        // the map dragged on to the park: the point under the pin, at the map's centre, is the one picked
        val map = picker.findViewById<CustomMapView>(R.id.mapView)
        (map.getChildAt(0) as MapBoxMapView).mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(104.9286, 11.5733)).build())
        assertTrue(Screens.await { picker.findViewById<TextView>(R.id.tvCurrentLocation).text.toString() == "Sisowath Quay, Phnom Penh" })
        // Gets the on-screen rectangles of the pin image and the map, in list order.
        // getGlobalVisibleRect must return true for each, so both must be at least partly visible.
        val (pin, shown) = listOf(picker.findViewById<View>(R.id.ivIndicator), map).map { view -> Rect().also { assertTrue(view.getGlobalVisibleRect(it)) } }
        // The pin's centre must lie within one pixel of the map's centre on both axes. The camera
        // centre set above is then the point under the pin.
        assertEquals(shown.exactCenterX(), pin.exactCenterX(), 1f)
        assertEquals(shown.exactCenterY(), pin.exactCenterY(), 1f)
        confirm(picker)
        // The result extra must be a list of three strings: latitude, longitude and address, in
        // that order.
        assertEquals(listOf("11.5733", "104.9286", "Sisowath Quay, Phnom Penh"), shadowOf(picker).resultIntent.getSerializableExtra("data"))
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // After receiveResult, the form's view tree must show the new address somewhere.
        assertTrue(Screens.text(form.window.decorView).contains("Sisowath Quay, Phnom Penh"))
    }

    @Test
    fun aPointInChinaPannedAwayAndBackIsPickedAsItWasGiven() {
        DorlaLioUtils.saveLogin(Gson().fromJson(Screens.logIn(), LoginBean::class.java))
        // Only the lat and lng extras reach the picker here, with no "data" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectLocationActivity::class.java).putExtra("lat", 39.908722).putExtra("lng", 116.397499)
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, intent).setup().get()
        val shown = center(picker) // where the map draws the given point
        val map = (picker.findViewById<CustomMapView>(R.id.mapView).getChildAt(0) as MapBoxMapView).mapboxMap
        // Pans 0.01 degrees of longitude east, then back to the exact centre the map drew.
        // Confirming must then return the given point, not the drawn one, within 1e-5 degrees.
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(shown.longitude() + 0.01, shown.latitude())).build())
        map.setCamera(CameraOptions.Builder().center(shown).build())
        confirm(picker)
        // Each of the first two entries is parsed through toString, so the check holds whether
        // they are held as strings or as numbers.
        val picked = (shadowOf(picker).resultIntent.getSerializableExtra("data") as List<*>).take(2).map { it.toString().toDouble() }
        assertEquals(39.908722, picked[0], 1e-5)
        assertEquals(116.397499, picked[1], 1e-5)
    }
}
