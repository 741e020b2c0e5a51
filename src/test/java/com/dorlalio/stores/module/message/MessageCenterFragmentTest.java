package com.dorlalio.stores.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.Screens;
import com.dorlalio.stores.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message tab shows the unread notices of the stand-in and opens their list. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterFragmentTest {

    @Test
    public void unreadNoticesOpenTheList() throws java.io.IOException {
        BackendStandIn.ensureStarted();
        Screens.logIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageCenterFragment fragment = new MessageCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(Screens.await(() -> "1".equals(((TextView) host.findViewById(R.id.tvNum)).getText().toString())));
        ((RecyclerView) host.findViewById(R.id.messageCenterRv)).getChildAt(0).performClick();
        assertEquals(MessageListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
