/*
 * Drives the order form end to end under Robolectric against the test server. One test loads a
 * saved order, changes it through the car-type, danger, date and owner pickers, commits it, and
 * then sends the new order to a driver from the offer screen. The other test commits again and
 * again to see each missing field reported in turn. Each sub-screen is built by hand from the
 * intent the form started, and its result is brought back before the form is checked again.
 * Outcomes are read from the server's store and from an event-bus subscriber registered before the
 * form is created.
 */
package com.ixtano.cargo.activity.ui.activity;

import static com.ixtano.cargo.activity.ui.activity.bulletin.CreateBulletinActivityTest.back;
import static com.ixtano.cargo.activity.ui.activity.bulletin.CreateBulletinActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.cargo.activity.ui.activity.bulletin.SetStartAreaDetailActivity2;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectCarTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * H1: a delivery order is posted from the form and its pickers, then sent to a driver.
 */
public class CreateOrderActivityTest extends ServerTestCase {

    /** What the form posts on the event bus. */
    public static class Posted {
        /**
         * Collects every RefreshMainEntity received between register and unregister. The first
         * test expects exactly one from a successful commit.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * The de.greenrobot EventBus finds subscriber methods by the onEvent name and the
         * parameter type, so this method name must not change.
         */
        public void onEvent(RefreshMainEntity event) {
            events.add(event);
        }
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // Measuring and laying out in a fixed 480x2000 box makes the RecyclerView create view
        // holders. Without a layout, findViewHolderForAdapterPosition returns null for every
        // position. Rows below the 2000-pixel height still get no holder.
        view.measure(0, 0);
        view.layout(0, 0, 480, 2000);
        // If the position has no bound holder this throws a NullPointerException, which fails the
        // test at that step.
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        // -1 stands for "no adapter yet". A wait for a real count such as 2 then keeps failing
        // while the screen loads, instead of crashing.
        return view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    private static void pickNow(CreateOrderActivity activity) {
        tap(activity.findViewById(R.id.create_order_cargo_date_rellay));
        // The picker is looked up by its fragment tag, so this string must match the tag the form
        // uses when it shows the picker. Its confirm button is then found by its label, and
        // whatever date the picker starts with is accepted.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("选择装货日期");
        tap(find(picker.getView(), "确定"));
    }

    @Test
    public void postASavedOrderAgainAndSendItToADriver() {
        login("13800000001");
        // A last known GPS position is set before the activity is built. The wait below expects
        // the form to have filled the starting area for these coordinates.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.75);
        here.setLongitude(112.57);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Posted posted = new Posted();
        // Registered before the activity is built so that no event from the commit is missed. It
        // is unregistered only after the form finishes.
        EventBus.getDefault().register(posted);
        CreateOrderActivity activity = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.create_order_starting_area).equals("山西省 太原市 小店区"));

        tap(activity.findViewById(R.id.select_commonly_btn));
        // The saved-orders screen is built from the intent the form started for a result. Peek
        // leaves that intent queued, unlike get.
        ActivityController<SelectCommenlyOrderActivity> saved = Robolectric.buildActivity(SelectCommenlyOrderActivity.class,
                shadowOf(activity).peekNextStartedActivityForResult().intent).setup();
        // Two saved orders are listed before the search, and one is left after filtering by the
        // typed text.
        waitFor(() -> rows(saved.get(), R.id.commenly_order_list_listview) == 2);
        type(saved.get(), R.id.order_search_edittext, "焦");
        tap(saved.get().findViewById(R.id.search_driver_btn));
        waitFor(() -> rows(saved.get(), R.id.commenly_order_list_listview) == 1);
        tap(row(saved.get(), R.id.commenly_order_list_listview, 0));
        // The three asserts below show that the chosen saved order replaced the location-based
        // start area and also filled the cargo name and payment method.
        back(activity, saved.get());
        saved.destroy();
        assertEquals("内蒙古自治区 鄂尔多斯市 东胜区", text(activity, R.id.create_order_starting_area));
        assertEquals("焦炭", text(activity, R.id.create_order_cargo_name));
        assertEquals("到付", text(activity, R.id.create_order_payment_method));

        tap(activity.findViewById(R.id.create_order_car_type_rellay));
        SelectCarTypeActivity carType = opened(activity, SelectCarTypeActivity.class);
        // Row 2 of the car-type list is expected to give a shape with no length. That is why the
        // stored order later has carShape but no carLength.
        tap(row(carType, R.id.rv_car_type, 2));
        tap(carType.findViewById(R.id.commit_btn));
        back(activity, carType);
        assertEquals("平板 不限", text(activity, R.id.create_order_car_type));
        tap(activity.findViewById(R.id.create_order_is_dengerous_rellay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
        assertEquals("是", text(activity, R.id.create_order_is_dengerous));
        pickNow(activity);
        tap(activity.findViewById(R.id.create_order_owner_detail_rellay));
        SetStartAreaDetailActivity2 owner = opened(activity, SetStartAreaDetailActivity2.class);
        // The owner screen opens with the name from the saved order already filled in, and only
        // the phone is changed. The form shows name and phone separated by three spaces.
        assertEquals("张三", text(owner, R.id.et_name));
        type(owner, R.id.et_phone, "13800000009");
        tap(owner.findViewById(R.id.commit_btn));
        back(activity, owner);
        assertEquals("张三   13800000009", text(activity, R.id.create_order_owner_detail));
        type(activity, R.id.create_order_price, "8800");

        tap(activity.findViewById(R.id.commit_btn));
        // A finishing form is the sign that the commit succeeded. Unregistering right after keeps
        // the event count to this commit alone.
        waitFor(activity::isFinishing);
        EventBus.getDefault().unregister(posted);
        assertEquals(1, posted.events.size());
        // The new order is expected at index 3, after the store's existing entries. Its start area
        // comes from the saved order, not the GPS position. Weight 32 is never typed here, so it
        // is carried over from the saved order.
        JsonObject order = server.store.list("deliveryOrders").get(3);
        assertEquals("150602", order.getAsJsonObject("startArea").get("areaCode").getAsString());
        assertEquals("平板", order.get("carShape").getAsString());
        assertEquals(false, order.has("carLength"));
        assertEquals(1, order.get("isDangerous").getAsInt());
        assertEquals("13800000009", order.get("contactPhone").getAsString());
        assertEquals(32, order.get("weight").getAsDouble(), 0);

        // After the commit the form starts the offer screen for the new order, and that intent is
        // turned into a real activity here.
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendOfferActivity.class.getName(), offer.getComponent().getClassName());
        SendOfferActivity send = Robolectric.buildActivity(SendOfferActivity.class, offer).setup().get();
        waitFor(() -> rows(send, R.id.send_offer_driver_used_listview) == 2);
        // Both driver lists hold two rows, and the first company driver is the one sent the order.
        assertEquals(2, rows(send, R.id.send_offer_driver_company_listview));
        assertEquals("东胜区", text(send, R.id.delivery_order_detail_starting_point_area));
        View first = row(send, R.id.send_offer_driver_company_listview, 0);
        assertEquals("李师傅  13700000001", ((android.widget.TextView) first.findViewById(R.id.tv_name)).getText().toString());
        tap(first.findViewById(R.id.btn_send));
        waitFor(send::isFinishing);
        assertEquals("已派单,等待司机确认", ShadowToast.getTextOfLatestToast());
        // The object read before sending is checked again, so the server must update the stored
        // object itself. It expects status 1, the chosen driver, and the typed 8800 as the
        // assigned price.
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("dr1", order.get("driverId").getAsString());
        assertEquals(8800, order.get("assignedPrice").getAsDouble(), 0);
    }

    @Test
    public void commitChecksTheFieldsInOrder() {
        login("13800000001");
        // No location is set in this test, so the starting area starts empty and the first commit
        // reports it.
        CreateOrderActivity activity = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        AreaTreeEntity start = new AreaTreeEntity();
        start.areaCode = "140105";
        start.fullAddress = "山西省 太原市 小店区";
        AreaTreeEntity end = new AreaTreeEntity();
        end.areaCode = "130203";
        end.fullAddress = "河北省 唐山市 路北区";

        // Each commitSays expects one message. Filling the field it names makes the next commit
        // report the following one, so the order of these pairs is the order in which the form
        // checks its fields.
        commitSays(activity, "请设置出发地");
        // The area result for the start row is passed under the extra "area". The end row below
        // uses the same key.
        answer(activity, R.id.create_order_starting_area_rellay, new Intent().putExtra("area", start));
        commitSays(activity, "请设置目的地");
        answer(activity, R.id.create_order_ending_area_rellay, new Intent().putExtra("area", end));
        commitSays(activity, "请设置发车时间");
        pickNow(activity);
        commitSays(activity, "请设置支付方式");
        tap(activity.findViewById(R.id.create_order_payment_method_rellay));
        // Confirming the payment dialog with its initial choice is enough to clear the payment
        // check.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn));
        commitSays(activity, "请设置货物重量");
        type(activity, R.id.create_order_cargo_weight, "12");
        commitSays(activity, "请填写货物描述");
        type(activity, R.id.create_order_cargo_name, "日用百货");
        commitSays(activity, "请填写装货信息");
        answer(activity, R.id.create_order_owner_detail_rellay, new Intent().putExtra("name", "张三").putExtra("phone", "13800000001"));
        commitSays(activity, "请填写卸货信息");
        answer(activity, R.id.create_order_revceiver_detail_rellay, new Intent().putExtra("name", "王五").putExtra("phone", "13900000005"));
        // A lone dot is refused as a number, but an empty price then lets the commit through. So
        // the price may be left out, but must parse when given.
        type(activity, R.id.create_order_price, ".");
        commitSays(activity, "请填写正确的数字");
        type(activity, R.id.create_order_price, "");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        // The store is expected to hold four orders after this single successful commit.
        assertEquals(4, server.store.list("deliveryOrders").size());
    }
}
