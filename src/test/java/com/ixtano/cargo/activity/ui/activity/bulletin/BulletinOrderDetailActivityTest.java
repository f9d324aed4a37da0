/*
 * Exercises the waybill detail screen under Robolectric against the test server of ServerTestCase,
 * checking what it shows and which actions it offers for each waybill status. open logs in, starts
 * the screen with an orderId extra and waits until the order number is filled, so each test starts
 * from a loaded detail. The action tests tap buttons and dialogs, then read the outcome both on
 * screen and in server.store, which tests also edit directly to set up a case. The last test
 * follows the map, electronic waybill, receipt and call links by building each target screen from
 * the intent the detail started.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.ui.dialog.PaymentFailDialog;
import com.ixtano.cargo.activity.ui.dialog.PaymentSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * B2-B5, B8: a waybill's detail and what it offers by status.
 */
public class BulletinOrderDetailActivityTest extends ServerTestCase {

    /**
     * Waiting for a non-empty order number marks the detail as loaded, so callers can read or tap
     * any other view at once; each call builds a new activity.
     */
    private BulletinOrderDetailActivity open(String orderId) {
        login("13800000001");
        Intent intent = new Intent().putExtra("orderId", orderId);
        BulletinOrderDetailActivity activity = Robolectric.buildActivity(BulletinOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.delivery_order_detail_orderno).length() > 0);
        return activity;
    }

    @Test
    public void showsTheWaybillWithItsDriverAndRules() {
        BulletinOrderDetailActivity activity = open("o2");
        assertEquals("YD20261210002", text(activity, R.id.delivery_order_detail_orderno));
        assertEquals("动力煤(面煤)34.5吨", text(activity, R.id.delivery_order_detail_weight));
        assertEquals("480km", text(activity, R.id.delivery_order_detail_density));
        assertEquals("山西省", text(activity, R.id.delivery_order_starting_point_city));
        assertEquals("按较小重量结算", text(activity, R.id.delivery_order_detail_settlement));
        assertEquals("信息费50元", text(activity, R.id.delivery_order_detail_fixedfee));
        assertEquals("赵师傅", text(activity, R.id.find_driver_list_name));
        assertEquals("接单：12", text(activity, R.id.find_driver_list_order_count));
        assertEquals("回单待审核", text(activity, R.id.delivery_order_tips_text));
        assertEquals("回单审核", text(activity, R.id.btn_action1));
    }

    @Test
    public void buttonsFollowTheStatus() {
        // Flags are compared with "1", so any other value expects the view hidden. The waybill id
        // is each assertion's message, so a failure names its row. For example, o3 expects
        // action1, action2, cancel and the amounts shown, and action3 hidden.
        String[][] cases = {
                // id, tip, action1 shown, action2 shown, action3 shown, cancel shown, amounts shown
                {"o1", "运输中", "1", "0", "1", "1", "0"},
                {"o6", "回单图片不清晰,等待重新上传", "1", "0", "0", "1", "0"},
                {"o3", "待支付", "1", "1", "0", "1", "1"},
                {"o4", "已支付", "0", "0", "0", "0", "1"},
                {"o7", "支付失败,账户余额不足", "0", "0", "0", "0", "1"},
                {"o5", "已取消,货物已取消", "0", "0", "0", "0", "0"}};
        for (String[] c : cases) {
            // A new activity per case keeps one row's screen state out of the next.
            BulletinOrderDetailActivity activity = open(c[0]);
            assertEquals(c[1], text(activity, R.id.delivery_order_tips_text));
            assertEquals(c[0], c[2].equals("1"), shown(activity, R.id.btn_action1));
            assertEquals(c[0], c[3].equals("1"), shown(activity, R.id.btn_action2));
            assertEquals(c[0], c[4].equals("1"), shown(activity, R.id.btn_action3));
            assertEquals(c[0], c[5].equals("1"), shown(activity, R.id.cancel_btn));
            assertEquals(c[0], c[6].equals("1"), shown(activity, R.id.ll_amount_container));
        }
    }

    @Test
    public void cancelWithAReason() {
        BulletinOrderDetailActivity activity = open("o1");
        tap(activity.findViewById(R.id.cancel_btn));
        // The reason dialog is the latest one shown. The second reason is checked before ok, so
        // the tip ends with that reason's text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.cancel_delivery_order_reason_checkbox2)).setChecked(true);
        tap(dialog.findViewById(R.id.ok_btn));
        // Waiting on the prefix and then comparing the whole tip tells a cancel that never arrives
        // apart from one with the wrong reason.
        waitFor(() -> text(activity, R.id.delivery_order_tips_text).startsWith("已取消"));
        assertEquals("已取消,司机未按时到达", text(activity, R.id.delivery_order_tips_text));
        // The cancel must reach the server too: the stored order's status becomes -1.
        assertEquals(-1, server.store.find("orders", "o1").get("status").getAsInt());
    }

    @Test
    public void buyInsurance() {
        BulletinOrderDetailActivity activity = open("o1");
        tap(activity.findViewById(R.id.btn_action3));
        // btn_confirm2 confirms the insurance dialog. Success is only that an insured property
        // appears on the stored order; its value is not checked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm2));
        waitFor(() -> server.store.find("orders", "o1").has("insured"));
    }

    @Test
    public void payAWaybill() {
        BulletinOrderDetailActivity activity = open("o3");
        tap(activity.findViewById(R.id.btn_action1));
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("￥3910.00", ((TextView) price.findViewById(R.id.dialog_payment_price_price)).getText().toString());
        tap(price.findViewById(R.id.commit_btn));
        waitFor(() -> text(activity, R.id.delivery_order_tips_text).equals("已支付"));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PaymentSuccessDialog));
        // 46090 plus the 3910 price is 50000, so this holds when m1's account held 50000 and the
        // full price was taken. The 0.001 delta allows for double rounding.
        assertEquals(46090, server.store.where("accounts", "memberId", "m1").get(0).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void aFailedPaymentSaysWhy() {
        BulletinOrderDetailActivity activity = open("o3");
        // The balance is cut to 100 after the detail has loaded and before paying, which is below
        // the 3910 price, so the payment fails and the tip carries the reason.
        server.store.where("accounts", "memberId", "m1").get(0).addProperty("balance", 100);
        tap(activity.findViewById(R.id.btn_action1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
        waitFor(() -> text(activity, R.id.delivery_order_tips_text).equals("支付失败,账户余额不足"));
        // The shown list can hold several dialogs. Filtering on PaymentFailDialog picks the
        // failure one, and get() throws if none was shown.
        Dialog fail = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PaymentFailDialog).findFirst().get();
        assertEquals("账户余额不足", ((TextView) fail.findViewById(R.id.payment_fail_text)).getText().toString());
    }

    @Test
    public void trackWaybillReceiptAndCall() {
        login("13800000001");
        // The tap and the null check stay inside the block, where the detail has not yet arrived.
        // The later open runs outside it and can wait for the detail.
        synchronized (server) {
            // Before the detail arrives, the track does nothing.
            BulletinOrderDetailActivity early = Robolectric.buildActivity(BulletinOrderDetailActivity.class,
                    new Intent().putExtra("orderId", "o2")).setup().get();
            tap(early.findViewById(R.id.delivery_order_location_map));
            assertEquals(null, shadowOf(early).getNextStartedActivity());
        }
        // Built with no intent, so it has no order, and tapping the signature image must start
        // nothing.
        ReceiptDetailActivity none = Robolectric.buildActivity(ReceiptDetailActivity.class).setup().get();
        tap(none.findViewById(R.id.user_sign_img));
        assertEquals("no order, no receipt to zoom", null, shadowOf(none).getNextStartedActivity());

        BulletinOrderDetailActivity activity = open("o2");
        tap(activity.findViewById(R.id.delivery_order_location_map));
        // The map link's intent builds the web screen, whose WebView must have loaded the track
        // page for o2.
        Intent map = shadowOf(activity).getNextStartedActivity();
        BulletinMapWebActivity web = Robolectric.buildActivity(BulletinMapWebActivity.class, map).setup().get();
        assertEquals("https://cargo.example/owner/map/bulletinTrack/o2",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        // The electronic waybill screen loads its own content, so the test waits for the waybill
        // number before looking for the plate number.
        tap(activity.findViewById(R.id.delivery_order_electronic_waybill_btn));
        EleBulletinActivity ele = Robolectric.buildActivity(EleBulletinActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> text(ele, R.id.tv_content).contains("YD20261210002"));
        assertTrue(text(ele, R.id.tv_content).contains("冀B11111"));

        // The receipt's uploader and masked card are read right after setup, with no wait, so they
        // come with the intent the detail started.
        tap(activity.findViewById(R.id.delivery_order_user_sign_btn));
        ReceiptDetailActivity receipt = Robolectric.buildActivity(ReceiptDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("司机上传", text(receipt, R.id.tv_uploader));
        assertEquals("6228 **** **** 1222-中国农业银行-赵师傅", text(receipt, R.id.tv_card));

        // Calling the driver opens the dialer with a tel: URI rather than placing the call.
        tap(activity.findViewById(R.id.find_driver_list_call_btn));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());
    }
}
