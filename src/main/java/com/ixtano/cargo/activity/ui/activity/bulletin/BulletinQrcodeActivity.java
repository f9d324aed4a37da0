/*
 * Builds a QR code for the demand passed in the "bulletin" extra. BindView reads the
 * DemandDetailEntity's order and writes its number and route into the header text. It then encodes
 * a link ending in the order id into a 480×480 ZXing bit matrix and turns that into a bitmap pixel
 * by pixel. The back button only finishes.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;

/**
 * 货源二维码: the code drivers scan to take the demand passed in "bulletin", drawn black on white.
 */
public class BulletinQrcodeActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_qrcode;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The extra must be a DemandDetailEntity; its order supplies every shown field and the id
        // in the code.
        DemandBulletinEntity order = ((DemandDetailEntity) getIntent().getSerializableExtra("bulletin")).order;
        ((TextView) findViewById(R.id.tv_demand_no)).setText("任务单号：" + order.demandNo
                + "\n" + order.startTag + " → " + order.endTag + "  " + order.goodsName);
        try {
            BitMatrix matrix = new QRCodeWriter().encode("https://cargo.example/owner/demand/" + order.id, BarcodeFormat.QR_CODE, 480, 480);
            // Width and height are read back from the matrix rather than taken as 480, and the
            // array is filled row by row.
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int i = 0; i < pixels.length; i++) {
                // Index i maps to column i % width and row i / width; with width 480, i = 961 is
                // column 1 of row 2.
                pixels[i] = matrix.get(i % matrix.getWidth(), i / matrix.getWidth()) ? Color.BLACK : Color.WHITE;
            }
            ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(
                    Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
