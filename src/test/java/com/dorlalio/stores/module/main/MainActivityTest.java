/*
 * Logs in, builds MainActivity and checks its tab fragments, which are found in the fragment
 * manager by the string tags "0", "2", "3" and "4". Tapping a tab view must show that tab's
 * fragment and hide the one shown before. The message tab's badge is polled until it reads 1.
 */
package com.dorlalio.stores.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorlalio.stores.R;
import com.dorlalio.stores.Screens;
import com.dorlalio.stores.module.message.MessageCenterFragment;
import com.dorlalio.stores.module.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen builds its tabs (orders, store, messages, mine), switches between them and counts the unread notices on the message tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitch() throws java.io.IOException {
        Screens.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, such as pending fragment commits,
        // before any tag is looked up.
        ShadowLooper.idleMainLooper();
        for (String tag : new String[] {"0", "2", "3", "4"}) {
            assertTrue(tag, main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        }
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        Screens.tap(main.get().mainTabMessage);
        // The tab switch shows up only once the looper has run the work the tap queued.
        ShadowLooper.idleMainLooper();
        Fragment message = main.getSupportFragmentManager().findFragmentByTag("3");
        assertTrue(message instanceof MessageCenterFragment);
        assertFalse(message.isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        TextView badge = main.get().mainTabMessage.findViewById(R.id.tvNum); // the stand-in's one unread notice
        // The badge is filled from a server reply, so it is polled rather than read once;
        // contentEquals compares the CharSequence without converting it.
        assertTrue(Screens.await(() -> badge.isShown() && "1".contentEquals(badge.getText())));
        Screens.tap(main.get().mainTabMineView);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("4") instanceof MineFragment);
        assertEquals(false, main.getSupportFragmentManager().findFragmentByTag("4").isHidden());
    }
}
