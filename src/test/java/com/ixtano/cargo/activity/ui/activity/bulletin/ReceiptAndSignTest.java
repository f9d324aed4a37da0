/*
 * Runs the owner's receipt and settlement screens in Robolectric against the in-memory test
 * server, reaching each screen as the app does: action opens the waybill detail, taps its first
 * action and passes the started intent on. The receipt test fills the form step by step, checks
 * each refusal toast, then checks the order fields the server stored and that the sign screen
 * follows. The sign tests cover several cases: the sums computed from the server's data, the
 * payment dialogs, an invalid freight, a response that arrives after the screen is gone, the
 * unload-time rule and the rejection path.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.ui.activity.SelectImageActivity;
import com.ixtano.cargo.activity.ui.dialog.PaymentPriceDialog;
import com.ixtano.cargo.activity.ui.dialog.PaymentSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;


/**
 * B6 and B7: the owner uploads the receipt, then reviews and settles it, or sends it back.
 */
public class ReceiptAndSignTest extends ServerTestCase {

    /** Opens the waybill's detail and taps its first action, as the owner does. */
    private static Intent action(String orderId) {
        // Every caller goes through this login, so the user is set before the detail screen loads
        // its order.
        login("13800000001");
        BulletinOrderDetailActivity detail = Robolectric.buildActivity(BulletinOrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        // The action button gets a label only once the order has loaded, so the tap acts on the
        // loaded order's state.
        waitFor(() -> ((TextView) detail.findViewById(R.id.btn_action1)).length() > 0);
        tap(detail.findViewById(R.id.btn_action1));
        // The returned intent carries the extras the receipt or sign screen reads, so the tests
        // build those screens from it instead of by hand.
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Confirms the first row of the wheel dialog once it shows. */
    private static void pickFirst() {
        // The dialog is matched by its wheel as well as by being latest, so an older dialog can't
        // end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.child_wheelview) != null);
        // Confirming without scrolling takes the wheel's first entry, which gives the plate and
        // the card asserted below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
    }

    @Test
    public void uploadTheReceiptThenGoOnToSign() throws IOException {
        BulletinReceiptActivity activity = Robolectric.buildActivity(BulletinReceiptActivity.class,
                action("o1")).setup().get();
        // Submit starts disabled, before any field is filled.
        assertTrue(!activity.findViewById(R.id.commit_btn).isEnabled());

        tap(activity.findViewById(R.id.rl_car));
        pickFirst();
        assertEquals("晋A12345", text(activity, R.id.tv_car_no));
        tap(activity.findViewById(R.id.rl_bank_card));
        pickFirst();
        assertEquals("6222 **** **** 4567-中国工商银行-李师傅", text(activity, R.id.tv_card_name));

        tap(activity.findViewById(R.id.commit_btn));
        // The checks run in order, the delivered box first and then the weighbridge image, so each
        // toast names the first missing item.
        assertEquals("请确认货物已送达", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.user_sign_agree_checkbox)).setChecked(true);
        tap(activity.findViewById(R.id.commit_btn));
        assertEquals("请上传磅单图片", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.user_sign_name_image1));
        // The image picker is started for a result, and the screen passes 300 as its compression
        // extra.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectImageActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(300, pick.getIntExtra("CompressQuantity", 0));
        File image = new File(activity.getFilesDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Returns a real JPEG path as the picker's "url" result for the screen to upload; the
        // 40x30 bitmap only makes the file decodable.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("url", image.getPath()));
        // The latest dialog is the upload's progress; once it hides, the store holds exactly one
        // uploaded file.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.store.files.size());

        ((EditText) activity.findViewById(R.id.et_weight)).setText("35");
        ((EditText) activity.findViewById(R.id.et_real_weight)).setText("34.6");
        tap(activity.findViewById(R.id.commit_btn));
        // The receipt screen finishes only after the server accepts the submit, so the stored
        // order is read after that.
        waitFor(activity::isFinishing);
        JsonObject stored = server.store.find("orders", "o1");
        // Status 2 and the real weight 34.6 from the second field are stored; the 35 in the first
        // field is not asserted.
        assertEquals(2, stored.get("status").getAsInt());
        assertEquals(34.6, stored.get("realWeight").getAsDouble(), 0.001);
        assertEquals("中国工商银行", stored.get("bankName").getAsString());
        // The receipt path points at the uploaded file under the server's files/ URL.
        assertTrue(stored.get("receiptPath").getAsString().startsWith(server.url() + "files/"));
        // The sign screen receives the whole order as a serializable extra, not just its id.
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulletinSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("o1", ((BulletinOrderEntity) sign.getSerializableExtra("order")).id);
    }

    @Test
    public void settleWithTheServersSumsThenPay() {
        BulletinSignActivity activity = Robolectric.buildActivity(BulletinSignActivity.class,
                action("o2")).setup().get();
        // The sums fill in only after the server's data arrives.
        waitFor(() -> text(activity, R.id.tv_sum_amount).length() > 0);
        // 120 元/吨 on the smaller weight 34 t; 油/气费 500; 信息费 50; loss 0.5 t - 0.2 t allowed = 0.3 t x 300
        assertEquals("￥4080.00", text(activity, R.id.tv_sum_amount));
        assertEquals("500.00", text(activity, R.id.tv_sum_unfix_fee));
        assertEquals("90.00", text(activity, R.id.tv_lose_weight_amount));
        // Freight to pay: 4080 - 500 oil/gas - 50 info - 90 loss = 3440.
        assertEquals("3440.00", ((EditText) activity.findViewById(R.id.et_real_amount)).getText().toString());

        EditText price = activity.findViewById(R.id.et_price);
        price.setText("121.5");
        // Advances the main looper's clock by one second so a task the edit posted with a delay
        // can run; waitFor then polls until the total reflects the new price.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 121.5 x 34 t = 4131.
        waitFor(() -> text(activity, R.id.tv_sum_amount).equals("￥4131.00"));
        // 4131 - 500 - 50 - 90 = 3491, already whole
        assertEquals("3491.00", ((EditText) activity.findViewById(R.id.et_real_amount)).getText().toString());

        tap(activity.findViewById(R.id.commit_btn));
        // Commit stores status 4 with the freight as sumPrice and the edited unit price.
        waitFor(() -> server.store.find("orders", "o2").get("status").getAsInt() == 4);
        JsonObject stored = server.store.find("orders", "o2");
        assertEquals(3491, stored.get("sumPrice").getAsDouble(), 0.001);
        assertEquals(121.5, stored.get("unitPrice").getAsDouble(), 0.001);

        // The settle screen stays open, and the payment and its result show over it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentPriceDialog);
        Dialog payment = ShadowDialog.getLatestDialog();
        // Comparing the dialog's base context with the activity proves the dialog was shown from
        // this screen.
        assertEquals(activity, ((ContextWrapper) payment.getContext()).getBaseContext());
        tap(payment.findViewById(R.id.commit_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaymentSuccessDialog);
        assertEquals(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void settleWithoutAnOilFeeAndRefuseAFreightThatIsNoNumber() {
        // Removes the first entry of the server's unfix fee list, the oil fee this test settles
        // without.
        server.store.data.getAsJsonArray("unfixFees").remove(0);
        BulletinSignActivity activity = Robolectric.buildActivity(BulletinSignActivity.class,
                action("o2")).setup().get();
        waitFor(() -> text(activity, R.id.tv_sum_amount).length() > 0);
        // A lone "." is not a number, so commit is refused with the freight-amount toast.
        type(activity, R.id.et_real_amount, ".");
        commitSays(activity, "运费金额错误");
        // With a valid freight the same commit goes through; oilTicket is then stored as the empty
        // string because no oil fee exists.
        type(activity, R.id.et_real_amount, "3000");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(() -> server.store.find("orders", "o2").get("status").getAsInt() == 4);
        assertEquals("", server.store.find("orders", "o2").get("oilTicket").getAsString());
    }

    @Test
    public void aSumThatArrivesAfterBackIsTakenWithoutACrash() {
        ActivityController<BulletinSignActivity> screen = Robolectric.buildActivity(BulletinSignActivity.class, action("o2"));
        TextView sum;
        // Setup through destroy all run inside the lock, so the sum's response is released only
        // once the block exits.
        synchronized (server) {
            // The server answers nothing until the user has left the screen.
            sum = screen.setup().get().findViewById(R.id.tv_sum_amount);
            screen.pause().stop().destroy();
        }
        // Passing means the late response still filled the held TextView and nothing threw on the
        // destroyed activity.
        waitFor(() -> sum.length() > 0);
    }

    @Test
    public void theUnloadMustFollowTheLoadByTheServersGap() {
        BulletinSignActivity activity = Robolectric.buildActivity(BulletinSignActivity.class,
                action("o2")).setup().get();
        waitFor(() -> text(activity, R.id.tv_sum_amount).length() > 0);
        tap(activity.findViewById(R.id.tv_deliver_time));
        // The time picker is a dialog fragment found under the support fragment manager by tag
        // "0".
        DialogFragment picker = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("0");
        // Confirming the picker's preset time falls inside the gap after the load time, so it is
        // refused.
        tap(find(picker.getView(), "确定"));
        assertEquals("卸货时间必须在装货时间之后，且间隔大于30分钟", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the unload time the order already had.
        assertEquals("2026-12-10 09:00:00", text(activity, R.id.tv_deliver_time));
    }

    @Test
    public void rejectTheReceipt() {
        BulletinSignActivity activity = Robolectric.buildActivity(BulletinSignActivity.class,
                action("o2")).setup().get();
        tap(activity.findViewById(R.id.cancel_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.ok_btn));
        // Confirming with no reason chosen is refused before any request.
        assertEquals("请设置打回原因", ShadowToast.getTextOfLatestToast());
        ((RadioButton) dialog.findViewById(R.id.cancel_delivery_order_reason_checkbox1)).setChecked(true);
        tap(dialog.findViewById(R.id.ok_btn));
        // The screen finishes once the server accepts; status 3 and the first reason's text are
        // stored as the remark.
        waitFor(activity::isFinishing);
        assertEquals("运单已成功打回！", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store.find("orders", "o2");
        assertEquals(3, stored.get("status").getAsInt());
        assertEquals("回单图片不清晰", stored.get("rejectRemark").getAsString());
    }

}
