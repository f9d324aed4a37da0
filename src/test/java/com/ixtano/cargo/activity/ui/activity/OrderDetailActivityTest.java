/*
 * Tests the order detail screen against orders do1, do2 and do3 in the test server's store. Most
 * tests change the stored order first and then open the screen, so the screen reads the changed
 * values. open logs in, starts the screen with the order id and waits for the weight text as a
 * sign the order has loaded. Sub-screens are built from the intents the detail starts, their
 * results are handed back with receiveResult, and outcomes are checked both on screen and in the
 * store. One table-driven test pins which tip and which of eleven controls show for each isUse and
 * status.
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.ui.dialog.PaymentFailDialog;
import com.ixtano.cargo.activity.ui.dialog.PaymentSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



/**
 * H2: a delivery order's detail by owner and status, and each of its actions.
 */
public class OrderDetailActivityTest extends ServerTestCase {

    /**
     * Logs in on every call, so a test may open several screens in a row. Any change to the stored
     * order must come before the call to be seen.
     */
    static OrderDetailActivity open(String orderId) {
        login("13800000001");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        // The weight text stays empty until the order arrives, so a non-empty value marks the load
        // as done.
        waitFor(() -> text(activity, R.id.delivery_order_detail_car_weight).length() > 0);
        return activity;
    }

    /**
     * Tests change the returned object and expect the server to serve the change, so they depend
     * on find returning the stored object itself.
     */
    static JsonObject order(String id) {
        return server.store.find("deliveryOrders", id);
    }

    /**
     * The same fixed 480x2000 layout as in the order form test, so that rows have holders to find.
     */
    static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(0, 0);
        view.layout(0, 0, 480, 2000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns -1 while no adapter is set, so count waits keep polling instead of failing on null.
     */
    static int rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        return view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    /**
     * Takes the next started intent and asserts that it targets the given screen, then builds that
     * screen from it. It fails if the source screen started something else first.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void ownerAndStatusChooseWhatShows() {
        // The order of these ids matches the digit positions in each case's last column: digit i
        // is 1 exactly when buttons[i] must show.
        int[] buttons = {R.id.select_other_driver_btn, R.id.reset_order_btn, R.id.owner_cancel_order_btn,
                R.id.cancel_order_assigned_btn, R.id.complain_btn, R.id.buy_insurance_btn, R.id.send_location_todriver_btn,
                R.id.order_successed_btn, R.id.order_payment_btn, R.id.delivery_order_detail_second_owner_send_other_driver_linlay,
                R.id.delivery_order_detail_owner_detail_rellay};
        // Every isUse 1 case shows a tip, and every isUse 0 case hides it and shows the last
        // control, the owner-detail row. For example, do1 with isUse 1 and status 3 gives
        // 00101100000, so only buttons 2, 4 and 5 show: owner cancel, complain and insurance.
        String[][] cases = {
                // order, isUse, status, tip ("" hidden), the buttons above shown
                {"do3", "1", "0", "2位司机已联系,请选择司机", "11100000000"},
                {"do3", "1", "2", "司机已拒绝接单,请重新指派司机", "11100000000"},
                {"do1", "1", "1", "已派单,等待司机确认", "01100000000"},
                {"do1", "1", "3", "司机已到达,正在装货", "00101100000"},
                {"do1", "1", "4", "运输中", "00101101000"},
                {"do1", "1", "5", "司机已将货物送达，请确认收货", "00001001000"},
                {"do1", "1", "6", "订单待支付", "00001000100"},
                {"do1", "1", "-1", "订单已取消", "00001000000"},
                {"do3", "0", "0", "", "00000000011"},
                {"do1", "0", "1", "", "00010000001"},
                {"do1", "0", "3", "", "00001110001"},
                {"do1", "0", "5", "", "00001000001"}};
        for (String[] c : cases) {
            JsonObject order = order(c[0]);
            order.addProperty("isUse", Integer.parseInt(c[1]));
            order.addProperty("status", Integer.parseInt(c[2]));
            // Receipt, verify and pay flags are 1 in every case, so only isUse and status vary
            // across the table.
            order.addProperty("isReceipt", 1);
            order.addProperty("verifyOrder", 1);
            order.addProperty("payOrder", 1);
            OrderDetailActivity activity = open(c[0]);
            // Labels failures with isUse/status, for example 0/3. The button index is appended for
            // each digit.
            String which = c[1] + "/" + c[2];
            // The tip's text is compared only when it must show; an empty expected tip means it is
            // hidden.
            assertEquals(which, !c[3].isEmpty(), shown(activity, R.id.delivery_order_tips_text));
            assertEquals(which, c[3], c[3].isEmpty() ? "" : text(activity, R.id.delivery_order_tips_text));
            for (int i = 0; i < buttons.length; i++) {
                assertEquals(which + " #" + i, c[4].charAt(i) == '1', shown(activity, buttons[i]));
            }
        }
    }

    /** Sends the order to a driver found by phone, then chooses that driver among those who answered. */
    @Test
    public void findSendAndChooseADriver() {
        // do3 opens with two drivers who answered, and row 1 quotes 3000.
        OrderDetailActivity detail = open("do3");
        assertEquals("2位司机已联系,请选择司机", text(detail, R.id.delivery_order_tips_text));
        assertEquals("报价：3000.00元", ((TextView) row(detail, R.id.delivery_order_detail_driver_listview, 1)
                .findViewById(R.id.order_taking_driver_price)).getText().toString());

        tap(detail.findViewById(R.id.select_other_driver_btn));
        Intent search = shadowOf(detail).getNextStartedActivityForResult().intent;
        // This button starts the search screen for a result with type 1.
        assertEquals(1, search.getIntExtra("type", 0));
        SearchDriverSendOfferActivity searching = Robolectric.buildActivity(SearchDriverSendOfferActivity.class, search).setup().get();
        type(searching, R.id.search_driver_edittext, "13700000003");
        tap(searching.findViewById(R.id.search_driver_btn));
        waitFor(() -> rows(searching, R.id.search_driver_listview) == 1);
        // Tapping the found driver opens that driver's page from the search screen.
        tap(row(searching, R.id.search_driver_listview, 0));

        // One driver page opens, the search screen's (100) and not the detail's (200); after sending,
        // the search screen closes and the detail reloads.
        ShadowActivity.IntentForResult opened = shadowOf(searching).getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
        Intent page = opened.intent;
        DriverDetailActivity driver = Robolectric.buildActivity(DriverDetailActivity.class, page).setup().get();
        assertEquals("周师傅  13700000003", text(driver, R.id.find_driver_list_name));
        waitFor(() -> rows(driver, R.id.driver_detail_route_listview) == 1);
        assertEquals("小店区", ((TextView) row(driver, R.id.driver_detail_route_listview, 0)
                .findViewById(R.id.route_list_starting_point_city)).getText().toString());
        tap(driver.findViewById(R.id.send_order_btn));
        assertTrue(driver.isFinishing());
        // Sending from the driver page finishes it at once. Its result code is passed on by hand,
        // first to the search screen, which then finishes, and then to the detail.
        shadowOf(searching).receiveResult(page, shadowOf(driver).getResultCode(), null);
        assertTrue(searching.isFinishing());
        shadowOf(detail).receiveResult(search, shadowOf(searching).getResultCode(), null);
        // The tip's count moving to 3 shows the new driver is now among those who answered.
        waitFor(() -> text(detail, R.id.delivery_order_tips_text).startsWith("3位"));

        // Row 2 is the driver just sent to. Choosing that driver assigns the order at the quoted
        // 3000 and moves the driver to row 0.
        tap(row(detail, R.id.delivery_order_detail_driver_listview, 2).findViewById(R.id.order_taking_driver_select_btn));
        waitFor(() -> text(detail, R.id.delivery_order_tips_text).equals("已派单,等待司机确认"));
        assertEquals("dr3", order("do3").get("driverId").getAsString());
        assertEquals(3000, order("do3").get("assignedPrice").getAsDouble(), 0);
        assertEquals("周师傅", ((TextView) row(detail, R.id.delivery_order_detail_driver_listview, 0)
                .findViewById(R.id.find_driver_list_name)).getText().toString());

        // The call button starts a dial intent whose data is a tel: URI with the driver's number.
        tap(row(detail, R.id.delivery_order_detail_driver_listview, 0).findViewById(R.id.find_driver_list_call_btn));
        assertEquals("tel:13700000003", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** A second owner sends the order to one of the company's drivers at a lower price, then takes it back. */
    @Test
    public void aSecondOwnerAssignsAndCancelsTheAssignment() {
        // isUse 0 before opening gives the second owner's view, with the used and company driver
        // lists.
        order("do3").addProperty("isUse", 0);
        OrderDetailActivity detail = open("do3");
        waitFor(() -> rows(detail, R.id.send_offer_driver_used_listview) == 2);
        assertEquals(2, rows(detail, R.id.send_offer_driver_company_listview));
        // Sending to row 1 of the company list is expected to assign the order to dr2.
        tap(row(detail, R.id.send_offer_driver_company_listview, 1).findViewById(R.id.btn_send));

        Intent search = shadowOf(detail).getNextStartedActivityForResult().intent;
        SearchDriverSendOfferActivity sending = Robolectric.buildActivity(SearchDriverSendOfferActivity.class, search).setup().get();
        // The accepted price is shown read-only from the order, and only the assigned price is
        // typed, here below it.
        assertEquals("3000", text(sending, R.id.search_driver_accept_price));
        assertFalse(sending.findViewById(R.id.search_driver_accept_price).isEnabled());
        type(sending, R.id.search_driver_assigned_price, "2800");
        tap(sending.findViewById(R.id.commit_btn));
        waitFor(sending::isFinishing);
        shadowOf(detail).receiveResult(search, Activity.RESULT_OK, null);
        // The returned result makes the detail reload. It then shows the cancel-assignment button
        // and both prices with two decimals.
        waitFor(() -> shown(detail, R.id.cancel_order_assigned_btn));
        assertEquals("3000.00元", text(detail, R.id.delivery_order_detail_accept_price));
        assertEquals("2800.00元", text(detail, R.id.delivery_order_detail_assigned_price));
        assertEquals("dr2", order("do3").get("driverId").getAsString());

        // Cancelling the assignment sets status back to 0, removes driverId, and brings back the
        // send row and the price row.
        tap(detail.findViewById(R.id.cancel_order_assigned_btn));
        waitFor(() -> shown(detail, R.id.delivery_order_detail_second_owner_send_other_driver_linlay));
        assertTrue("the price shows again", shown(detail, R.id.delivery_order_detail_price_rellay));
        assertEquals(0, order("do3").get("status").getAsInt());
        assertFalse(order("do3").has("driverId"));
    }

    @Test
    public void sendTheLocationToTheDriver() {
        order("do1").addProperty("isUse", 0);
        OrderDetailActivity detail = open("do1");
        // The second owner's phone shown here equals the logged-in number.
        assertEquals("13800000001", text(detail, R.id.delivery_order_detail_second_owner_phone));
        tap(detail.findViewById(R.id.send_location_todriver_btn));
        waitFor(() -> "地址发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the presence of locationSent on the stored order is checked, not its value.
        assertTrue(order("do1").has("locationSent"));
    }

    @Test
    public void cancelWithAReasonOrResetAndPostAgain() {
        OrderDetailActivity detail = open("do1");
        tap(detail.findViewById(R.id.owner_cancel_order_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.cancel_delivery_order_reason_checkbox3)).setChecked(true);
        tap(dialog.findViewById(R.id.ok_btn));
        waitFor(detail::isFinishing);
        assertEquals(-1, order("do1").get("status").getAsInt());
        assertEquals("与司机协商一致", order("do1").get("cancelRemark").getAsString());

        // The screen opens while do3 is still status 0, so the reset button shows. The store is
        // then set to -1 so the server refuses the reset: a toast, no finish and no new screen.
        OrderDetailActivity stale = open("do3");
        order("do3").addProperty("status", -1);
        tap(stale.findViewById(R.id.reset_order_btn));
        waitFor(() -> "当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("a refused reset keeps the screen", stale.isFinishing());
        assertNull(shadowOf(stale).getNextStartedActivity());

        // With status 0 again and a goods type and danger flag set, reset cancels the order
        // (status -1) and opens the order form with it.
        order("do3").addProperty("status", 0);
        order("do3").addProperty("goodsType", "机械设备");
        order("do3").addProperty("isDangerous", 1);
        OrderDetailActivity again = open("do3");
        tap(again.findViewById(R.id.reset_order_btn));
        waitFor(again::isFinishing);
        assertEquals(-1, order("do3").get("status").getAsInt());
        Intent create = shadowOf(again).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), create.getComponent().getClassName());
        // The order travels as a serializable extra, and the form fills its cargo type and danger
        // fields from it.
        assertEquals("日用百货", ((DeliveryOrderEntity) create.getSerializableExtra("order")).goodsName);
        CreateOrderActivity form = Robolectric.buildActivity(CreateOrderActivity.class, create).setup().get();
        assertEquals("机械设备", text(form, R.id.create_order_cargo_type));
        assertEquals("是", text(form, R.id.create_order_is_dengerous));
    }

    /** Receipt through the sign screen, then payment (refused, then made), then the receipt's photos. */
    @Test
    public void confirmReceiptAndPay() {
        // Opened without an order, the sign screen does not finish even with the agree box
        // checked.
        UserSignActivity blank = Robolectric.buildActivity(UserSignActivity.class).setup().get();
        ((CheckBox) blank.findViewById(R.id.user_sign_agree_checkbox)).setChecked(true);
        tap(blank.findViewById(R.id.commit_btn));
        assertFalse("with no order nothing is confirmed", blank.isFinishing());

        OrderDetailActivity detail = open("do2");
        tap(detail.findViewById(R.id.order_successed_btn));
        Intent signing = shadowOf(detail).getNextStartedActivityForResult().intent;
        UserSignActivity sign = Robolectric.buildActivity(UserSignActivity.class, signing).setup().get();
        // do2 lists one card image on the sign screen.
        assertEquals(1, rows(sign, R.id.user_sign_card_image_listview));
        // Committing without the agree box is refused with a toast.
        tap(sign.findViewById(R.id.commit_btn));
        assertEquals("请确认货物已送达", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.user_sign_agree_checkbox)).setChecked(true);
        tap(sign.findViewById(R.id.commit_btn));
        waitFor(sign::isFinishing);
        // Status 6 is the one the table above pairs with the awaiting-payment tip.
        assertEquals(6, order("do2").get("status").getAsInt());
        shadowOf(detail).receiveResult(signing, Activity.RESULT_OK, null);
        // An OK result from signing makes the detail finish, so payment uses a freshly opened
        // screen.
        assertTrue(detail.isFinishing());

        OrderDetailActivity paying = open("do2");
        // A balance of 100 is below the 9000 price, so the first attempt must end in the fail
        // dialog.
        server.store.where("accounts", "memberId", "m1").get(0).addProperty("balance", 100);
        tap(paying.findViewById(R.id.order_payment_btn));
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("￥9000.00", ((TextView) price.findViewById(R.id.dialog_payment_price_price)).getText().toString());
        assertEquals("中国工商银行-李师傅-6222020200001234567",
                ((TextView) price.findViewById(R.id.dialog_payment_bank_card)).getText().toString());
        tap(price.findViewById(R.id.commit_btn));
        // The fail dialog need not be the latest one, so all shown dialogs are searched by type.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PaymentFailDialog));
        Dialog fail = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PaymentFailDialog).findFirst().get();
        assertEquals("账户余额不足", ((TextView) fail.findViewById(R.id.payment_fail_text)).getText().toString());

        server.store.where("accounts", "memberId", "m1").get(0).addProperty("balance", 50000);
        tap(paying.findViewById(R.id.order_payment_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
        waitFor(() -> text(paying, R.id.delivery_order_tips_text).equals("订单已支付"));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PaymentSuccessDialog));
        // 50000 - 9000 = 41000 is what remains after the payment.
        assertEquals(41000, server.store.where("accounts", "memberId", "m1").get(0).get("balance").getAsDouble(), 0);

        // After payment, the receipt photos open on their own screen with the same single image.
        tap(paying.findViewById(R.id.delivery_order_user_sign_btn));
        OrderSignDetailActivity photos = opened(paying, OrderSignDetailActivity.class);
        assertEquals(1, rows(photos, R.id.user_sign_card_image_listview));
    }

    @Test
    public void confirmReceiptDirectly() {
        // Status 4 with receipt and verify flags set makes the button confirm directly, with no
        // sign screen. The tip then moves to awaiting payment.
        order("do1").addProperty("status", 4);
        order("do1").addProperty("isReceipt", 1);
        order("do1").addProperty("verifyOrder", 1);
        OrderDetailActivity detail = open("do1");
        tap(detail.findViewById(R.id.order_successed_btn));
        waitFor(() -> text(detail, R.id.delivery_order_tips_text).equals("订单待支付"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
    }

    /** Complaint, insurance, e-waybill, track and calls of an order under way. */
    @Test
    public void theScreensAndCallsOfAnOrderUnderWay() {
        order("do1").addProperty("status", 4);
        OrderDetailActivity detail = open("do1");
        // Tapping the driver row opens the driver page, and on this path its send button is
        // hidden.
        tap(row(detail, R.id.delivery_order_detail_driver_listview, 0));
        DriverDetailActivity driver = opened(detail, DriverDetailActivity.class);
        assertFalse(shown(driver, R.id.send_order_btn));

        tap(detail.findViewById(R.id.complain_btn));
        UserComplainActivity complain = opened(detail, UserComplainActivity.class);
        // Committing without a reason is refused. After checking the second reason, its text is
        // what the server stores.
        tap(complain.findViewById(R.id.commit_btn));
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        ((CheckBox) complain.findViewById(R.id.user_complain_reason_checkbox2)).setChecked(true);
        type(complain, R.id.user_complain_driver_name, "赵师傅");
        tap(complain.findViewById(R.id.commit_btn));
        waitFor(complain::isFinishing);
        JsonObject complaint = server.store.list("complaints").get(0);
        assertEquals("货物损坏或丢失", complaint.get("reason").getAsString());
        assertEquals("do1", complaint.get("orderId").getAsString());

        tap(detail.findViewById(R.id.buy_insurance_btn));
        UserBuyInsuranceActivity insure = opened(detail, UserBuyInsuranceActivity.class);
        // The typed amount is stored on the order as insured.
        type(insure, R.id.buy_insurance_amount, "50000");
        tap(insure.findViewById(R.id.commit_btn));
        waitFor(insure::isFinishing);
        assertEquals(50000, order("do1").get("insured").getAsDouble(), 0);

        tap(detail.findViewById(R.id.delivery_order_electronic_waybill_btn));
        ElectronicOrderFromDetailActivity waybill = opened(detail, ElectronicOrderFromDetailActivity.class);
        // The waybill text loads after the screen opens, so it is waited for. It must contain the
        // order number and the driver line.
        waitFor(() -> text(waybill, R.id.tv_content).contains("DD20261207001"));
        assertTrue(text(waybill, R.id.tv_content).contains("赵师傅  13700000002"));

        tap(detail.findViewById(R.id.delivery_order_location_map));
        OrderMapWebActivity map = opened(detail, OrderMapWebActivity.class);
        // The map screen's web view is expected to load a tracking URL ending in the order id.
        assertEquals("https://cargo-tracking.example/owner/map/track/do1",
                shadowOf((WebView) map.findViewById(R.id.webview)).getLastLoadedUrl());

        // The receiver's call button dials the receiver's number.
        tap(detail.findViewById(R.id.order_detail_receiver_phone_call));
        assertEquals("tel:13900000005", shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
