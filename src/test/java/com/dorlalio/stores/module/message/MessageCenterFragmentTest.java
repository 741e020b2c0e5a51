/*
 * Reaches the notice list the way a user does: logged in, main screen built, message tab tapped,
 * notices row tapped. Each test starts from noticeList(). The tests check that the two notices
 * load and the newest opens its detail, and that select-all followed by unselecting one deletes
 * only the other. That delete is checked in the list and again by fetching the server's list
 * directly with the saved token. The last test checks that a pull-to-refresh with no reachable
 * server shows the no-network toast and returns the indicator to None. Its global proxy property
 * and rebuilt HTTP client are restored in a finally block.
 */
package com.dorlalio.stores.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.Screens;
import com.dorlalio.stores.bean.login.LoginBean;
import com.dorlalio.stores.http.DorlaLioHttpManager;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.module.message.view.MessageItemView;
import com.dorlalio.stores.utils.DorlaLioUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** The message tab shows the unread notices of the stand-in and opens their list, where notices are selected and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterFragmentTest {

    /** The notice list, opened from the message tab of the main screen. */
    private MessageListActivity noticeList() throws Exception {
        // The login reply is parsed into a LoginBean and saved through DorlaLioUtils before
        // MainActivity is built.
        DorlaLioUtils.INSTANCE.saveLogin(new Gson().fromJson(Screens.logIn(), LoginBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty loop drains every queued start, so the next started activity taken at the end
        // is the one the notices row opens.
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the main screen started itself
        Screens.tap(main.get().mainTabMessage);
        View tab = main.getSupportFragmentManager().findFragmentByTag("3").requireView();
        // Polled until the server's reply has filled the tab's unread count.
        assertTrue(Screens.await(() -> "1".equals(((TextView) tab.findViewById(R.id.tvNum)).getText().toString())));
        RecyclerView rows = tab.findViewById(R.id.messageCenterRv);
        // Only children that are MessageItemView are tapped, so other row types in the same
        // RecyclerView are skipped; if several matched, each would be tapped.
        for (int i = 0; i < rows.getChildCount(); i++) if (rows.getChildAt(i) instanceof MessageItemView) Screens.tap(rows.getChildAt(i)); // the notices' row
        return (MessageListActivity) Screens.next(main);
    }

    private RecyclerView rows(MessageListActivity list) {
        return list.findViewById(R.id.commonListContent);
    }

    @Test
    public void unreadNoticesOpenTheList() throws Exception {
        MessageListActivity list = noticeList();
        assertTrue(Screens.await(() -> rows(list).getAdapter().getItemCount() == 2));
        // The bottom bar must be hidden while the list is not being edited.
        assertEquals(View.GONE, list.findViewById(R.id.flBottom).getVisibility());
        Screens.tap(rows(list).getChildAt(0)); // the newest opens under the title bar
        MessageDetailActivity detail = (MessageDetailActivity) Screens.next(list);
        // The detail's text is compared by prefix: the notice title string, then the notice
        // heading, each followed by a newline.
        assertTrue(Screens.await(() -> Screens.text(detail.getWindow().getDecorView()).startsWith(list.getString(R.string.message_notice) + "\nWelcome\n")));
    }

    @Test
    public void selectAllThenOneLessDeletesTheSelectedNotice() throws Exception {
        MessageListActivity list = noticeList();
        assertTrue(Screens.await(() -> rows(list).getAdapter().getItemCount() == 2));
        // ivEdit enters selection mode. Select-all then marks both rows, and tapping the first row
        // unselects it, so tvDelete removes only the second.
        Screens.tap(list.findViewById(R.id.ivEdit));
        Screens.tap(list.findViewById(R.id.tvSelectAll));
        RecyclerView rv = rows(list);
        assertTrue(rv.getChildAt(0).findViewById(R.id.ivSelect).isSelected() && rv.getChildAt(1).findViewById(R.id.ivSelect).isSelected());
        Screens.tap(rv.getChildAt(0)); // the newest, "Welcome", stays
        assertFalse(rows(list).getChildAt(0).findViewById(R.id.ivSelect).isSelected());
        Screens.tap(list.findViewById(R.id.tvDelete));
        assertTrue(Screens.await(() -> rows(list).getAdapter().getItemCount() == 1));
        // After the delete the bottom bar hides again.
        assertEquals(View.GONE, list.findViewById(R.id.flBottom).getVisibility());
        // The server's list is fetched directly with the saved token to prove the delete reached
        // the server and not only the adapter.
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.storeapp.example/1.0/notice/message/list").openConnection();
        c.setRequestProperty("x-token", DorlaLioUtils.INSTANCE.getToken());
        String stored = new String(c.getInputStream().readAllBytes());
        assertTrue(stored, stored.contains("Welcome") && !stored.contains("New rules"));
    }

    @Test
    public void aPullWithTheNetworkDownStopsTheRefreshIndicator() throws Exception {
        MessageListActivity list = noticeList();
        assertTrue(Screens.await(() -> rows(list).getAdapter().getItemCount() == 2));
        SmartRefreshLayout refresh = list.findViewById(R.id.commonListRefresh);
        System.setProperty("https.proxyHost", "offline.invalid"); // the network is down: no server can be reached
        DorlaLioHttpManager.INSTANCE.init(); // the app's client anew, without the connections it holds open
        try {
            // autoRefresh returns true when it starts a refresh; the reload then fails because the
            // proxy cannot be reached.
            assertTrue(refresh.autoRefresh());
            Screens.await(() -> { // the indicator's animations run on the screen's clock
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Each poll advances the main looper by 100 ms so the toast and the indicator's
                // return to None can happen; both must hold at once.
                return list.getString(R.string.no_network).equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None;
            });
            // The await's result is not asserted, so these two asserts report which of the
            // conditions failed.
            assertEquals(list.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
            assertEquals(RefreshState.None, refresh.getState());
        } finally {
            // This runs even when an assert fails: the property is cleared and the client rebuilt,
            // so later tests can reach the server again.
            System.clearProperty("https.proxyHost");
            DorlaLioHttpManager.INSTANCE.init();
        }
    }
}
