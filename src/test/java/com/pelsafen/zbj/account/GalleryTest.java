package com.pelsafen.zbj.account;

import static com.pelsafen.zbj.account.ProfileTest.me;
import static com.pelsafen.zbj.account.ProfileTest.newUser;
import static com.pelsafen.zbj.account.ProfileTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Saving the head photo to the gallery; native graphics decode and encode it as a device does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    @Test
    public void theHeadPhotoIsSavedToTheGallery() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JSONObject user = newUser("1", null);
        Activity info = open(me(App.loginAs(user.getString("account"), "123456")), R.id.ll_account,
                PersonalInformationActivity.class);
        Activity head = open(info, R.id.ll_head, HeadActivity.class);
        File photo = FileUtils.getExternalStorage("ZBJ", "zbj_images/user_head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowContentResolver resolver = shadowOf(head.getContentResolver());
        resolver.setNextDatabaseIdForInserts(41);
        android.support.v4.app.Fragment fr = ((android.support.v4.app.FragmentActivity) head).getSupportFragmentManager().getFragments().get(0); System.out.println("DBG2 " + (fr.getActivity() == head) + " " + System.identityHashCode(head.getContentResolver()) + " " + System.identityHashCode(fr.getActivity().getContentResolver()) + " " + org.robolectric.shadow.api.Shadow.extract(head.getContentResolver()).getClass() + " " + System.identityHashCode(resolver) + " " + System.identityHashCode(shadowOf(head.getContentResolver())));
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/42"), saved);
        try { java.lang.reflect.Field f = ShadowContentResolver.class.getDeclaredField("nextDatabaseIdForInserts"); f.setAccessible(true); System.out.println("DBG3 " + f.get(resolver) + " " + ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)); } catch (Exception e) { throw new RuntimeException(e); }
        App.click(head, R.id.rl_top_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_photo).performClick();
        App.idle();
        try { java.lang.reflect.Field f = ShadowContentResolver.class.getDeclaredField("nextDatabaseIdForInserts"); f.setAccessible(true); System.out.println("DBG4 " + f.get(resolver)); } catch (Exception e) { throw new RuntimeException(e); }
        System.out.println("DBG " + resolver.getInsertStatements().get(0).getUri() + " " + resolver.getDeletedUris() + " " + org.robolectric.shadows.ShadowLog.getLogs().stream().filter(l -> l.type >= 5).map(l -> l.tag + ":" + l.msg + ":" + l.throwable).collect(java.util.stream.Collectors.toList()) + " toast=" + ShadowToast.getTextOfLatestToast() + " exists=" + photo.exists() + " " + photo.length() + " res=" + head.getContentResolver().getClass());
        ContentValues row = last(resolver.getInsertStatements()).getContentValues();
        assertEquals("user_head.jpg", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(0, (int) last(resolver.getUpdateStatements()).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        Bitmap image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertEquals(3, image.getWidth());
        assertEquals(2, image.getHeight());
        Intent scan = last(shadowOf(head.getApplication()).getBroadcastIntents());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(photo), scan.getData());
        assertEquals(head.getString(R.string.save_photo_success), ShadowToast.getTextOfLatestToast());
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
