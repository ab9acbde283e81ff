/*
 * Logs in a new user, opens the head photo screen from the personal information screen, writes a
 * small JPEG to the external-storage path that FileUtils gives, and saves it through the dialog
 * that the top-right button opens. It then checks four results in turn: the success toast, a
 * finished media store row named user_head.jpg, the decoded size of that row's image, and the last
 * broadcast, which must be a media scan of the file that was written.
 */
package com.pelsafen.zbj.account;

import static com.pelsafen.zbj.account.ProfileTest.me;
import static com.pelsafen.zbj.account.ProfileTest.newUser;
import static com.pelsafen.zbj.account.ProfileTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.library.util.FileUtils;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.HeadActivity;
import com.pelsafen.zbj.activity.PersonalInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Saving the head photo to the gallery (Robolectric's media provider); native graphics decode and encode it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    @Test
    public void theHeadPhotoIsSavedToTheGallery() throws IOException {
        // External storage is reported as mounted before the photo path is resolved and the file
        // is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JSONObject user = newUser("1", null);
        Activity info = open(me(App.loginAs(user.getString("account"), "123456")), R.id.ll_account,
                PersonalInformationActivity.class);
        Activity head = open(info, R.id.ll_head, HeadActivity.class);
        File photo = FileUtils.getExternalStorage("ZBJ", "zbj_images/user_head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Width and height differ (3 and 2), so the decoded-size check below also catches an
            // image that was swapped or rescaled.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        App.click(head, R.id.rl_top_right);
        // The save option is not on the screen itself but in the dialog that the top-right click
        // opened, so it is found through the latest dialog.
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_photo));
        // Runs the looper until the save's background work has ended, so the toast exists before
        // it is read.
        App.idle();
        assertEquals(head.getString(R.string.save_photo_success), ShadowToast.getTextOfLatestToast());
        Uri saved;
        try (Cursor row = head.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[] {Media._ID},
                Media.DISPLAY_NAME + " = ? AND " + Media.IS_PENDING + " = 0", new String[] {"user_head.jpg"}, null)) {
            assertTrue(row.moveToFirst());
            saved = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, row.getLong(0));
        }
        try (InputStream in = head.getContentResolver().openInputStream(saved)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            assertEquals(3, image.getWidth());
            assertEquals(2, image.getHeight());
        }
        List<Intent> sent = shadowOf(head.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is checked, so the scan must be the last one sent after
        // the save.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(photo), scan.getData());
    }
}
