/*
 * Drives the outwork clock-in screens through the UI under Robolectric and checks what the
 * TestServer store holds afterwards. Each test logs in and opens the "outwork/list" menu entry. It
 * then either taps through a clock-in, with a location set on AMapLocationClient and photos
 * answered as camera results, or seeds clock-ins straight into the store and filters the list by
 * custom days, by month or by person. The before-method loads the photo bytes that photo() writes
 * and that the first test compares with the uploaded object. Failure cases take one request
 * offline or hold its answer back, then check the tip, the open screen and the empty store.
 */
package com.pelsafen.zbj.outwork;

import static com.pelsafen.zbj.tasks.TaskTest.findByType;
import static com.pelsafen.zbj.tasks.TaskTest.openMenu;
import static com.pelsafen.zbj.tasks.TaskTest.pick;
import static com.pelsafen.zbj.tasks.TaskTest.row;
import static com.pelsafen.zbj.tasks.TaskTest.shows;
import static com.pelsafen.zbj.tasks.TaskTest.text;
import static com.pelsafen.zbj.tasks.TaskTest.tip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class OutworkTest {

    /**
     * Picture bytes loaded before each test; photo() writes them as the camera's output, and the
     * upload test expects the stored object to hold exactly these bytes.
     */
    private byte[] photo;

    @Before
    public void storage() {
        // External storage is reported as mounted for every test, since photo() writes the picture
        // to the file path of the camera's output Uri.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo = TestServer.get().store().object("zbj/img/banner.png");
    }

    @Test
    public void clockInUploadsThePhotoStoresTheClockInAndListsIt() throws Exception {
        // A street unique to this run makes the shown address "HangzhouXihu" + street a key that
        // finds only this clock-in, both in the store and in the list.
        String street = "Street " + System.nanoTime();
        locate(street);
        Activity list = openMenu(App.loginAs("sales1", "123456"), "outwork/list");
        App.click(list, R.id.tv_clock_in);
        Activity clock = App.next(list);
        // The address is shown as city, district and street joined with no spaces: for "Street 42"
        // the screen reads "HangzhouXihuStreet 42", not the spaced value given to setAddress.
        App.waitFor(() -> text(clock, R.id.tv_address).equals("HangzhouXihu" + street));
        photo(clock);
        App.click(clock, R.id.tv_confirm);
        // The clock-in screen finishing is the sign that the save went through, so the store is
        // queried only after it.
        App.waitFor(clock::isFinishing);

        JSONObject stored = TestServer.get().store().find("outwork", "address", "HangzhouXihu" + street);
        assertEquals("102", stored.getString("userId"));
        JSONArray images = stored.getJSONArray("imageUrlList");
        assertEquals(1, images.size());
        // Stored image URLs are the server URL plus "/" plus the object key; cutting off that root
        // gives the key whose bytes must equal the photo.
        String root = TestServer.get().serverUrl() + "/";
        assertArrayEquals(photo, TestServer.get().store().object(images.getString(0).substring(root.length())));
        pick(list, clock, null);
        // Advances the main looper by one second so that delayed list work has run before the new
        // address is looked for among the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(list.findViewById(R.id.rv_content), "HangzhouXihu" + street);
    }

    @Test
    public void clockInNeedsALocationAndTakesAtMostFourPhotos() throws Exception {
        // With no current location, confirming must show only the locating-fault tip.
        AMapLocationClient.setCurrentLocation(null);
        Activity list = openMenu(App.loginAs("sales1", "123456"), "outwork/list");
        App.click(list, R.id.tv_clock_in);
        Activity clock = App.next(list);
        App.click(clock, R.id.tv_confirm);
        assertEquals(clock.getString(R.string.locating_fault), tip());
        // Four photos fill the limit; photo() consumes each camera intent, so the null check below
        // sees only the fifth tap, which must show max_image_count and start nothing.
        for (int i = 0; i < 4; i++) {
            photo(clock);
        }
        App.click(clock, R.id.iv_select_images);
        assertEquals(clock.getString(R.string.max_image_count), tip());
        assertNull(shadowOf(clock).getNextStartedActivity());
    }

    @Test
    public void aClockInThatCannotBeStoredOrUploadedShowsUploadFailure() throws Exception {
        String street = "Street " + System.nanoTime();
        locate(street);
        Activity list = openMenu(App.loginAs("sales1", "123456"), "outwork/list");
        App.click(list, R.id.tv_clock_in);
        Activity clock = App.next(list);
        App.waitFor(() -> text(clock, R.id.tv_address).equals("HangzhouXihu" + street));
        // While outworkCreate is offline, confirming must end in the upload-failure tip, leave the
        // screen open with confirm clickable again, and store nothing.
        App.offline("outworkCreate", () -> {
            App.click(clock, R.id.tv_confirm);
            App.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        });
        assertEquals(clock.getString(R.string.upload_failure), tip());
        assertTrue(!clock.isFinishing() && clock.findViewById(R.id.tv_confirm).isClickable());
        assertNull(TestServer.get().store().find("outwork", "address", "HangzhouXihu" + street));

        // The subject holds back the create answer; waiting for an observer makes sure the request
        // is subscribed before the screen is left.
        PublishSubject<SimpleResult> late = PublishSubject.create();
        App.answer("outworkCreate", late, () -> {
            App.click(clock, R.id.tv_confirm);
            App.waitFor(late::hasObservers);
        });
        App.back(clock); // left before the answer: when it comes, nothing may go uncaught
        // Swaps in a handler that collects anything thrown uncaught when the late failure arrives
        // after the screen is gone; the finally block puts the earlier handler back so later code
        // is unaffected, and the list must stay empty.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            late.onNext(SimpleResult.failure("busy"));
            App.idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(device);
        }
        assertEquals(new ArrayList<>(), crashes);

        // A fresh clock-in screen is opened while the object store is out of reach, so uploading
        // its photo fails and the same failure checks must hold.
        Activity unreachable = App.objectStoreOutOfReach(() -> {
            App.click(list, R.id.tv_clock_in);
            return App.next(list);
        });
        App.waitFor(() -> text(unreachable, R.id.tv_address).equals("HangzhouXihu" + street));
        photo(unreachable);
        App.click(unreachable, R.id.tv_confirm);
        App.waitFor(() -> unreachable.getString(R.string.upload_failure).equals(tip()));
        assertTrue(!unreachable.isFinishing() && unreachable.findViewById(R.id.tv_confirm).isClickable());
        assertNull(TestServer.get().store().find("outwork", "address", "HangzhouXihu" + street));
    }

    @Test
    public void aClockInWithAPhotoBeforeTheUploadTokenCameShowsUploadFailureAndTheNextTapStoresIt() throws Exception {
        String street = "Street " + System.nanoTime();
        locate(street);
        Activity list = openMenu(App.loginAs("sales1", "123456"), "outwork/list");
        // The screen opens while getOosToken is offline, so it has no upload token when the photo
        // is taken; the first confirm must fail and the second must store one image.
        Activity clock = App.offline("getOosToken", () -> {
            App.click(list, R.id.tv_clock_in);
            return App.next(list);
        });
        App.waitFor(() -> text(clock, R.id.tv_address).equals("HangzhouXihu" + street));
        photo(clock);
        App.click(clock, R.id.tv_confirm);
        assertEquals(clock.getString(R.string.upload_failure), tip());
        App.click(clock, R.id.tv_confirm);
        App.waitFor(clock::isFinishing);
        assertEquals(1, TestServer.get().store().find("outwork", "address", "HangzhouXihu" + street)
                .getJSONArray("imageUrlList").size());
    }

    @Test
    public void listShowsTheClockInsOfTheCustomDaysAndOfThePersonChosen() {
        // Seeds user 102 on 5 March 2019 and user 103 on 6 March and 2 April; the custom range 1
        // to 10 March must show the first two and not the April one.
        String mine = clockIn("102", "2019-03-05"), theirs = clockIn("103", "2019-03-06"), later = clockIn("103", "2019-04-02");
        Activity list = openMenu(App.loginAs("manager", "123456"), "outwork/list");
        Activity custom = custom(list);
        day(custom, R.id.ll_start_time, 2019, 3, 1);
        day(custom, R.id.ll_end_time, 2019, 3, 10);
        App.click(custom, R.id.rl_top_right);
        pick(list, custom, null);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        App.waitFor(() -> shows(rows, mine) && shows(rows, theirs) && !shows(rows, later));

        // After choosing "Zhang Wei" only user 103's March row may remain, so the test expects
        // that person's rows to be user 103's.
        App.click(list, R.id.rl_person);
        App.tap(row(list.findViewById(R.id.rv_person), "Zhang Wei"));
        App.waitFor(() -> !shows(rows, mine) && shows(rows, theirs));
    }

    @Test
    public void theFirstListIsTheMonthThePanelMarks() {
        clockIn("102", "2019-03-05");
        Activity list = openMenu(App.loginAs("manager", "123456"), "outwork/list");
        // Reads the total from the first load, then clears the text so the next wait passes only
        // on a fresh answer; equal totals after picking "This month" show that the first list was
        // this month's.
        App.waitFor(() -> !text(list, R.id.tv_total_num).isEmpty());
        String first = text(list, R.id.tv_total_num);
        App.click(list, R.id.rl_filter);
        ((TextView) list.findViewById(R.id.tv_total_num)).setText("");
        App.tap(row(list.findViewById(R.id.rv_filter), "This month").findViewById(R.id.ll_root));
        App.waitFor(() -> !text(list, R.id.tv_total_num).isEmpty());
        assertEquals(text(list, R.id.tv_total_num), first);
    }

    @Test
    public void customEndDayMustFollowTheStartDay() {
        Activity list = openMenu(App.loginAs("manager", "123456"), "outwork/list");
        Activity custom = custom(list);
        day(custom, R.id.ll_start_time, 2019, 3, 10);
        day(custom, R.id.ll_end_time, 2019, 3, 1);
        // An end day before the start day must show the ordering tip, and the start field must
        // read please_choose again.
        assertEquals(custom.getString(R.string.end_time_after_start_time), tip());
        assertEquals(custom.getString(R.string.please_choose), text(custom, R.id.tv_start_time));
    }

    /**
     * Sets city, district and street on the location the screen will receive; the tests expect the
     * shown address to be built from these three fields.
     */
    private static void locate(String street) {
        AMapLocation location = new AMapLocation("gps");
        location.setCity("Hangzhou");
        location.setDistrict("Xihu");
        location.setStreet(street);
        location.setAddress("Hangzhou Xihu " + street);
        AMapLocationClient.setCurrentLocation(location);
    }

    /** Takes a photo with the camera the clock-in screen opens: writes the picture and returns OK. */
    private void photo(Activity clock) throws Exception {
        App.click(clock, R.id.iv_select_images);
        // The camera intent carries its output Uri in EXTRA_OUTPUT; the bytes go to that path, and
        // RESULT_OK comes back with null data because the picture is already in place.
        Intent camera = shadowOf(clock).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), photo);
        shadowOf(clock).receiveResult(camera, Activity.RESULT_OK, null);
        App.idle();
    }

    /** A clock-in stored by the server stand-in for another day; returns its unique address. */
    private static String clockIn(String userId, String date) {
        JSONObject o = new JSONObject();
        o.put("companyId", "1");
        o.put("userId", userId);
        // nanoTime keeps every seeded address distinct, so shows() can tell one row from another.
        o.put("address", "Old street " + System.nanoTime());
        o.put("outworkDate", date);
        o.put("imageUrlList", new JSONArray());
        o.put("createTime", date + " 10:00:00");
        TestServer.get().store().insert("outwork", o);
        return o.getString("address");
    }

    private static void day(Activity custom, int row, int year, int month, int day) {
        App.click(custom, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first DatePicker in the dialog takes the day with a zero-based month: March, passed
        // as 3, is set as 2.
        findByType(dialog.getWindow().getDecorView(), DatePicker.class, p -> true).updateDate(year, month - 1, day);
        App.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        App.idle();
    }

    /** Opens the custom-days screen from the list's filter. */
    private static Activity custom(Activity list) {
        App.click(list, R.id.rl_filter);
        App.tap(row(list.findViewById(R.id.rv_filter), "Custom").findViewById(R.id.ll_root));
        App.idle();
        return App.next(list);
    }
}
