/*
 * Drives the chat flows end to end under Robolectric, starting from a saved login and the
 * SplashActivity start. Tests reach the chat from an order's detail screen, from the Mine tab or
 * from the message tab, then operate IMChatActivity, IMConversationListActivity and
 * IMSelectOrderActivity through taps, setText calls and activity results delivered by hand. The
 * helpers share the splash field and poll with Screens.await until messages, views, records or
 * starts appear. The customer's side is played by posting JSON to the chat send endpoint. Effects
 * on the server or on storage are read back over HTTP or from IMDatabaseHelper.
 */
package com.dorlalio.stores.module.im

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.im.bean.ChatMessage
import com.dorlalio.im.base.IMAppManager
import com.dorlalio.im.bean.IMChatParams
import com.dorlalio.im.chat.IMChatActivity
import com.dorlalio.im.chat.view.IMChatInputView
import com.dorlalio.im.chat.view.IMChatMessageListView
import com.dorlalio.im.common.IMDataManager
import com.dorlalio.im.conversation.IMConversationListActivity
import com.dorlalio.im.conversation.adapter.IMConversationListAdapter
import com.dorlalio.im.db.IMDatabaseHelper
import com.dorlalio.im.helper.IMChatHelper
import com.dorlalio.im.user.IMUserManager
import com.dorlalio.stores.R
import com.dorlalio.stores.Screens
import com.dorlalio.stores.bean.common.ConfigBean
import com.dorlalio.stores.bean.login.LoginBean
import com.dorlalio.stores.module.im.activity.IMSelectOrderActivity
import com.dorlalio.stores.module.im.manager.EGetSIMManager
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.order.OrderCommonListFragment
import com.dorlalio.stores.module.order.detail.OrderDetailActivity
import com.dorlalio.stores.module.splash.SplashActivity
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.net.URL

/** The chat jobs from the app's entries (order, Mine, message tab) through the chat pages, against the stand-in's chat server. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * Set in setUp. tab() asks Screens.next which activity this screen started.
     */
    private lateinit var splash: Activity

    /** Logged in, with the config and the privacy policy agreed on an earlier run: the program's start sets up the chat. */
    @Before
    fun setUp() {
        // The login, status and config are all saved before SplashActivity is built, because its
        // start reads them. The config comes from an HTTP request and is parsed with Gson.
        DorlaLioUtils.saveLogin(Gson().fromJson(Screens.logIn(), LoginBean::class.java))
        DorlaLioUtils.saveStatus("1")
        DorlaLioUtils.saveConfig(Gson().fromJson(URL("https://api.storeapp.example/1.0/config/appbase").readText(), ConfigBean::class.java))
        EGetSSPUtils.put("privacy_policy", true)
        // setup() takes the splash screen through create, start and resume, so its own start logic
        // runs before any test.
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /** The chat library keeps its connection and its open pages in singletons that outlive each test's app: leave as logging out does. */
    @After
    fun tearDown() {
        // Runs after every test, whether it passed or failed.
        EGetSIMManager.endChat()
        IMAppManager.finish(IMChatActivity::class.java)
        IMAppManager.finish(IMConversationListActivity::class.java)
    }

    /** The main screen that the start opens, on the tab of the given view, and that tab's view. */
    private fun tab(tab: (MainActivity) -> View, tag: String): Pair<MainActivity, View> {
        // The cast fails if the splash screen opened anything other than MainActivity.
        val main = Screens.next(splash) as MainActivity
        // This drains the main screen's queue of started activities. Later started() and
        // Screens.next calls then see only starts caused by the tap. count() only forces the
        // sequence, which stops at the first null.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what the main screen started itself
        Screens.tap(tab(main))
        // The tag must be the fragment's tag, which the tests give as "4" for Mine and "3" for
        // messages. A missing fragment fails on the non-null assertion, and a fragment with no
        // view fails in requireView.
        return main to main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Depth-first search in child index order. It returns the first TextView whose whole text
     * equals the given text, or null. Matching is exact: searching for "Thanks" does not match a
     * view showing "Thanks!".
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * peek, unlike nextStartedActivity, leaves the intent queued, so a following Screens.next can
     * still act on the same start.
     */
    private fun started(from: Activity): Intent {
        assertTrue(Screens.await { shadowOf(from).peekNextStartedActivity() != null })
        return shadowOf(from).peekNextStartedActivity()
    }

    /** What the screen started for a result (of the class, when given). */
    private fun startedForResult(from: Activity, cls: Class<*>?): ShadowActivity.IntentForResult {
        // Each poll takes intents off the queue until one matches, so non-matching starts are
        // consumed. A plain startActivity is recorded with request code -1, and the requestCode >=
        // 0 check skips it. A null cls accepts any class.
        var found: ShadowActivity.IntentForResult? = null
        assertTrue(Screens.await {
            found = generateSequence { shadowOf(from).nextStartedActivityForResult }
                .firstOrNull { it.requestCode >= 0 && (cls == null || it.intent.component?.className == cls.name) }
            found != null
        })
        // Safe to unwrap, because await only returns true once found has been set.
        return found!!
    }

    /**
     * Reads the messages held by the chat page's list view, not the rows that are laid out.
     */
    private fun messages(chat: Activity) = chat.findViewById<IMChatMessageListView>(com.dorlalio.im.chat.R.id.imChatContentList).allChatMessage

    /**
     * True once any listed message passes the test, false if none does before Screens.await gives
     * up.
     */
    private fun shown(chat: Activity, test: (ChatMessage) -> Boolean) = Screens.await { messages(chat).any(test) }

    /** The order's "contact online" button, pressed on its detail screen: the chat with its customer. */
    private fun contactOnline(): IMChatActivity {
        // The order id passed as "id" comes back as the chat's keyword, as
        // contactOnlineOnAnOrderOpensTheChatWithItsCustomer checks.
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("id", "202612160006")).setup().get()
        // The button is looked up by its string resource, so the lookup follows the current
        // locale.
        val button = detail.getString(R.string.contact_online)
        generateSequence { shadowOf(detail).nextStartedActivity }.count() // what the start opened before
        // Waits until a view with the button's text is in the tree before it is tapped.
        assertTrue(Screens.await { find(detail.window.decorView, button) != null })
        Thread.sleep(600) // one tap at a time, as a user does
        Screens.tap(find(detail.window.decorView, button)!!)
        // Waits for the start to be recorded before Screens.next is asked for it.
        started(detail)
        val chat = Screens.next(detail) as IMChatActivity
        // The helper returns only after this message from the chat's history is listed, so every
        // caller gets a loaded chat.
        assertTrue(shown(chat) { it.content == "Is my order ready?" })
        return chat
    }

    /** The tag beside the chat's title (whom the store talks to), once the chat has loaded. */
    private fun tagged(chat: Activity, tag: Int) =
        Screens.await { chat.findViewById<TextView>(com.dorlalio.im.chat.R.id.imToolbarTitleDesc).let { it.isShown && it.text == chat.getString(tag) } }

    /**
     * The text is placed in the JSON as is, so it must not contain a quote or a backslash. The
     * message comes from "c-2001" in "chat-1", the same ids as the order's chat.
     */
    private fun customerSays(text: String) {
        val json = """{"from_id":"c-2001","chat_id":"chat-1","content":"$text","content_type":1}"""
        // The call is synchronous. close() releases the response, and its status is not checked.
        OkHttpClient().newCall(Request.Builder().url("https://api.example/standin/chat/send")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun contactOnlineOnAnOrderOpensTheChatWithItsCustomer() {
        val chat = contactOnline()
        assertTrue(tagged(chat, R.string.im_tag_user))
        val params = chat.intent.getParcelableExtra<IMChatParams>("im_data")!!
        // 1101 is the chat type expected for a chat opened from an order. The uid matches the
        // sender id that customerSays uses.
        assertEquals(1101, params.chat_type)
        assertEquals("c-2001", params.user.uid)
        assertEquals("202612160006", params.keyword)
    }

    @Test
    fun mineCustomerServiceRowOpensTheServiceChat() {
        // it.get() is read from MainActivity, and "4" is the Mine fragment's tag.
        val (main, mine) = tab({ it.get().mainTabMineView }, "4")
        Screens.tap(mine.findViewById(R.id.mineBodyCustomer))
        val intent = started(main)
        assertEquals(IMChatActivity::class.java.name, intent.component!!.className)
        // 1103 is the chat type expected for a chat opened from the customer service row.
        assertEquals(1103, intent.getParcelableExtra<IMChatParams>("im_data")!!.chat_type)
    }

    @Test
    fun theServiceChatGreetsAndAnswersAQuestionFoundByItsWords() {
        val (main, mine) = tab({ it.get().mainTabMineView }, "4")
        Screens.tap(mine.findViewById(R.id.mineBodyCustomer))
        started(main)
        val chat = Screens.next(main) as IMChatActivity
        assertTrue(shown(chat) { it.content == "Hello, how can we help your store?" })
        chat.findViewById<IMChatInputView>(com.dorlalio.im.chat.R.id.imChatInput).setText("refund")
        chat.findViewById<View>(com.dorlalio.im.chat.R.id.imChatMenuSend).performClick()
        // Sending "refund" is expected to produce a reply of content_type 104, listing the
        // questions found by that word.
        assertTrue(shown(chat) { it.content_type == 104 })
        val list = chat.findViewById<IMChatMessageListView>(com.dorlalio.im.chat.R.id.imChatContentList)
        // A fixed width and unbounded height let the RecyclerView lay out every row. Without this,
        // find() sees no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        // A question that does not match "refund" must not be offered.
        assertEquals(null, find(list, "When is my withdrawal paid?"))
        // Climbs from the question's text to the child of the QA card list and clicks that whole
        // row.
        generateSequence(find(list, "How do I refund an order?")) { it.parent as? View }
            .first { (it.parent as? View)?.id == com.dorlalio.im.chat.R.id.imChatContentItemQACardList }.performClick()
        // Choosing the question is expected to add an answer of content_type 105 that contains its
        // text.
        assertTrue(shown(chat) { it.content_type == 105 && it.content!!.contains("Open the order and tap Refund.") })
        // Laid out again, because the answer arrived after the last layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        // the answer shows its title and content; the tip below it asks for an agent through its link
        val answer = find(list, "Open the order and tap Refund.")!!.parent as ViewGroup
        // In the answer's row, the first child holds the question's title.
        assertEquals("How do I refund an order?", (answer.getChildAt(0) as TextView).text.toString())
        val tip = find(list, "Not solved? Contact customer service") as TextView
        (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java).single().onClick(tip)
        // Clicking the tip's single link is expected to add the customer service tips message to
        // the chat.
        assertTrue(shown(chat) { it.content == chat.getString(com.dorlalio.im.chat.R.string.im_get_customer_service_tips) })
        assertTrue(Screens.await { // the vote is recorded
            // The request carries the chat's token in the x-token header. Polling continues until
            // the question's useful_num reads 4.
            val c = URL("https://api.example/app/1.0/qa/page?keyword=refund").openConnection()
            c.setRequestProperty("x-token", IMDataManager.getHttpToken())
            c.getInputStream().bufferedReader().readText().contains("\"useful_num\":4")
        })
    }

    @Test
    fun withTheChatOffTheServiceRowOpensMeiqiaWithTheStore() {
        // the platform turns the chat tool off: the main screen's config sets up Meiqia with its key instead
        OkHttpClient().newCall(Request.Builder().url("https://api.storeapp.example/standin/chat/tool?set=1").post("".toRequestBody()).build()).execute().close()
        // The chat tool was switched off before the main screen opened, so the config that the
        // main screen loads carries that setting.
        val (main, mine) = tab({ it.get().mainTabMineView }, "4")
        // Waits until both the switch-off and the store info have been loaded, because the tap
        // depends on both.
        assertTrue(Screens.await { !DorlaLioUtils.isSupportEtalk() && DorlaLioUtils.getStoreInfo() != null })
        Screens.tap(mine.findViewById(R.id.mineBodyCustomer))
        // With the chat off, the row shows an alert dialog. Its message is expected to carry the
        // key, the agent and the language.
        val shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        // The dialog's message is passed as the failure text, so a failed check shows what was
        // displayed.
        assertTrue(shown, shown.contains("key: mq-store-855") && shown.contains("agent: shop_1001") && shown.contains("language: language_EN"))
        // No chat page may be started in this case.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun textGoesOutOverTheSocketAndShowsAsSent() {
        val chat = contactOnline()
        chat.findViewById<IMChatInputView>(com.dorlalio.im.chat.R.id.imChatInput).setText("On its way")
        chat.findViewById<View>(com.dorlalio.im.chat.R.id.imChatMenuSend).performClick()
        // The message must be marked as sent and must carry a msg_id, not just appear in the list.
        assertTrue(shown(chat) { it.content == "On its way" && it.isSendSuccess && it.msg_id != null })
    }

    @Test
    fun ownMessageIsWithdrawnOnceTheServerAcknowledges() {
        val chat = contactOnline()
        chat.findViewById<IMChatInputView>(com.dorlalio.im.chat.R.id.imChatInput).setText("Wrong table")
        chat.findViewById<View>(com.dorlalio.im.chat.R.id.imChatMenuSend).performClick()
        assertTrue(shown(chat) { it.content == "Wrong table" && it.isSendSuccess })
        // The id is captured before the withdraw, so the same message can be found after its state
        // changes.
        val msgId = messages(chat).first { it.content == "Wrong table" }.msg_id
        val list = chat.findViewById<IMChatMessageListView>(com.dorlalio.im.chat.R.id.imChatContentList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        // A long press opens the message's menu in a popup window, which is looked up on the
        // application's shadow.
        find(list, "Wrong table")!!.performLongClick()
        val menu = shadowOf(chat.application).latestPopupWindow.contentView.findViewById<RecyclerView>(com.dorlalio.im.chat.R.id.imChatRvLongPressMenu)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        menu.layout(0, 0, 1080, menu.measuredHeight)
        // Climbs from the withdraw label to the menu's direct child, which is the clickable row.
        generateSequence(find(menu, chat.getString(com.dorlalio.im.chat.R.string.im_withdraw))) { it.parent as? View }.first { it.parent == menu }.performClick()
        // The same msg_id must now be shown as withdrawn.
        assertTrue(shown(chat) { it.msg_id == msgId && it.isWithdrawMessage })
        // The stored record for that msg_id is expected to gain an entry of content_type 9.
        assertTrue(Screens.await {
            IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                .queryChatConversationRecordByMsgId(IMUserManager.getInstance().userId, "chat-1", msgId).any { it.content_type == 9 }
        })
    }

    @Test
    fun customersMessageShowsAndIsStored() {
        val chat = contactOnline()
        customerSays("Thanks!")
        // A sender id different from the logged-in user's id shows that the message is listed as
        // incoming.
        assertTrue(shown(chat) { it.content == "Thanks!" && it.from_id != IMUserManager.getInstance().userId })
        val msgId = messages(chat).first { it.content == "Thanks!" }.msg_id
        // Incoming messages are also written to the conversation record table, keyed by user, chat
        // and msg_id.
        assertTrue(Screens.await {
            IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                .queryChatConversationRecordByMsgId(IMUserManager.getInstance().userId, "chat-1", msgId).isNotEmpty()
        })
    }

    @Test
    fun messageTabChatRowShowsTheUnreadCount() {
        // Sent before the main screen opens, so the count must include a message that arrived
        // while no chat page was showing.
        customerSays("Hello?")
        val tab = tab({ it.get().mainTabMessage }, "3").second
        // The count reads "2": the history already has one unread message, as the next test sees,
        // and this message adds one.
        assertTrue(Screens.await { tab.findViewById<TextView>(R.id.imHeadUnReadNum2)?.let { it.visibility == View.VISIBLE && it.text == "2" } == true })
    }

    @Test
    fun aMessageIsNotifiedUnlessTheMessageTabShows() {
        val (main, tab) = tab({ it.get().mainTabMessage }, "3")
        val notices = shadowOf(main.getSystemService(NotificationManager::class.java))
        // Before anything is sent, the unread count starts at "1".
        assertTrue(Screens.await { tab.findViewById<TextView>(R.id.imHeadUnReadNum2)?.text == "1" })
        customerSays("Hello?")
        assertTrue(Screens.await { tab.findViewById<TextView>(R.id.imHeadUnReadNum2)?.text == "2" })
        // While the message tab is showing, a new message raises the count but posts no
        // notification.
        assertTrue(notices.allNotifications.isEmpty())
        // Leaving the message tab for the order tab lets the next message be notified.
        Screens.tap(main.get().mainTabOrderManagerView)
        customerSays("Anyone there?")
        assertTrue(Screens.await { notices.allNotifications.isNotEmpty() })
    }

    @Test
    fun conversationListAndHistoryLoadFromTheMessageTab() {
        val (main, tab) = tab({ it.get().mainTabMessage }, "3")
        // The chat row of the message tab appears only once the tab has loaded.
        assertTrue(Screens.await { tab.findViewById<View>(R.id.messageCenterImItem) != null })
        Screens.tap(tab.findViewById(R.id.messageCenterImItem))
        started(main)
        val list = Screens.next(main) as IMConversationListActivity
        val rv = list.findViewById<RecyclerView>(com.dorlalio.im.chat.R.id.imChatConversationRvContent)
        // Waits until "chat-1" is in the adapter's data and the first row is bound, so there is a
        // view to tap.
        assertTrue(Screens.await { (rv.adapter as IMConversationListAdapter).data.any { it.chat_id == "chat-1" } && rv.findViewHolderForAdapterPosition(0) != null })
        Screens.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        started(list)
        val chat = Screens.next(list) as IMChatActivity
        // The opened chat shows the same history message as the order's chat.
        assertTrue(shown(chat) { it.content == "Is my order ready?" })
        assertTrue(tagged(chat, R.string.im_tag_user)) // Sokha, the order's customer
    }

    @Test
    fun aNameAndHeadUpdateFromTheCustomerRetitlesTheirConversation() {
        val (main, tab) = tab({ it.get().mainTabMessage }, "3")
        assertTrue(Screens.await { tab.findViewById<View>(R.id.messageCenterImItem) != null })
        Screens.tap(tab.findViewById(R.id.messageCenterImItem))
        started(main)
        val rv = (Screens.next(main) as IMConversationListActivity).findViewById<RecyclerView>(com.dorlalio.im.chat.R.id.imChatConversationRvContent)
        // Waits for the customer's current name before the update, so the later check sees an
        // actual change.
        assertTrue(Screens.await { find(rv, "Sokha") != null })
        // The message carries only ids and names, no content. "2" is passed as the second argument
        // of subscribeChatMessage.
        IMChatHelper.getInstance().subscribeChatMessage(ChatMessage().apply {
            chat_id = "chat-1"; from_id = "c-2001"; from_name = "Sokha Chan"; to_id = "s-1001"; to_name = "Lotus Kitchen" }, "2")
        // The conversation list shows the updated from_name without being reopened.
        assertTrue(Screens.await { find(rv, "Sokha Chan") != null })
    }

    @Test
    fun theOrderChatInvitesWhomTheOrderAllowsIntoAGroup() {
        val chat = contactOnline()
        // The toolbar's right button opens a dialog with the parties that the order allows to be
        // invited.
        chat.findViewById<View>(com.dorlalio.im.chat.R.id.imToolbarRight).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // the order allows its rider and customer service; it has no rider yet
        assertEquals(listOf(chat.getString(R.string.im_e_gets_service)), shadowOf(dialog).items.map { it.toString() })
        // Picks the only item and confirms. The started chat is expected to have chat type 1102.
        shadowOf(dialog).clickOnItem(0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(1102, started(chat).getParcelableExtra<IMChatParams>("im_data")!!.chat_type)
    }

    @Test
    fun anOrderCardIsChosenAndSent() {
        val chat = contactOnline()
        Thread.sleep(600) // the chat drops taps closer than 500 ms
        chat.findViewById<View>(com.dorlalio.im.chat.R.id.imChatMenuOrder).performClick()
        // The chat starts the order picker for a result, and the picker has to be built here from
        // that request.
        val request = startedForResult(chat, IMSelectOrderActivity::class.java)
        // A copy of the intent is used, so the picker gets the extras the chat put on its request.
        val select = Robolectric.buildActivity(IMSelectOrderActivity::class.java, Intent(request.intent)).setup().get()
        // Order rows live in the first OrderCommonListFragment of the picker.
        val orders = select.supportFragmentManager.fragments.filterIsInstance<OrderCommonListFragment>().first()
        val rv = orders.viewBinding!!.commonOrderListContent
        val send = select.getString(R.string.im_send_order)
        assertEquals(send, Screens.text(select.window.decorView).lines().first()) // the screen's title
        // Waits until an order row is bound with its send button.
        assertTrue(Screens.await { find(rv, send) != null })
        Screens.tap(find(rv, send)!!)
        // The picker finishes itself once an order is chosen.
        assertTrue(select.isFinishing)
        // The picker's result is delivered to the chat by hand, under the chat's own request code.
        shadowOf(chat).callOnActivityResult(request.requestCode, Activity.RESULT_OK, shadowOf(select).resultIntent)
        // The chosen order must appear as an order card that has been marked as sent.
        assertTrue(shown(chat) { it.isOrderContentType && it.isSendSuccess })
    }

    @Test
    fun anImageFromTheAlbumIsUploadedAndSent() {
        val chat = contactOnline()
        // An 8 by 8 JPEG in the chat's cache directory serves as the picked photo.
        val photo = File(chat.cacheDir, "dish.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Builds the result intent that the album returns for this photo.
        val picked = PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/jpeg")))
        // The storage permissions are granted before the menu is tapped.
        shadowOf(chat.application).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        chat.findViewById<View>(com.dorlalio.im.chat.R.id.imChatMenuAdd).performClick()
        val menu = chat.findViewById<RecyclerView>(com.dorlalio.im.chat.R.id.imChatMenuList)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        menu.layout(0, 0, 1080, menu.measuredHeight)
        // The first entry of the add menu is expected to open the album.
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Any class is accepted here, because only the request code is needed to return the
        // result.
        val album = startedForResult(chat, null)
        shadowOf(chat).callOnActivityResult(album.requestCode, Activity.RESULT_OK, picked)
        // The image message (content_type 3) must be marked as sent and must hold an https
        // address, not the local path.
        assertTrue(shown(chat) { it.content_type == 3 && it.isSendSuccess && it.content?.startsWith("https://") == true })
        // Downloading that address must give bytes, which shows that the upload went through.
        assertTrue(URL(messages(chat).first { it.content_type == 3 }.content).readBytes().isNotEmpty())
    }

    @Test
    fun aWithdrawFetchedOfflineMarksTheStoredMessageWithdrawn() {
        val chat = contactOnline()
        val me = IMUserManager.getInstance().userId
        val records = IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
        val msgId = messages(chat).first { it.content == "Is my order ready?" }.msg_id
        // Waits until the history message has been stored before it is updated.
        assertTrue(Screens.await { records.queryChatConversationRecordByMsgId(me, chat.chatId, msgId).isNotEmpty() })
        // Marks the stored message withdrawn as an offline fetch would, through a ChatMessage with
        // msg_type 1118 for the same msg_id.
        records.updateWithdrawForOffline(me, listOf(ChatMessage().apply { chat_id = chat.chatId; msg_id = msgId; msg_type = 1118 }))
        // Read back with no wait, so the update is already visible in the table when
        // updateWithdrawForOffline returns.
        assertTrue(records.queryChatConversationRecordByMsgId(me, chat.chatId, msgId).single().isWithdrawMessage)
    }
}
