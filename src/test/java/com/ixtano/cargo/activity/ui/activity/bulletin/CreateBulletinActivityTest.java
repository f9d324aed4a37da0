/*
 * Covers the demand form: posting a new demand through every picker, editing an existing one, the
 * order of the submit checks, how three trip checkboxes limit each other, and the fixed-fee
 * editor. Pickers are started for a result. opened builds the started screen from that intent
 * without consuming it, and back later consumes it and feeds the picker's result code and data to
 * the form, so each opened must be followed by back. place, pickFirst, pickNow and details wrap
 * the area, wheel, time and contact pickers, and Posted records what the form posts on the
 * EventBus.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.eventbus.DemandEvent;
import com.ixtano.cargo.activity.db.eventbus.MainTabEntity;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectCarTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import server.CargoServer;

/**
 * D1 and D2: the owner posts a demand through every picker, edits one, and sets its fixed fees.
 */
public class CreateBulletinActivityTest extends ServerTestCase {

    /** What the form posts on the event bus. */
    public static class Posted {
        /**
         * Holds one string per event in arrival order; the posting test compares its toString with
         * the expected list.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * EventBus finds subscriber methods named onEvent by their parameter type, so each
         * overload records one kind of event.
         */
        public void onEvent(MainTabEntity event) {
            events.add("tab " + event.tab);
        }

        public void onEvent(DemandEvent event) {
            events.add("demand " + event.type);
        }
    }

    /** The screen the form started for a result, built from that intent. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // peek leaves the intent queued, so back can later take it with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        // Fails at once if the tap started some other screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands what the picker returned back to the screen that started it. */
    public static void back(Activity from, Activity picker) {
        // A picker that has not finished has not returned, so handing its result back would test
        // nothing.
        assertTrue(picker.isFinishing());
        // receiveResult matches the intent to the request code the form used, then runs the form's
        // result handling with the picker's code and data.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the rows of these names, level by level, in the area picker the row opens. */
    static void place(Activity from, int row, String... names) {
        // Each name is one level, such as province, city and district, found by its text in
        // ll_container.
        tap(from.findViewById(row));
        Activity picker = opened(from, SelectLocationActivity.class);
        for (String name : names) {
            tap(find(picker.findViewById(R.id.ll_container), name));
        }
        back(from, picker);
    }

    private static void pickFirst() {
        // The wheel dialog is ready once it is showing and holds child_wheelview. Committing right
        // away picks the entry the wheel starts on.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.child_wheelview) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
    }

    private static void pickNow(CreateBulletinActivity activity, int row) {
        tap(activity.findViewById(row));
        // The time picker is found by its fragment tag and confirmed unchanged.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("选择预设时间");
        tap(find(picker.getView(), "确定"));
    }

    /**
     * Fills name, phone and tag from values in that order, so values needs at least three entries.
     * It then commits and returns the result to the form.
     */
    private static void details(CreateBulletinActivity activity, int row, Class<? extends Activity> screen, String... values) {
        tap(activity.findViewById(row));
        Activity detail = opened(activity, screen);
        type(detail, R.id.et_name, values[0]);
        type(detail, R.id.et_phone, values[1]);
        type(detail, R.id.et_tag, values[2]);
        tap(detail.findViewById(R.id.commit_btn));
        back(activity, detail);
    }

    @Test
    public void postADemandThroughEveryPicker() {
        login("13800000001");
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        CreateBulletinActivity activity = Robolectric.buildActivity(CreateBulletinActivity.class).setup().get();
        // The first pick waits until the sub-account row is visible, since that row is picked
        // later in this test.
        waitFor(() -> activity.findViewById(R.id.create_order_sub_account_rellay).getVisibility() == View.VISIBLE);

        place(activity, R.id.create_order_starting_area_rellay, "山西省", "太原市", "小店区");
        // A district pick also fills the start address with the city and district joined without a
        // space.
        assertEquals("山西省 太原市 小店区", text(activity, R.id.create_order_starting_area));
        assertEquals("太原市小店区", text(activity, R.id.create_order_starting_address));
        place(activity, R.id.create_order_ending_area_rellay, "山东省", "日照市", "东港区");
        type(activity, R.id.create_order_receiver_address, "日照市东港区港前路9号");

        tap(activity.findViewById(R.id.create_order_car_type_rellay));
        SelectCarTypeActivity carType = opened(activity, SelectCarTypeActivity.class);
        // Positions 1 and 4 are the second car type and the fifth length, shown together as type
        // then length.
        tap(row(carType, R.id.rv_car_type, 1));
        tap(row(carType, R.id.rv_car_length, 4));
        tap(carType.findViewById(R.id.commit_btn));
        back(activity, carType);
        assertEquals("高栏 13米", text(activity, R.id.create_order_car_type));

        tap(activity.findViewById(R.id.create_order_payment_method_rellay));
        // pickFirst takes the starting entry of each wheel, so each expected text is the first
        // option of its list.
        pickFirst();
        assertEquals("现付", text(activity, R.id.create_order_payment_method));
        tap(activity.findViewById(R.id.create_order_settlement_standard_rellay));
        pickFirst();
        assertEquals("按发货重量结算", text(activity, R.id.create_order_settlement_standard));
        tap(activity.findViewById(R.id.create_order_sub_account_rellay));
        pickFirst();
        assertEquals("王调度", text(activity, R.id.create_order_sub_account));

        pickNow(activity, R.id.create_order_cargo_date_rellay);
        // Only the length, 19 characters, is checked, so the picked time itself may vary between
        // runs. The pre time stays empty until its own row is picked.
        assertEquals(19, text(activity, R.id.create_order_cargo_date).length());
        assertEquals("", text(activity, R.id.create_order_pre_time));
        pickNow(activity, R.id.create_order_payment_pre_time_rellay);
        // Kept to compare with presetTime as the server stored it.
        String preTime = text(activity, R.id.create_order_pre_time);

        details(activity, R.id.create_order_owner_detail_rellay, SetStartAreaDetailActivity2.class, "张三", "13800000001", "太原煤场");
        // The owner row shows the tag and the phone joined by three spaces; the name is not shown.
        assertEquals("太原煤场   13800000001", text(activity, R.id.create_order_owner_detail));
        details(activity, R.id.create_order_revceiver_detail_rellay, SetEndAreaDetailActivity2.class, "王五", "13900000005", "日照港");

        type(activity, R.id.create_order_cargo_name, "动力煤");
        type(activity, R.id.create_order_sum_weight, "300");
        type(activity, R.id.create_order_price, "110");
        tap(activity.findViewById(R.id.commit_btn));
        // Finishing marks a successful submit. The listener is removed straight after, so it
        // collects nothing from later tests.
        waitFor(activity::isFinishing);
        EventBus.getDefault().unregister(posted);

        assertEquals("创建委托单成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The form posts a tab event with 1, then a demand event of type 0, in that order.
        assertEquals("[tab 1, demand 0]", posted.events.toString());
        // The store held two demands before, so the new one is at index 2.
        JsonObject demand = server.store.list("demands").get(2);
        assertEquals("山东省 日照市 东港区", demand.getAsJsonObject("endArea").get("fullAddress").getAsString());
        assertEquals(110, demand.get("unitPrice").getAsDouble(), 0);
        assertEquals(300, demand.get("residueWeight").getAsDouble(), 0);
        assertEquals("高栏", demand.get("carShape").getAsString());
        assertEquals("现付", demand.get("paymentMethod").getAsString());
        // The settlement label picked on screen is stored as the code "1".
        assertEquals("1", demand.get("settlementStandard").getAsString());
        assertEquals("m3", demand.get("memberId").getAsString());
        assertEquals(preTime, demand.get("presetTime").getAsString());
        assertEquals("日照港", demand.get("endTag").getAsString());
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // Same layout pass as in CommonlyBulletinActivityTest. A position outside the 2000 height
        // gives no holder, and itemView then throws.
        view.measure(0, 0);
        view.layout(0, 0, 480, 2000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editADemand() {
        login("13800000001");
        // The entity is decoded from the stored d1 JSON with the server's Gson, so the form starts
        // from the stored fields.
        DemandBulletinEntity order = CargoServer.GSON.fromJson(server.store.find("demands", "d1"), DemandBulletinEntity.class);
        CreateBulletinActivity activity = Robolectric.buildActivity(CreateBulletinActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        // An order extra puts the form in edit mode, with its own title and button text and no
        // template button.
        assertEquals("修改货源", text(activity, R.id.tv_title));
        assertEquals("确认修改", text(activity, R.id.commit_btn));
        assertEquals(View.GONE, activity.findViewById(R.id.select_commonly_btn).getVisibility());
        assertEquals("山西省 太原市 小店区", text(activity, R.id.create_order_starting_area));
        // The fee text arrives later, so the wait also keeps the typing below from racing the
        // form's load.
        waitFor(() -> text(activity, R.id.create_order_fixed_fee).equals("(信息费:50，装卸费:0)"));

        type(activity, R.id.create_order_price, "125");
        type(activity, R.id.create_order_sum_weight, "900");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        assertEquals("委托单修改成功！", ShadowToast.getTextOfLatestToast());
        // Still two demands: the edit updates d1 in place.
        assertEquals(2, server.store.list("demands").size());
        JsonObject demand = server.store.find("demands", "d1");
        // d1 keeps its number and takes the typed price 125. The weight check below subtracts the
        // 70 t carried from the new total of 900, giving 830.
        assertEquals("XQ20261201001", demand.get("demandNo").getAsString());
        assertEquals(125, demand.get("unitPrice").getAsDouble(), 0);
        // 70 t of the 1000 t were carried already
        assertEquals(830, demand.get("residueWeight").getAsDouble(), 0);
    }

    @Test
    public void submitChecksTheFieldsInFormOrder() {
        login("13800000001");
        CreateBulletinActivity activity = Robolectric.buildActivity(CreateBulletinActivity.class).setup().get();
        AreaTreeEntity start = new AreaTreeEntity();
        start.areaCode = "140105";
        AreaTreeEntity end = new AreaTreeEntity();
        end.areaCode = "130203";

        // Each commit must name the first field still missing, so filling the fields one at a time
        // walks the checks in the order the form runs them.
        commitSays(activity, "请设置出发地");
        // answer hands the row a result intent directly, without opening a picker; the areas carry
        // only an areaCode.
        answer(activity, R.id.create_order_starting_area_rellay, new Intent().putExtra("areas", start));
        commitSays(activity, "请填写具体发货地址");
        type(activity, R.id.create_order_starting_address, "煤场路8号");
        commitSays(activity, "请设置目的地");
        answer(activity, R.id.create_order_ending_area_rellay, new Intent().putExtra("areas", end));
        commitSays(activity, "请填写具体收货地址");
        type(activity, R.id.create_order_receiver_address, "港口大道1号");
        commitSays(activity, "请设置货物重量");
        type(activity, R.id.create_order_sum_weight, "30");
        commitSays(activity, "请填写货物描述");
        type(activity, R.id.create_order_cargo_name, "焦炭");
        commitSays(activity, "请填写装货信息");
        answer(activity, R.id.create_order_owner_detail_rellay,
                new Intent().putExtra("name", "张三").putExtra("phone", "13800000001").putExtra("tag", "煤场"));
        commitSays(activity, "请填写卸货信息");
        answer(activity, R.id.create_order_revceiver_detail_rellay,
                new Intent().putExtra("name", "王五").putExtra("phone", "13900000005").putExtra("tag", "港口"));
        commitSays(activity, "请填写运费单价");
        // A lone dot gets past the empty check but is no number, so it gets its own message.
        type(activity, R.id.create_order_price, ".");
        commitSays(activity, "请填写正确的数字");
        type(activity, R.id.create_order_price, "100");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        // Once the last check passes, the submit adds a third demand to the two in the store.
        assertEquals(3, server.store.list("demands").size());
    }

    @Test
    public void severalTripsNeedALongTermDemandAndNoScanOnly() {
        login("13800000001");
        CreateBulletinActivity activity = Robolectric.buildActivity(CreateBulletinActivity.class).setup().get();
        CheckBox onceMore = activity.findViewById(R.id.create_order_once_more);
        CheckBox demandType = activity.findViewById(R.id.create_order_demand_type);
        CheckBox scanOnly = activity.findViewById(R.id.create_order_scan_only);
        // Trace: scanOnly on, then onceMore on, forces demandType on and scanOnly off. scanOnly on
        // again turns onceMore off. onceMore on, then demandType off, turns onceMore off too.
        tap(scanOnly);
        tap(onceMore);
        assertTrue(demandType.isChecked());
        assertFalse(scanOnly.isChecked());
        tap(scanOnly);
        assertFalse(onceMore.isChecked());
        tap(onceMore);
        tap(demandType);
        assertFalse(onceMore.isChecked());
    }

    @Test
    public void fixedFeesAreEditedAndShownInTheRow() {
        login("13800000001");
        CreateBulletinActivity activity = Robolectric.buildActivity(CreateBulletinActivity.class).setup().get();
        // The row opens the fee editor once the fee list has arrived.
        waitFor(() -> {
            // Taps made before the fee list arrives start nothing, so the tap is repeated inside
            // the wait until an editor intent is queued; peek leaves it for opened.
            tap(activity.findViewById(R.id.create_order_fixed_fee_rellay));
            return shadowOf(activity).peekNextStartedActivityForResult() != null;
        });
        FixFeeActivity fees = opened(activity, FixFeeActivity.class);
        ViewGroup rows = fees.findViewById(R.id.ll_container);
        // The first row is the information fee. Setting it to 50 and committing gives the row
        // text, with the other fee at 0.
        assertEquals("信息费", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_value)).setText("50");
        tap(fees.findViewById(R.id.commit_btn));
        back(activity, fees);
        assertEquals("(信息费:50，装卸费:0)", text(activity, R.id.create_order_fixed_fee));
    }
}
