/*
 * Lets the user pick one image from the device's media store or take a new photo, then shrinks it
 * under a size limit, writes it to a fixed file and returns that file's path. The grid and the
 * preview pager share the same ImageEntity objects. The grid list starts with a camera placeholder
 * while the preview list holds only real images, so grid position n is preview page n - 1. Grid
 * taps arrive as ImageEntity events, and both the camera result and the preview's confirm button
 * end in compressAndReturn, which sets the result and finishes.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ImageEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.adapter.ImagePreviewAdapter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.SelectImageAdapterHolder;
import com.ixtano.cargo.activity.util.FileUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 选择图片: the device's images in a grid behind a camera tile. The image confirmed in the preview,
 * or the photo taken, is compressed to at most "CompressQuantity" KB (default 800) into
 * camera/imageCrop under the data path, and that path is returned as "url".
 */
public class SelectImageActivity extends BaseActivity {

    /**
     * Lets onActivityResult pick out the camera's reply.
     */
    private static final int REQUEST_CAMERA = 1;

    @BindView(R.id.select_image_list)
    RecyclerView rvImages;
    @BindView(R.id.select_image_preview)
    View llPreview;
    @BindView(R.id.select_image_pager)
    ViewPager vpPreview;

    private List<ImageEntity> images = new ArrayList<>();
    private ImagePreviewAdapter previewAdapter;
    /**
     * The fixed file the camera writes into, so each new photo replaces the last one.
     */
    private String photoPath;

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_image;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered for the whole life of the screen; this pairs with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        photoPath = FileUtil.getDataPath() + "camera/photo.jpg";
        // Grid item 0 is the camera tile; the preview pages are the images alone.
        images.add(new ImageEntity(null));
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.setAdapter(new BaseRecyclerAdapter<ImageEntity, SelectImageAdapterHolder>(images,
                R.layout.adapter_select_image, SelectImageAdapterHolder.class));
        previewAdapter = new ImagePreviewAdapter(this);
        vpPreview.setAdapter(previewAdapter);
        // From API 33 on, images are read under READ_MEDIA_IMAGES instead of the storage
        // permission. Until one of them is granted, the grid holds only the camera tile.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission was requested; a denial
        // leaves the camera tile alone in the grid.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void loadImages() {
        // Only the file path column is fetched, newest first, so both the grid and the preview run
        // from newest to oldest.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageEntity image = new ImageEntity(cursor.getString(0));
            images.add(image);
            // Each image goes into both lists in the same order, which keeps the offset of one
            // between grid and preview.
            previewAdapter.getDataList().add(image);
        }
        cursor.close();
        rvImages.getAdapter().notifyDataSetChanged();
        previewAdapter.notifyDataSetChanged();
    }

    /**
     * A grid tap (id = grid position): the camera tile takes a photo, an image opens in the preview.
     */
    public void onEventMainThread(ImageEntity image) {
        if (image.getId() == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes straight into photoPath through a FileProvider URI under the
            // package name plus ".fileprovider"; the write grant lets the camera app use that URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", FileUtil.getFile(photoPath)));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            // The preview list lacks the camera tile, so grid id n opens page n - 1; for example,
            // the third image, grid id 3, opens page 2.
            vpPreview.setCurrentItem(image.getId() - 1, false);
            llPreview.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        } else {
            // The confirm button takes the image on the current preview page.
            compressAndReturn(previewAdapter.getDataList().get(vpPreview.getCurrentItem()).getPath());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the preview and returns to the grid; only a second back leaves the
        // screen.
        if (llPreview.getVisibility() == View.VISIBLE) {
            llPreview.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns with no result, and the screen stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            compressAndReturn(photoPath);
        }
    }

    /**
     * Lowers the JPEG quality down to 10, then halves the size, until the limit is met.
     */
    private void compressAndReturn(String path) {
        // The extra is in KB, so the default of 800 gives a limit of 819,200 bytes.
        int limit = getIntent().getIntExtra("CompressQuantity", 800) * 1024;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A camera photo is decoded at about 1600 px or more rather than at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1600);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Each pass first lowers quality by 10 (90, 80 … 10). Once quality reaches 10, each pass
        // halves the pixels instead: a 2000 × 1500 bitmap becomes 1001 × 751, and the + 1 keeps
        // each side at least 1 pixel.
        while (out.size() > limit) {
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2 + 1, bitmap.getHeight() / 2 + 1, true);
            }
            // The stream is cleared so that out.size() measures only the newest encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Every pick overwrites this one path, so the returned url is the same each time.
        String url = FileUtil.getDataPath() + "camera/imageCrop";
        try (FileOutputStream file = new FileOutputStream(FileUtil.getFile(url))) {
            out.writeTo(file);
        } catch (IOException e) {
            ToastUtil.showToast("图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("url", url));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
