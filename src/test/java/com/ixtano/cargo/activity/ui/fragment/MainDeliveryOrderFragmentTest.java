/*
 * Drives the demand tab inside the main screen against the test server's store. open logs in and
 * selects tab 1; each test then taps tabs, rows, buttons and dialogs, and waits on waitForRows
 * before every check on the list. waitForRows is the sync point: it waits for an idle refresh
 * layout and for the exact demand ids in order, then lays the list out so row and state can reach
 * the view holders. addDemand must run before open so the first load already sees the extra
 * demands.
 */
package com.ixtano.cargo.activity.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.ui.activity.MainActivity;
import com.ixtano.cargo.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.cargo.activity.ui.activity.bulletin.DemandOrderListActivity;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * C1: the demand tab, hosted by the main screen.
 */
public class MainDeliveryOrderFragmentTest extends ServerTestCase {

    /**
     * Set by open from the hosting activity and the list's adapter. Every helper and check reads
     * them, so open must come first in each test.
     */
    private MainActivity main;
    private MainDeliveryOrderFragment fragment;
    private FooterRecyclerAdapter adapter;

    private void open() {
        // Logging in before openTab matters because the tab loads as soon as it is shown.
        login("13800000001");
        fragment = openTab(1);
        main = (MainActivity) fragment.getActivity();
        adapter = (FooterRecyclerAdapter) fragment.lvOrderList.getAdapter();
    }

    /** Waits until the list holds the demands of these ids, in this order. */
    private void waitForRows(String... ids) {
        waitFor(() -> {
            // Requiring IDLE keeps a check from passing on rows left from before a refresh. An
            // empty adapter matches only a call with no ids, whatever it counts; otherwise the
            // item count must equal the number of ids.
            if (fragment.refreshLayout.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.IDLE
                    || (adapter.isEmpty() ? ids.length > 0 : adapter.getItemCount() != ids.length)) {
                return false;
            }
            for (int i = 0; i < ids.length; i++) {
                // Ids are compared position by position, so the same demands in another order keep
                // waiting.
                if (!((DemandBulletinEntity) adapter.getItem(i)).id.equals(ids[i])) {
                    return false;
                }
            }
            return true;
        });
        // Without measure and layout the list binds no view holders, and row would find none; the
        // height of 2000 leaves room for every row the tests read.
        fragment.lvOrderList.measure(0, 0);
        fragment.lvOrderList.layout(0, 0, 480, 2000);
    }

    private View row(int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // calling this before waitForRows ends in a NullPointerException.
        return fragment.lvOrderList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The row's status and which of pause, resume and close it offers, e.g. "已暂停 011". */
    private String state(int position) {
        String state = ((TextView) row(position, R.id.tv_status)).getText() + " ";
        // The digits follow this order, pause then resume then close; "101" means pause and close
        // show and resume is hidden.
        for (int id : new int[]{R.id.btn_pause, R.id.btn_resume, R.id.btn_close}) {
            state += row(position, id).getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return state;
    }

    private String addDemand(int status) {
        // deepCopy leaves the seeded d1 untouched, so the copy changes only in status; the store's
        // add hands back the stored demand, from which the new id is read.
        JsonObject demand = server.store.find("demands", "d1").deepCopy();
        demand.addProperty("status", status);
        return server.store.add("demands", demand).get("id").getAsString();
    }

    @Test
    public void eachTabShowsItsDemandsWithTheirButtons() {
        // Status 2 lands on the third tab and -1 on the fourth; the returned ids let waitForRows
        // find them there.
        String done = addDemand(2), cancelled = addDemand(-1);
        open();
        waitForRows("d1");
        assertEquals("任务单号：XQ20261201001", ((TextView) row(0, R.id.tv_demand_no)).getText().toString());
        assertEquals("已完成量：70.0吨", ((TextView) row(0, R.id.tv_residue_weight)).getText().toString());
        assertEquals("进行中 101", state(0));

        tap(fragment.getView().findViewById(R.id.user_delivery_order_tab2));
        waitForRows("d2");
        assertEquals("已暂停 011", state(0));
        // The selected tab is disabled, so tapping it again cannot reload it.
        assertTrue(!fragment.getView().findViewById(R.id.user_delivery_order_tab2).isEnabled());
        tap(fragment.getView().findViewById(R.id.user_delivery_order_tab3));
        waitForRows(done);
        assertEquals("已完成 000", state(0));
        tap(fragment.getView().findViewById(R.id.user_delivery_order_tab4));
        waitForRows(cancelled);
        assertEquals("已取消 000", state(0));

        // The cancelled row offers no pause, resume or close, but its orders button and the row
        // itself still open screens, each given the demand id as "orderId".
        tap(row(0, R.id.btn_orders));
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(DemandOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(cancelled, orders.getStringExtra("orderId"));
        tap(row(0, R.id.rellay_item));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DemandDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(cancelled, detail.getStringExtra("orderId"));
    }

    @Test
    public void pauseResumeAndCloseAskFirst() {
        open();
        waitForRows("d1");
        tap(row(0, R.id.btn_pause));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("暂停任务", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // btn_confirm2 declines: if a request were sent, a loading dialog would become the latest
        // one, so an unchanged latest dialog shows nothing was sent.
        tap(ask.findViewById(R.id.btn_confirm2));
        assertEquals("declining sends nothing (no loading dialog)", ask, ShadowDialog.getLatestDialog());
        tap(row(0, R.id.btn_pause));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm1));
        // Once paused, d1 leaves the in-progress tab, which is then empty, and the store holds
        // status 1 for it.
        waitForRows();
        assertEquals(1, server.store.find("demands", "d1").get("status").getAsInt());

        tap(fragment.getView().findViewById(R.id.user_delivery_order_tab2));
        // The paused tab now lists d2 first and d1 after it, so d1's resume button is read at
        // position 1.
        waitForRows("d2", "d1");
        tap(row(1, R.id.btn_resume));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm1));
        waitForRows("d2");
        assertEquals(0, server.store.find("demands", "d1").get("status").getAsInt());
        // Closing sets status -1, and d2 then drops out of the paused tab as well.
        tap(row(0, R.id.btn_close));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm1));
        waitForRows();
        assertEquals(-1, server.store.find("demands", "d2").get("status").getAsInt());
    }

    @Test
    public void pagesUntilAnEmptyPage() {
        // The 21 copies and the seeded d1 make 22 demands in progress: a full first page of 20,
        // then a short page of 2, then an empty page.
        for (int i = 0; i < 21; i++) {
            addDemand(0);
        }
        open();
        waitFor(() -> adapter.getItemCount() == 20);
        // counts is taken before the two loads and checked after them; the assertion expects it to
        // read 22 after both the short page and the empty one.
        List<Integer> counts = counts(adapter);
        loadMore(fragment.refreshLayout);
        // The check is ">= 22" and not "== 22", so it holds whether or not the footer row is
        // counted yet.
        waitFor(() -> adapter.getItemCount() >= 22);
        loadMore(fragment.refreshLayout);
        waitFor(() -> !adapter.isLoadEnable);
        assertEquals("the short page leaves loading on, the empty one after it ends it", Arrays.asList(22, 22), counts);
        assertEquals("the footer row follows the 22 demands", 23, adapter.getItemCount());
    }
}
