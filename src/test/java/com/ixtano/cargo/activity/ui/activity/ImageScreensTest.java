/*
 * Checks the image picker and the zoom screen. The picker test seeds the media store with one
 * large, noisy photo and opens the picker with a limit of 50. It then selects the photo and
 * expects the returned file at the crop path to fit within 50 KB and still decode as an image. The
 * zoom test only checks that a tap closes the screen at once.
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * The image picker and the zoom screen.
 */
public class ImageScreensTest extends ServerTestCase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImageIsCompressedUnderTheLimitAndReturned() throws Exception {
        // A noisy 1200x900 photo of about 1.5 MB, the device's only image; even at quality 10 it
        // is over 50 KB, so the picker must also scale it down
        Application app = RuntimeEnvironment.getApplication();
        // A fixed seed gives the same noise on every run. Random noise compresses badly, which
        // keeps the JPEG large. OR-ing 0xFF000000 makes every pixel fully opaque.
        int[] pixels = new int[1200 * 900];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = random.nextInt() | 0xFF000000;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        // Inserting only a display name lets the media store pick the file path, which is then
        // read back from the DATA column.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The store names the file (_data); the photo is written there
        Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File photo = FileUtil.getFile(cursor.getString(0));
        cursor.close();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100 keeps the source file as large as possible, so the picker has to shrink
            // it.
            Bitmap.createBitmap(pixels, 1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        // CompressQuantity 50 pairs with the 50 * 1024 byte check below, so the picker's limit is
        // read here as 50 KB.
        Intent intent = new Intent(app, SelectImageActivity.class).putExtra("CompressQuantity", 50);
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.select_image_list);
        // There are two items for one photo. Position 0 is not the photo, so the photo is tapped
        // at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_image_photo));
        // Selecting a photo shows the preview before the commit.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_image_preview).getVisibility());
        tap(activity.findViewById(R.id.commit_btn));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String url = shadow.getResultIntent().getStringExtra("url");
        assertEquals(FileUtil.getDataPath() + "camera/imageCrop", url);
        // Both checks are needed: a file under the limit must still be a valid image.
        assertTrue(new File(url).length() <= 50 * 1024);
        assertNotNull(BitmapFactory.decodeFile(url));
    }

    @Test
    public void zoomImageClosesOnTap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImageActivity.class)
                .putExtra("path", "https://cargo-api.example/owner/img/receipt.jpg");
        ZoomImageActivity activity = Robolectric.buildActivity(ZoomImageActivity.class, intent).setup().get();
        tap(activity.findViewById(R.id.zoom_image));
        // isFinishing is checked right after the tap, with no wait, so the screen must close
        // within the tap itself.
        assertTrue(activity.isFinishing());
    }
}
