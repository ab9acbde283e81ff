package com.pelsafen.zbj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from SplashActivity under Robolectric (the host) and prints the screens it reaches
 * and their texts. It talks to the server at -Dzbj.baseUrl, else to a server stand-in it starts;
 * with -Dzbj.account and -Dzbj.password it logs in. Not part of the test suite (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        String account = System.getProperty("zbj.account");
        // Without an account, the first screen after the splash is printed. The password defaults
        // to empty.
        Activity screen = account == null ? App.launch() : App.loginAs(account, System.getProperty("zbj.password", ""));
        // The condition already holds, so this is one main-looper run that lets due answers show
        // before printing.
        App.waitFor(() -> true);
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view and everything under it is skipped, so only shown texts print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
