/*
 * Covers the demand detail screen: its fields and the buttons each status allows, pause and resume
 * behind a confirm dialog, cancelling with a reason, editing through the demand form, and the QR
 * code and owner call. open logs in, starts the screen with the demand id as the orderId extra and
 * waits for the demand number, so every test starts from a loaded detail. Outcomes are checked on
 * screen, in toasts and in server.store, which some tests also change before opening.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * C2: a demand's detail, pause and resume, cancel with a reason, edit, QR code and call.
 */
public class DemandDetailActivityTest extends ServerTestCase {

    /**
     * Each call logs in and builds a new activity. The non-empty demand number marks the detail as
     * loaded, so callers can read any field at once.
     */
    private DemandDetailActivity open(String demandId) {
        login("13800000001");
        DemandDetailActivity activity = Robolectric.buildActivity(DemandDetailActivity.class,
                new Intent().putExtra("orderId", demandId)).setup().get();
        waitFor(() -> text(activity, R.id.tv_order_no).length() > 0);
        return activity;
    }

    @Test
    public void showsTheDemandWithTheButtonsOfItsStatus() {
        DemandDetailActivity activity = open("d1");
        assertEquals("XQ20261201001", text(activity, R.id.tv_order_no));
        assertEquals("动力煤(面煤)1000.0吨", text(activity, R.id.delivery_order_detail_goodtype));
        // 930.0 is the weight still open: 1000 t less the 70 t already carried.
        assertEquals("930.0", text(activity, R.id.delivery_order_detail_car_cube));
        assertEquals("480km", text(activity, R.id.delivery_order_detail_density));
        assertEquals("￥120.0元/吨", text(activity, R.id.delivery_order_detail_price));
        assertEquals("小店区", text(activity, R.id.delivery_order_starting_point_city));
        assertEquals("按较小重量结算", text(activity, R.id.delivery_order_detail_settlement));
        assertEquals("信息费50元", text(activity, R.id.delivery_order_detail_fixedfee));
        assertEquals("抹零到元", text(activity, R.id.delivery_order_detail_odd));
        assertEquals("王五", text(activity, R.id.delivery_order_detail_receivename));
        // d1 is active, so it offers pause and cancel; d2 offers resume instead.
        assertEquals("暂停委托", text(activity, R.id.action_btn));
        assertEquals(true, shown(activity, R.id.cancel_btn));
        assertEquals(false, shown(activity, R.id.delivery_order_detail_owner_detail_rellay));

        assertEquals("继续委托", text(open("d2"), R.id.action_btn));
        // Setting d2's status to -1 before reopening gives the cancelled case, where neither the
        // action nor the cancel button is shown.
        server.store.find("demands", "d2").addProperty("status", -1);
        DemandDetailActivity cancelled = open("d2");
        assertEquals(false, shown(cancelled, R.id.action_btn));
        assertEquals(false, shown(cancelled, R.id.cancel_btn));
    }

    @Test
    public void pauseAndResumeAskFirst() {
        DemandDetailActivity activity = open("d1");
        tap(activity.findViewById(R.id.action_btn));
        // In the question dialog, btn_confirm1 declines and btn_confirm2 confirms.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("暂停委托单", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        tap(ask.findViewById(R.id.btn_confirm1));
        // If declining had called the server, a loading dialog would now be the latest one.
        assertEquals("declining sends nothing (no loading dialog)", ask, ShadowDialog.getLatestDialog());

        tap(activity.findViewById(R.id.action_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm2));
        // The button text follows the stored status: 1 after pausing, 0 after resuming.
        waitFor(() -> text(activity, R.id.action_btn).equals("继续委托"));
        assertEquals(1, server.store.find("demands", "d1").get("status").getAsInt());
        assertEquals("委托单暂停成功", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.action_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm2));
        waitFor(() -> text(activity, R.id.action_btn).equals("暂停委托"));
        assertEquals(0, server.store.find("demands", "d1").get("status").getAsInt());
    }

    @Test
    public void cancelWithAReason() {
        DemandDetailActivity activity = open("d1");
        tap(activity.findViewById(R.id.cancel_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.cancel_delivery_order_reason_checkbox2)).setChecked(true);
        // Cancelling finishes the screen, and the checked reason's text is stored as cancelRemark.
        tap(dialog.findViewById(R.id.ok_btn));
        waitFor(activity::isFinishing);
        assertEquals("委托单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, server.store.find("demands", "d1").get("status").getAsInt());
        assertEquals("司机未按时到达", server.store.find("demands", "d1").get("cancelRemark").getAsString());
    }

    @Test
    public void editOpensTheFormAndReloadsOnReturn() {
        login("13800000001");
        // Inside the block the detail has not arrived, so neither tap may start a screen.
        synchronized (server) {
            // Before the detail arrives, edit and the QR code do nothing.
            DemandDetailActivity early = Robolectric.buildActivity(DemandDetailActivity.class,
                    new Intent().putExtra("orderId", "d1")).setup().get();
            tap(early.findViewById(R.id.edit_btn));
            tap(early.findViewById(R.id.scan_btn));
            assertEquals(null, shadowOf(early).getNextStartedActivity());
        }
        DemandDetailActivity activity = open("d1");
        tap(activity.findViewById(R.id.edit_btn));
        // The edit intent carries the loaded entity as the order extra, settlement label included,
        // and the form is built from that same intent.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("按较小重量结算", ((DemandBulletinEntity) edit.getSerializableExtra("order")).settlementStandardStr);
        CreateBulletinActivity form = Robolectric.buildActivity(CreateBulletinActivity.class, edit).setup().get();
        // Waiting for the fee text keeps the price from being typed before the form has loaded.
        waitFor(() -> text(form, R.id.create_order_fixed_fee).length() > 0);
        ((EditText) form.findViewById(R.id.create_order_price)).setText("125");
        tap(form.findViewById(R.id.commit_btn));
        waitFor(form::isFinishing);

        // Delivering RESULT_OK for the edit intent makes the detail load again, which shows the
        // new price of 125.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> text(activity, R.id.delivery_order_detail_price).equals("￥125.0元/吨"));
    }

    @Test
    public void qrCodeAndCallTheOwner() throws Exception {
        // With isUse at 0, the owner block that the first test found hidden on d1 is shown, so the
        // owner call can be tested.
        server.store.find("demands", "d1").addProperty("isUse", 0);
        DemandDetailActivity activity = open("d1");
        tap(activity.findViewById(R.id.scan_btn));
        BulletinQrcodeActivity qr = Robolectric.buildActivity(BulletinQrcodeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The caption has the demand number on its first line and the route and goods on its
        // second.
        assertEquals("任务单号：XQ20261201001\n太原煤场 → 唐山港  动力煤", text(qr, R.id.tv_demand_no));
        // The QR image is read back: its pixels go through ZXing's luminance source and hybrid
        // binarizer, and the decoded text must be the page for d1.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("https://cargo.example/owner/demand/d1", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        assertEquals(true, shown(activity, R.id.delivery_order_detail_owner_detail_rellay));
        assertEquals("13800000001", text(activity, R.id.delivery_order_detail_owner_phone));
        // The call opens the dialer with the owner's number rather than placing the call.
        tap(activity.findViewById(R.id.delivery_order_detail_owner_call));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }
}
