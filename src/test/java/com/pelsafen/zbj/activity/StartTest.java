/*
 * Covers the app's start: the splash's choice between login and main screens, the login itself,
 * and main's tab fragments. The choice depends on whether an `id` is stored in `SPUtil`
 * preferences. The tests either leave it empty, let a login fill it, or put it there directly
 * before launching.
 */
package com.pelsafen.zbj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.preference.SPUtil;
import com.pelsafen.zbj.view.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutAStoredUserTheSplashOpensLogin() {
        // Nothing is stored under `id` yet, so the splash has no user to go on with.
        assertTrue(App.launch() instanceof LoginActivity);
    }

    @Test
    public void loginWithTheSeededAccountOpensMainWithTheUserStored() {
        assertTrue(App.loginAs("manager", "123456") instanceof MainActivity);
        // A successful login stores the seeded manager's id, 101, which a later launch uses to
        // skip login.
        assertEquals("101", SPUtil.newInstance(RuntimeEnvironment.getApplication()).getString("id"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysAtLogin() {
        Activity login = App.launch();
        App.type(login, R.id.et_account, "manager");
        App.type(login, R.id.et_password, "wrong");
        App.click(login, R.id.btn_Login);
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_content);
        assertEquals("wrong account or password", message.getText().toString());
        // No activity was started, so the screen stays at login after the server rejects the
        // password.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withAStoredUserTheSplashOpensMainWithItsFourTabs() {
        // Storing the manager's id before launch is enough for the splash to open main directly.
        SPUtil.newInstance(RuntimeEnvironment.getApplication()).putString("id", "101");
        MainActivity main = (MainActivity) App.launch();
        App.tap(main.findViewById(R.id.rb_me));
        // Idling runs the fragment transaction that the tab tap queued, so the hidden states below
        // are current.
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments from the app's fragment package are counted as tabs, so any other
            // fragment in the manager is ignored.
            if (fragment.getClass().getPackage().getName().equals("com.pelsafen.zbj.view.fragment")) {
                tabs++;
                // After tapping "me", exactly the `MeFragment` is shown and each other tab
                // fragment is hidden.
                assertEquals(fragment instanceof MeFragment, !fragment.isHidden());
            }
        }
        // Four tab fragments are expected, one per tab button.
        assertEquals(4, tabs);
        assertTrue(main.findViewById(R.id.rb_home).isShown());
    }
}
