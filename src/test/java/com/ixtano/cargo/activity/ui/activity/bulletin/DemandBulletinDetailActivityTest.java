/*
 * Covers the demand screen that lists its drivers' waybills and the screen of one driver's
 * waybills, each started with an id extra. The first test checks the list rows, the call and open
 * links and avatar rebinding. It then pauses, resumes and cancels the demand, each confirmed
 * through an AlertDialog and checked in server.store. The second test checks the driver card and
 * tab counts, and that a late answer for one tab does not fill another.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.ui.adapter.DemandBulletinDtailAdapter;
import com.ixtano.cargo.activity.ui.base.BaseHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * C4: a demand with the waybills of its drivers, and one driver's waybills; both started by intent.
 */
public class DemandBulletinDetailActivityTest extends ServerTestCase {

    /**
     * Reads a TextView under any view, so it works on list rows and on the decor view alike.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out 4000 high so the header and driver rows get holders; a position outside
     * that area has no holder, and itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the latest AlertDialog, which the screen shows before it calls the server. */
    private static void answer(int button) {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void theDemandWithItsDriversPausedResumedAndCancelled() {
        login("13800000001");
        // The driver gets an avatar file on the test server, so the avatar check can look for
        // dr1.jpg in the image controller.
        server.store.find("drivers", "dr1").addProperty("avatarFile", server.url() + "files/dr1.jpg");
        DemandBulletinDetailActivity activity = Robolectric.buildActivity(DemandBulletinDetailActivity.class,
                new Intent().putExtra("orderId", "d1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_order_detail_driver_listview);
        DemandBulletinDtailAdapter adapter = (DemandBulletinDtailAdapter) list.getAdapter();
        // Position 0 is the demand's own row, so driver waybills start at position 1.
        waitFor(() -> adapter.drivers.size() == 7);
        assertEquals("XQ20261201001", text(row(list, 0), R.id.tv_order_no));
        assertEquals("7天", text(row(list, 0), R.id.tv_pay_cycle));
        assertEquals("YD20261209007", text(row(list, 1), R.id.tv_order_no));
        assertEquals("支付失败", text(row(list, 1), R.id.tv_status));
        tap(row(list, 1).findViewById(R.id.delivery_order_call_btn));
        assertEquals("tel:13700000001", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(row(list, 1));
        assertEquals("o7", shadowOf(activity).getNextStartedActivity().getStringExtra("orderId"));
        SimpleDraweeView avatar = row(list, 1).findViewById(R.id.delivery_order_icon);
        assertTrue(avatar.getController().toString().contains("dr1.jpg"));
        // Adapter positions are driver indexes plus one for the header row; this finds a driver
        // with another phone and turns its index into a position.
        int other = 1 + adapter.drivers.indexOf(adapter.drivers.stream().filter(d -> !"13700000001".equals(d.driverPhone)).findFirst().get());
        // Binding row 1's holder to that other position does what recycling does, and the avatar
        // must drop dr1.jpg.
        adapter.onBindViewHolder((BaseHolder) list.findViewHolderForAdapterPosition(1), other);
        assertTrue("a recycled row shows no other driver's avatar", !avatar.getController().toString().contains("dr1.jpg"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_btn).getVisibility());

        // A copy of o1 adds one waybill, so the reload after pausing shows eight rows instead of
        // seven, which proves the list was fetched again.
        JsonObject taken = server.store.find("orders", "o1").deepCopy();
        server.store.add("orders", taken);
        tap(activity.findViewById(R.id.action_btn));
        Dialog ask = ShadowDialog.getLatestDialog();
        answer(AlertDialog.BUTTON_NEGATIVE);
        // If declining had called the server, a loading dialog would now be the latest dialog.
        assertEquals("declining sends nothing (no loading dialog)", ask, ShadowDialog.getLatestDialog());
        tap(activity.findViewById(R.id.action_btn));
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.action_btn).equals("继续委托") && adapter.drivers.size() == 8);
        // The stored status is 1 after pausing, 0 after resuming, and -1 after cancelling, which
        // also finishes the screen.
        assertEquals(1, server.store.find("demands", "d1").get("status").getAsInt());

        tap(activity.findViewById(R.id.action_btn));
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> server.store.find("demands", "d1").get("status").getAsInt() == 0);

        tap(activity.findViewById(R.id.cancel_btn));
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        assertEquals(-1, server.store.find("demands", "d1").get("status").getAsInt());
    }

    @Test
    public void aDriversCardAndWaybillsByTab() {
        login("13800000001");
        DriverOrderActivity activity = Robolectric.buildActivity(DriverOrderActivity.class,
                new Intent().putExtra("driverId", "dr1")).setup().get();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> activity.lvOrderList.getAdapter().getItemCount() == 1);
        assertEquals("李师傅", text(screen, R.id.driver_name));
        assertEquals("137****0001", text(screen, R.id.driver_phone));
        assertEquals("已认证", text(screen, R.id.driver_auth_status));
        // The second tab's label carries its count, 2, matching the two rows that tab shows later.
        assertEquals("待支付(2)", text(screen, R.id.order_section2));

        // Both taps run while the server is held, so the third tab is chosen before the second
        // tab's answer comes back.
        synchronized (server) {
            // The second tab's answer is still on its way when the third tab is chosen.
            tap(activity.findViewById(R.id.order_section2));
            tap(activity.findViewById(R.id.order_section3));
        }
        waitFor(() -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // ll_empty shown, no rows and a 0 in the label mean the late answer for the second tab did
        // not land in the third.
        assertEquals("the third tab shows none of the second's waybills", 0, activity.lvOrderList.getAdapter().getItemCount());
        assertEquals("已完成(0)", text(screen, R.id.order_section3));
        tap(activity.findViewById(R.id.order_section2));
        waitFor(() -> activity.lvOrderList.getAdapter().getItemCount() == 2);
        assertEquals("运单编号：      YD20261209007", text(row(activity.lvOrderList, 0), R.id.tv_order_no));
    }
}
