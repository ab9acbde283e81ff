/*
 * Covers the Me tab and the screens it opens. Each test makes a fresh user in the test server's
 * store with newUser, logs in through App.loginAs, switches to the Me tab and opens a screen. It
 * then checks both what the screen shows and what the server stored. newUser returns what
 * store.insert gives back, and the tests read the user's fields from it after the app has changed
 * them. Results from screens opened by edit() or open() are delivered by the test with
 * receiveResult, using the kept start intent. newUser, uniquePhone, me, open, fragment and row are
 * package-visible for other tests.
 */
package com.pelsafen.zbj.account;

import static com.pelsafen.zbj.account.LoginFlowTest.smsCode;
import static com.pelsafen.zbj.account.LoginFlowTest.sp;
import static com.pelsafen.zbj.account.LoginFlowTest.text;
import static com.pelsafen.zbj.account.LoginFlowTest.tip;
import static com.pelsafen.zbj.tasks.TaskTest.findByType;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.BelongCompanyActivity;
import com.pelsafen.zbj.activity.ChangeBindingPhoneActivity;
import com.pelsafen.zbj.activity.ChangePasswordActivity;
import com.pelsafen.zbj.activity.LoginActivity;
import com.pelsafen.zbj.activity.PersonalInformationActivity;
import com.pelsafen.zbj.activity.SettingActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.view.fragment.HomePageFragment;
import com.pelsafen.zbj.view.fragment.MeFragment;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.LocalDate;

import server.Store;

/** The Me tab and the screens it opens: password, phone, companies, profile, head, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The test server's store, so changes the app makes through requests can be asserted here.
     */
    private final Store store = TestServer.get().store();

    @Test
    public void changingThePasswordMakesTheNewOneLogIn() {
        // A company-1 user with a passport of its own, so the phone is not shared with other
        // users.
        JSONObject user = newUser("1", null);
        Activity main = me(App.loginAs(user.getString("account"), "123456"));
        Activity change = open(main, R.id.ll_change_password, ChangePasswordActivity.class);
        assertEquals(user.getString("phone"), text(change, R.id.tv_phone));
        String code = smsCode(change, R.id.tv_obtain_verification_code, user.getString("phone"));
        App.type(change, R.id.et_verification_code, code);
        App.type(change, R.id.et_new_password, "pw-new");
        App.click(change, R.id.rl_top_right);
        App.waitFor(change::isFinishing);
        assertEquals("pw-new", user.getString("password"));
        // The preference must read empty, holding neither the old nor the new password.
        assertEquals("no password is kept on the device", "", sp().getString("password"));
        // Clearing the stored id makes the next launch go to login instead of main.
        sp().putString("id", "");
        Activity login = App.launch();
        App.type(login, R.id.et_account, user.getString("account"));
        App.type(login, R.id.et_password, "123456");
        App.click(login, R.id.btn_Login);
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The old password is now refused, and the message comes from the server.
        assertEquals("wrong account or password", tip());
        App.type(login, R.id.et_password, "pw-new");
        App.click(login, R.id.btn_Login);
        App.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(user.getString("id"), sp().getString("id"));
    }

    @Test
    public void changingTheBoundPhoneStoresTheNewPhone() {
        JSONObject user = newUser("1", null);
        // A fresh number, distinct from the user's current phone.
        String phone = uniquePhone("136");
        Activity change = open(me(App.loginAs(user.getString("account"), "123456")), R.id.ll_change_phone,
                ChangeBindingPhoneActivity.class);
        App.type(change, R.id.et_new_phone, phone);
        String code = smsCode(change, R.id.tv_obtain_verification_code, phone);
        App.type(change, R.id.et_verification_code, code);
        App.click(change, R.id.rl_top_right);
        App.waitFor(change::isFinishing);
        assertEquals(phone, user.getString("phone"));
        assertEquals(phone, store.get("passport", user.getString("passportId")).getString("phone"));
        // The new phone must reach the server's user and passport as well as the app's
        // preferences.
        assertEquals(phone, sp().getString("phone"));
    }

    @Test
    public void changePhoneTips() {
        JSONObject user = newUser("1", null);
        Activity change = open(me(App.loginAs(user.getString("account"), "123456")), R.id.ll_change_phone,
                ChangeBindingPhoneActivity.class);
        // Tips are checked in validation order: empty phone, the phone already bound, malformed
        // phone, then a wrong code.
        App.click(change, R.id.tv_obtain_verification_code);
        assertEquals(change.getString(R.string.please_input_phone), tip());
        App.type(change, R.id.et_new_phone, user.getString("phone"));
        App.click(change, R.id.tv_obtain_verification_code);
        // Entering the phone already bound gives the new-phone hint instead of sending a code.
        assertEquals(change.getString(R.string.new_phone_hint), tip());
        App.type(change, R.id.et_new_phone, "1234");
        App.click(change, R.id.tv_obtain_verification_code);
        assertEquals(change.getString(R.string.error_phone), tip());
        String phone = uniquePhone("136");
        App.type(change, R.id.et_new_phone, phone);
        String code = smsCode(change, R.id.tv_obtain_verification_code, phone);
        App.type(change, R.id.et_verification_code, code + "1");
        App.click(change, R.id.rl_top_right);
        assertEquals(change.getString(R.string.error_verification_code), tip());
        // A refused code keeps the screen open.
        assertFalse(change.isFinishing());
    }

    @Test
    public void switchingTheDefaultCompanyReloadsTheUserOnMeAndHome() {
        // A second company; the store assigns its id on insert, and the test reads it back.
        JSONObject company = new JSONObject();
        company.put("name", "Branch " + System.nanoTime());
        store.insert("company", company);
        JSONObject user = newUser("1", null);
        // This user shares the first user's passport, so the passport has two companies to choose
        // from.
        JSONObject other = newUser(company.getString("id"), user.getString("passportId"));
        Activity main = me(App.loginAs(user.getString("account"), "123456"));
        assertEquals("Demo Trading Co.", meText(main, R.id.tv_belong_company));
        App.click(main, R.id.ll_belong_company);
        Intent sent = shadowOf(main).getNextStartedActivity();
        Activity belong = App.start(sent);
        RecyclerView list = belong.findViewById(R.id.rv_content);
        // One row per company on the passport; row 0 is the current default and shows as checked.
        App.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View checked = row(list, 0).findViewById(R.id.iv_selected);
        assertEquals(View.VISIBLE, checked.getVisibility());
        App.tap(row(list, 1));
        // The two requests of a switch are failed one at a time. Each failure must show the
        // offline tip, and the next click still goes through.
        for (String request : new String[]{"setDefaultCompany", "getByPhone"}) {
            App.offline(request, () -> App.click(belong, R.id.rl_top_right));
            assertEquals(request, "offline", tip());
        }
        App.click(belong, R.id.rl_top_right);
        App.waitFor(belong::isFinishing);
        assertEquals(company.getString("id"), store.get("passport", user.getString("passportId")).getString("defaultCompanyId"));
        // Switching company logs in as that company's user, whose id replaces the stored one.
        assertEquals(other.getString("id"), sp().getString("id"));
        // Main only reloads the Me tab after this result is delivered.
        shadowOf(main).receiveResult(sent, Activity.RESULT_OK, null);
        App.waitFor(() -> company.getString("name").equals(meText(main, R.id.tv_belong_company)));
        App.tap(main.findViewById(R.id.rb_home));
        TextView title = fragment(main, HomePageFragment.class).getView().findViewById(R.id.tv_title);
        App.waitFor(() -> company.getString("name").equals(title.getText().toString()));
        // The home title opens a pull-down of companies. Its first row is company 1, which
        // switches back.
        App.tap(fragment(main, HomePageFragment.class).getView().findViewById(R.id.rl_title));
        RecyclerView pullDown = main.findViewById(R.id.rv_pull_down);
        App.idle();
        App.tap(row(pullDown, 0));
        App.waitFor(() -> "1".equals(sp().getString("company_Id")));
        assertEquals("1", store.get("passport", user.getString("passportId")).getString("defaultCompanyId"));
        assertEquals("Demo Trading Co.", title.getText().toString());
        // Reopening the company list while its request fails must show a toast, not a dialog.
        App.offline("listCompanyByPassportId", () -> App.start(sent));
        assertEquals("a company list that cannot load tells so", "offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalInformationEditsAreSavedAndShown() {
        JSONObject user = newUser("1", null);
        Activity main = me(App.loginAs(user.getString("account"), "123456"));
        Activity info = open(main, R.id.ll_account, PersonalInformationActivity.class);
        assertEquals(user.getString("account"), text(info, R.id.tv_account));
        App.click(info, R.id.ll_birthday);
        // Confirming the picker unchanged sets the birthday to today.
        App.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        String today = LocalDate.now().toString();
        App.waitFor(() -> today.equals(user.getString("birthday")));
        assertEquals(today, text(info, R.id.tv_birthday));
        App.click(info, R.id.ll_birthday); // a birthday the server refuses is not kept or shown
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // DatePicker months are zero-based, so for a tomorrow in March the month passed is 2.
        findByType(picker.getWindow().getDecorView(), DatePicker.class, p -> true)
                .updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        App.tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(today, text(info, R.id.tv_birthday));
        assertEquals(today, user.getString("birthday"));

        // edit() keeps the start intent in edited so a result can be sent back below.
        Activity name = edit(info, R.id.ll_name);
        App.type(name, R.id.et_content, "Renamed " + user.getString("account"));
        App.click(name, R.id.rl_top_right);
        App.waitFor(name::isFinishing);
        assertEquals("Renamed " + user.getString("account"), user.getString("name"));

        Activity mail = edit(info, R.id.ll_mail);
        App.type(mail, R.id.et_content, "not-a-mail");
        App.click(mail, R.id.rl_top_right);
        assertEquals(mail.getString(R.string.error_mail), tip());
        App.type(mail, R.id.et_content, "me@example.org");
        App.click(mail, R.id.rl_top_right);
        App.waitFor(mail::isFinishing);
        assertEquals("me@example.org", user.getString("email"));

        Activity sex = edit(info, R.id.ll_sex);
        App.click(sex, R.id.ll_female);
        // The sex screen saves as soon as a choice is made, with no confirm button.
        App.waitFor(() -> "F".equals(user.getString("sex")));
        // Lets the save's answer reach the sex screen before the result is delivered.
        LoginFlowTest.settle();
        // Only the last edit's intent is kept, so this one result makes the info screen refresh
        // and show every edit.
        shadowOf(info).receiveResult(edited, Activity.RESULT_OK, null);
        App.idle();
        assertEquals(info.getString(R.string.female), text(info, R.id.tv_sex));
        assertEquals("me@example.org", text(info, R.id.tv_mail));
    }

    @Test
    public void aNewHeadIsUploadedToTheOssEndpointStoredAndShownOnMe() throws IOException {
        // The head screen needs mounted external storage for its files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JSONObject user = newUser("1", null);
        Activity main = me(App.loginAs(user.getString("account"), "123456"));
        App.click(main, R.id.ll_account);
        Intent toInfo = shadowOf(main).peekNextStartedActivity();
        Activity info = App.next(main);
        Activity head = edit(info, R.id.ll_head);
        // The head screen fetches an upload token when it opens; a stored token means the request
        // has been answered.
        App.waitFor(() -> store.all("ossToken").size() > 0);
        LoginFlowTest.settle();
        App.click(head, R.id.rl_top_right);
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_from_album));
        App.idle();
        Intent pick = shadowOf(head).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An empty temp file is enough for the pick; the crop output below carries the real bytes.
        File picture = File.createTempFile("picked", ".jpg");
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        App.idle();
        Intent crop = shadowOf(head).getNextStartedActivity();
        // The crop intent names its output file, and the test writes a known picture there as a
        // crop app would.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            file.write(store.object("zbj/img/banner.png"));
        }
        shadowOf(head).receiveResult(crop, Activity.RESULT_OK, null);
        App.waitFor(head::isFinishing);
        String url = user.getString("head");
        // The stored head URL must be on the test server, under zbj/img/ and then the user's id.
        assertTrue(url, url.startsWith(TestServer.get().serverUrl() + "/zbj/img/" + user.getString("id")));
        assertArrayEquals(store.object("zbj/img/banner.png"), store.object(url.substring(TestServer.get().serverUrl().length() + 1)));
        assertEquals(url, sp().getString("head"));
        shadowOf(info).receiveResult(edited, Activity.RESULT_OK, null);
        // Forwards the info screen's own result to main, whose Me tab then reloads the head.
        shadowOf(main).receiveResult(toInfo, shadowOf(info).getResultCode(), null);
        ImageView shown = fragment(main, MeFragment.class).getView().findViewById(R.id.iv_head);
        // Done once Glide's request in the view's tag targets the new URL and has completed.
        App.waitFor(() -> url.equals(glideModel(shown)) && ((Request) shown.getTag()).isComplete());
    }

    @Test
    public void meShowsTheUserOpensItsScreensAndLogsOut() {
        JSONObject user = newUser("1", null);
        // Renamed in the store before login, so Me must show the server's name, not the account.
        user.put("name", "Me " + user.getString("account"));
        Activity main = me(App.loginAs(user.getString("account"), "123456"));
        App.waitFor(() -> user.getString("name").equals(meText(main, R.id.tv_name)));
        assertEquals(user.getString("phone"), meText(main, R.id.tv_phone));
        assertEquals("Demo Trading Co.", meText(main, R.id.tv_belong_company));
        int[] items = {R.id.ll_belong_company, R.id.ll_account, R.id.ll_sharer, R.id.ll_change_password,
                R.id.ll_change_phone, R.id.ll_about};
        Class<?>[] screens = {BelongCompanyActivity.class, PersonalInformationActivity.class, SharerActivity.class,
                ChangePasswordActivity.class, ChangeBindingPhoneActivity.class, SettingActivity.class};
        // getNextStartedActivity consumes each start, so every check sees only the screen its own
        // click opened.
        for (int i = 0; i < items.length; i++) {
            App.click(main, items[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Login sets the user id as push alias of type user, and log out must remove it.
        assertEquals(user.getString("id"), PushAgent.getInstance(main).getAlias("user"));
        App.click(main, R.id.tv_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        App.tap(confirm.findViewById(R.id.tv_logout_confirm));
        App.idle();
        // Log out clears the stored id and token and returns to login.
        assertEquals("", sp().getString("id"));
        assertEquals("", sp().getString("access_token"));
        assertNull(PushAgent.getInstance(main).getAlias("user"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** A user (password 123456) of the company with a passport of its own, or sharing the given one. */
    static JSONObject newUser(String companyId, String passportId) {
        Store store = TestServer.get().store();
        // A null passport id, or one the store lacks, leads to a new passport.
        JSONObject passport = passportId == null ? null : store.get("passport", passportId);
        if (passport == null) {
            passport = new JSONObject();
            passport.put("phone", uniquePhone("135"));
            // A new passport's default company is the user's company.
            passport.put("defaultCompanyId", companyId);
            store.insert("passport", passport);
        }
        JSONObject user = new JSONObject();
        // A clock-based account, so each call makes a distinct user.
        user.put("account", "u" + System.nanoTime());
        user.put("password", "123456");
        user.put("name", user.getString("account"));
        user.put("phone", passport.getString("phone"));
        user.put("passportId", passport.getString("id"));
        user.put("companyId", companyId);
        user.put("departmentId", "12");
        // Returns what the store inserted, including the id it assigned, which the tests read
        // later.
        return store.insert("user", user);
    }

    static String uniquePhone(String prefix) {
        // Uses the last eight digits of the microsecond clock, zero-padded. For example, nanoTime
        // 98765432109876 / 1000 = 98765432109, and % 100000000 gives 65432109, so prefix 135
        // yields 13565432109.
        return prefix + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    static Activity me(Activity main) {
        // The Me tab is a radio button; tapping it shows the Me fragment.
        App.tap(main.findViewById(R.id.rb_me));
        App.idle();
        return main;
    }

    static Activity open(Activity from, int id, Class<? extends Activity> screen) {
        App.click(from, id);
        // Peek so App.next can still take the intent.
        assertEquals(screen.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return App.next(from);
    }

    /**
     * The start intent of the last screen opened by edit(), kept so its result can be sent back.
     */
    private Intent edited;

    private Activity edit(Activity from, int id) {
        App.click(from, id);
        edited = shadowOf(from).getNextStartedActivity();
        return App.start(edited);
    }

    static <T extends Fragment> T fragment(Activity main, Class<T> type) {
        // Searches only the activity's top-level fragments and throws when none is of the type.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String meText(Activity main, int id) {
        return ((TextView) fragment(main, MeFragment.class).getView().findViewById(id)).getText().toString();
    }

    /** The model of the Glide request that loads into the view (Glide keeps it in the view's tag). */
    private static Object glideModel(ImageView view) {
        try {
            // Reads the request's private model field by reflection. Returns null while the tag
            // holds anything other than a SingleRequest.
            Field model = SingleRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            return view.getTag() instanceof SingleRequest ? model.get(view.getTag()) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View row(RecyclerView list, int position) {
        // Scrolls the list to the position and returns that row's view, as App.row does.
        return App.row(list, position);
    }
}
