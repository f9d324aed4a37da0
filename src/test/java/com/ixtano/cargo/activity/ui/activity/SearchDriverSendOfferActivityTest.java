/*
 * Exercises the screen that sends order do3 to a driver, found either by a phone search or passed
 * in already chosen, at the prices typed. Both tests open the screen through open, which signs in
 * and passes the order as the server holds it. Afterwards they read the server's copy of do3 to
 * see what was sent.
 */
package com.ixtano.cargo.activity.ui.activity;

import static com.ixtano.cargo.activity.ui.activity.OrderDetailActivityTest.order;
import static com.ixtano.cargo.activity.ui.activity.OrderDetailActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.CargoServer;

/**
 * H3: a driver is found by phone and sent the order at the prices typed.
 */
public class SearchDriverSendOfferActivityTest extends ServerTestCase {

    /**
     * The caller's intent may already carry a type and a driver; the order added to it is parsed
     * from the server's JSON at this moment, so changes made to do3 before the call are what the
     * screen sees.
     */
    private static SearchDriverSendOfferActivity open(Intent intent) {
        login("13800000001");
        intent.putExtra("order", CargoServer.GSON.fromJson(order("do3"), DeliveryOrderEntity.class));
        return Robolectric.buildActivity(SearchDriverSendOfferActivity.class, intent).setup().get();
    }

    @Test
    public void findADriverByPhoneAndSendTheOrder() {
        SearchDriverSendOfferActivity activity = open(new Intent());
        View commit = activity.findViewById(R.id.commit_btn);
        assertFalse(commit.isEnabled());
        // Before any driver is found, commit is disabled and the assigned price starts from the
        // order's 3000.
        assertEquals("3000", text(activity, R.id.search_driver_assigned_price));

        // A phone that matches no driver hides the driver list and leaves commit disabled.
        type(activity, R.id.search_driver_edittext, "13911112222");
        tap(activity.findViewById(R.id.search_driver_btn));
        waitFor(() -> activity.findViewById(R.id.search_driver_listview).getVisibility() == View.GONE);
        assertFalse(commit.isEnabled());

        // A known phone enables commit once 赵师傅 is listed; tapping his row opens the driver detail
        // screen.
        type(activity, R.id.search_driver_edittext, "13700000002");
        tap(activity.findViewById(R.id.search_driver_btn));
        waitFor(commit::isEnabled);
        View driver = row(activity, R.id.search_driver_listview, 0);
        assertEquals("赵师傅", text(activity, R.id.find_driver_list_name));
        tap(driver);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriverDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Committing finishes with RESULT_OK, opens the order detail for do3, and the server now
        // holds driver dr2 and the assigned price 3000.
        tap(commit);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("do3", shown.getStringExtra("orderId"));
        assertEquals("dr2", order("do3").get("driverId").getAsString());
        assertEquals(3000, order("do3").get("assignedPrice").getAsDouble(), 0);
    }

    @Test
    public void thePricesAreChecked() {
        // Each row sets isUse and price on the stored order, types the accept and assigned prices,
        // and expects that toast, or an empty one for a send; for example isUse 0 with accept 500
        // and assigned 550 is refused since the assigned price exceeds the accept price, while 450
        // goes through.
        String[][] cases = {
                // isUse, order price, accept price, assigned price, toast ("" sent)
                {"1", "0", "", "", "请设置正确的司机接单价格"},
                {"1", "0", "", "0", "请设置正确的司机接单价格"},
                {"0", "0", "", "100", "请设置正确的接单价格"},
                {"0", "0", "0", "100", "请设置正确的接单价格"},
                {"0", "0", "500", "550", "指定司机接单价格不能大于原价格"},
                {"0", "0", "500", "450", ""}};
        // Driver dr1 is passed with type 1, so each case opens with a driver already chosen and
        // skips the phone search.
        DriverDetailEntity driver = CargoServer.GSON.fromJson(server.store.find("drivers", "dr1"), DriverDetailEntity.class);
        for (String[] c : cases) {
            order("do3").addProperty("isUse", Integer.parseInt(c[0]));
            order("do3").addProperty("price", Integer.parseInt(c[1]));
            SearchDriverSendOfferActivity activity = open(new Intent().putExtra("type", 1).putExtra("driver", driver));
            type(activity, R.id.search_driver_accept_price, c[2]);
            type(activity, R.id.search_driver_assigned_price, c[3]);
            // Clearing the toasts keeps a message from an earlier case from passing this one.
            ShadowToast.reset();
            tap(activity.findViewById(R.id.commit_btn));
            if (c[4].isEmpty()) {
                waitFor(activity::isFinishing);
                assertEquals(500, order("do3").get("acceptPrice").getAsDouble(), 0);
                assertEquals(450, order("do3").get("assignedPrice").getAsDouble(), 0);
            } else {
                // The message joins the case's fields with "/" so a failure names its row.
                assertEquals(String.join("/", c), c[4], ShadowToast.getTextOfLatestToast());
                assertTrue(!activity.isFinishing());
            }
        }
    }
}
