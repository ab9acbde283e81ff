/*
 * Drives the login screen end to end against the test server. Each test launches through the
 * splash screen via App, types into fields and clicks. It then checks which activity was started
 * and what ended up in preferences or in the server's Store. SMS codes are never guessed: smsCode
 * counts the store's sms rows for a phone, clicks the send button, waits for a new row and reads
 * its code. Results from child screens (register wizard, phone binding) are sent back to the login
 * screen by the test itself with receiveResult, using the intent captured when the child was
 * started.
 */
package com.pelsafen.zbj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.BindingPhoneActivity;
import com.pelsafen.zbj.activity.ChangePasswordActivity;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.LoginActivity;
import com.pelsafen.zbj.activity.MainActivity;
import com.pelsafen.zbj.activity.RegisterActivity;
import com.pelsafen.zbj.activity.SplashActivity;
import com.pelsafen.zbj.model.preference.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Store;

/** Logging in by SMS code, registering, binding a phone and logging in from a push. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * The test server's store; rows read or inserted here are what the app's requests see.
     */
    private final Store store = TestServer.get().store();

    @Test
    public void loginWithPhoneAndSmsCodeOpensMainAsThatUser() {
        Activity login = App.launch();
        // Switches the login screen to SMS-code mode before the phone field is used.
        App.click(login, R.id.tv_use_verification_code_login);
        App.type(login, R.id.et_phone, "13800000003");
        // This phone is expected to belong to the user with id 103, which is checked at the end.
        String code = smsCode(login, R.id.tv_obtain_verification_code, "13800000003");
        // After sending, the button shows a countdown such as 59s instead of its label. The
        // pattern accepts any count of digits followed by s.
        assertTrue(text(login, R.id.tv_obtain_verification_code).matches("\\d+s"));
        App.type(login, R.id.et_verification_code, code);
        App.click(login, R.id.btn_Login);
        // The login answer arrives asynchronously, so the test waits until a started activity is
        // recorded before taking it.
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(App.next(login) instanceof MainActivity);
        // The logged-in user's id must be stored in preferences.
        assertEquals("103", sp().getString("id"));
    }

    @Test
    public void aLoginThatCannotReachTheServerTellsSoAndCanBeRetriedAndNoPasswordIsKept() {
        Activity login = App.launch();
        App.type(login, R.id.et_account, "manager");
        App.type(login, R.id.et_password, "123456");
        // Only the login request fails during this click, and the real service is put back
        // afterwards. That is why the retry below reaches the server.
        App.offline("login", () -> App.click(login, R.id.btn_Login));
        assertEquals("offline", tip());
        App.click(login, R.id.btn_Login);
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(App.next(login) instanceof MainActivity);
        // Scans every stored preference value for the typed password, whatever key it might sit
        // under.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("zbj_preferences", Context.MODE_PRIVATE)
                .getAll().containsValue("123456"));
    }

    @Test
    public void smsLoginTips() {
        Activity login = App.launch();
        App.click(login, R.id.tv_use_verification_code_login);
        // Tips are checked in the order the screen validates: empty phone, malformed phone, wrong
        // code, code sent to another phone, then no network.
        App.type(login, R.id.et_phone, "");
        App.click(login, R.id.tv_obtain_verification_code);
        assertEquals(login.getString(R.string.please_input_phone), tip());
        App.type(login, R.id.et_phone, "12345");
        App.click(login, R.id.tv_obtain_verification_code);
        assertEquals(login.getString(R.string.error_phone), tip());
        App.type(login, R.id.et_phone, "13800000002");
        String code = smsCode(login, R.id.tv_obtain_verification_code, "13800000002");
        // Appending a digit makes the code wrong without the test needing to know its value.
        App.type(login, R.id.et_verification_code, code + "9");
        App.click(login, R.id.btn_Login);
        assertEquals(login.getString(R.string.error_verification_code), tip());
        App.type(login, R.id.et_verification_code, code);
        // The right code paired with a different phone must be refused as not matching the phone
        // it was sent to.
        App.type(login, R.id.et_phone, "13800000003");
        App.click(login, R.id.btn_Login);
        assertEquals(login.getString(R.string.phone_code_mismatching), tip());
        // With no active network the app reports so before any request.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        App.click(login, R.id.btn_Login);
        assertEquals(login.getString(R.string.no_network), tip());
        // None of the failures above may have started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerCreatesCompanyAndUserThenMainOpens() {
        // Builds the phone from the clock so repeated runs against the same store register a new
        // phone. For example, nanoTime 1234567890123 % 100000000 gives 67890123, so the phone is
        // 13967890123.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        Activity login = App.launch();
        Activity register = register(login, phone);
        // Registration must create both the company named after the phone and the user, and must
        // log that user in.
        JSONObject user = store.find("user", "phone", phone);
        assertEquals("Reg Co " + phone, store.get("company", user.getString("companyId")).getString("name"));
        assertEquals(user.getString("id"), sp().getString("id"));
        // On the success step, submit finishes the wizard instead of moving to another step.
        App.click(register, R.id.btn_submit);
        assertTrue(register.isFinishing());
        // The wizard's result is delivered to login through the intent that started the wizard;
        // login then starts main.
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        App.idle();
        assertTrue(App.next(login) instanceof MainActivity);
    }

    @Test
    public void theRegisterSuccessLinkOpensMainAndChangePassword() {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        Activity login = App.launch();
        Activity register = register(login, phone);
        TextView tip = register.findViewById(R.id.tv_tip_1);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        assertTrue(register.isFinishing());
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        App.idle();
        Activity change = App.next(login);
        assertTrue(change instanceof ChangePasswordActivity);
        assertEquals(phone, text(change, R.id.tv_phone));
        // Login has started main as well as the change-password screen, and is finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registeringAKnownPhoneLeadsBackToLoginWithThePhone() {
        Activity login = App.launch();
        App.click(login, R.id.tv_register);
        Intent toRegister = shadowOf(login).peekNextStartedActivity();
        Activity register = App.next(login);
        App.type(register, R.id.et_content, "13800000002");
        App.click(register, R.id.btn_submit);
        // For a known phone, submit turns into a to-login button instead of asking for a code.
        App.waitFor(() -> text(register, R.id.btn_submit).equals(register.getString(R.string.to_login)));
        App.click(register, R.id.btn_submit);
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        App.idle();
        // Login fills its phone field from the wizard's result.
        assertEquals("13800000002", text(login, R.id.et_phone));
    }

    @Test
    public void anAccountWithoutPassportBindsAPhoneThenMainOpens() {
        // A fresh user with no passport and no phone, inserted straight into the store.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        JSONObject user = new JSONObject();
        user.put("account", "np" + phone);
        user.put("password", "123456");
        user.put("name", "No Passport");
        user.put("companyId", "1");
        user.put("departmentId", "12");
        store.insert("user", user);
        Activity login = App.launch();
        App.type(login, R.id.et_account, "np" + phone);
        App.type(login, R.id.et_password, "123456");
        App.click(login, R.id.btn_Login);
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toBind = shadowOf(login).peekNextStartedActivity();
        // Without a passport, login leads to phone binding instead of main.
        assertEquals(BindingPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        Activity bind = App.next(login);
        App.type(bind, R.id.et_content, phone);
        // The same field takes the phone and then the code, and the same button sends each.
        String code = smsCode(bind, R.id.btn_submit, phone);
        App.type(bind, R.id.et_content, code);
        App.click(bind, R.id.btn_submit);
        App.waitFor(bind::isFinishing);
        // The test reads the object it inserted, so it relies on the store updating that object in
        // place.
        assertEquals(phone, user.getString("phone"));
        assertEquals(phone, store.get("passport", user.getString("passportId")).getString("phone"));
        // The bind result is delivered with RESULT_OK and no data, after which login opens main.
        shadowOf(login).receiveResult(toBind, Activity.RESULT_OK, null);
        App.idle();
        assertTrue(App.next(login) instanceof MainActivity);
        assertEquals(user.getString("id"), sp().getString("id"));
    }

    @Test
    public void loginFromAPushOpensMainThenTheItemOfThePush() {
        TestServer.get();
        // A push intent naming a customer item. After login, main must open that customer's
        // details.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(SplashActivity.PUSH_KEY, "customer").putExtra(SplashActivity.PUSH_VALUE, "2001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // The splash screen waits before moving on, so the looper is advanced a second at a time
        // until it starts the next screen.
        App.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Activity login = App.next(splash);
        assertTrue(login instanceof LoginActivity);
        App.type(login, R.id.et_account, "sales1");
        App.type(login, R.id.et_password, "123456");
        App.click(login, R.id.btn_Login);
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = App.next(login);
        assertTrue(main instanceof MainActivity);
        // Main starts the detail screen for the pushed id right after it opens.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra(CustomerDetailsActivity.EXTRA_ID));
    }

    /**
     * Set by register() and used later to hand the wizard's result back to login.
     */
    private Intent toRegister;

    /** Goes through the register wizard from the login screen; returns the wizard at its success step. */
    private Activity register(Activity login, String phone) {
        App.click(login, R.id.tv_register);
        // Peek rather than get, so the intent stays queued for App.next and can also be kept here.
        toRegister = shadowOf(login).peekNextStartedActivity();
        Activity register = App.next(login);
        App.type(register, R.id.et_content, phone);
        String code = smsCode(register, R.id.btn_submit, phone);
        App.type(register, R.id.et_content, code);
        App.click(register, R.id.btn_submit);
        // The third step names the new company after the phone, which the tests then look up in
        // the store.
        App.type(register, R.id.et_content, "Reg Co " + phone);
        App.click(register, R.id.btn_submit);
        // Registration is complete once a user id has been stored in preferences.
        App.waitFor(() -> !sp().getString("id").isEmpty());
        return register;
    }

    /**
     * Reads the app's preferences through the same helper the app uses.
     */
    static SPUtil sp() {
        return SPUtil.newInstance(RuntimeEnvironment.getApplication());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String tip() {
        // Reads the content text of the latest dialog, so a tip dialog with that view must have
        // been shown.
        return ((TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Clicks the view that asks for an SMS code and returns the code the server stand-in sent. */
    static String smsCode(Activity activity, int id, String phone) {
        Store store = TestServer.get().store();
        // Counting rows before the click tells the new code apart from codes sent earlier to the
        // same phone.
        int before = store.where("sms", "phone", phone).size();
        App.click(activity, id);
        App.waitFor(() -> store.where("sms", "phone", phone).size() > before);
        // The sms row can appear before the app has its answer; settle lets the answer arrive.
        settle();
        List<JSONObject> sent = store.where("sms", "phone", phone);
        // The last row is the code just sent.
        return sent.get(sent.size() - 1).getString("code");
    }

    /** Lets an answer on its way reach the app. */
    static void settle() {
        // Runs the looper for 300 ms of wall time so answers already on their way are delivered.
        long end = System.currentTimeMillis() + 300;
        App.waitFor(() -> System.currentTimeMillis() > end);
    }
}
