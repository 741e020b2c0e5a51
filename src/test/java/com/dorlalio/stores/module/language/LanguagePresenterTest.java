/*
 * Opens LoginActivity against the backend and waits for DorlaLioUtils to hold the language list.
 * It then opens the language dialog from the llLanguage row and taps whichever of "zh_cn" and
 * "en_us" is not current. Finally it checks the saved language, and that the login screen started
 * LoginActivity again with action "update_language" while finishing itself.
 */
package com.dorlalio.stores.module.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.Screens;
import com.dorlalio.stores.module.login.activity.LoginActivity;
import com.dorlalio.stores.standin.BackendStandIn;
import com.dorlalio.stores.utils.DorlaLioLanguageUtils;
import com.dorlalio.stores.utils.DorlaLioUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The login screen's language row lists the stand-in's languages; choosing one saves it and reopens the screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePresenterTest {

    @Test
    public void choosingALanguageRestartsLogin() {
        // Started before LoginActivity is built, so the screen's language request can be answered.
        BackendStandIn.ensureStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Screens.await(() -> !DorlaLioUtils.INSTANCE.getLanguageList().isEmpty()));
        login.get().llLanguage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The dialog is expected to list three languages.
        assertEquals(3, list.getAdapter().getItemCount());
        // Chooses the language that is not current: if "en_us" is current, "zh_cn" is chosen, and
        // otherwise "en_us".
        String other = "zh_cn".equals(DorlaLioLanguageUtils.INSTANCE.getLanguage()) ? "en_us" : "zh_cn";
        // The chosen locale is expected at index 0 or 1. If the first entry's locale equals it,
        // row 0 is tapped, otherwise row 1.
        int position = DorlaLioUtils.INSTANCE.getLanguageList().get(0).getLocale().equals(other) ? 0 : 1;
        // The result of this wait is not asserted. It only gives the list up to 2000 to lay out at
        // least two rows.
        Screens.await(() -> list.getChildCount() > 1, 2000);
        list.getChildAt(position).performClick();
        assertEquals(other, DorlaLioLanguageUtils.INSTANCE.getLanguage());
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("update_language", restart.getAction());
        // The restart replaces the screen, so the old login screen must be finishing.
        assertTrue(login.isFinishing());
    }
}
