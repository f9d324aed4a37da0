/*
 * Tests the waybill tab inside the main screen: tab counts and switching, opening a waybill, a
 * search box, paging, a screen that hides the tab, and an owner who is not yet verified. open does
 * not log in, so each test logs in first and can pick the account. Every check on the list first
 * waits for the adapter to reach a count, because the loads finish later than the taps.
 */
package com.ixtano.cargo.activity.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.ui.activity.AboutActivity;
import com.ixtano.cargo.activity.ui.activity.MainActivity;
import com.ixtano.cargo.activity.ui.activity.VerifyUserDetail1Activity;
import com.ixtano.cargo.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.cargo.activity.ui.adapter.MainFragmentAdapter;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * B1: the waybill tab, hosted by the main screen.
 */
public class MainOrderFragmentTest extends ServerTestCase {

    /**
     * Set by open; list() reads the fragment's RecyclerView on each call, so it follows whatever
     * adapter the fragment holds.
     */
    private MainActivity main;
    private MainOrderFragment fragment;

    private void open() {
        fragment = openTab(0);
        main = (MainActivity) fragment.getActivity();
    }

    private RecyclerView list() {
        return fragment.lvOrderList;
    }

    @Test
    public void tabsCarryCountsAndARowOpensTheDetail() {
        login("13800000001");
        open();
        // The tab labels show the counts of all three sections, though only the first section has
        // been listed.
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        assertEquals("进行中(3)", ((TextView) fragment.getView().findViewById(R.id.order_section1)).getText().toString());
        assertEquals("待支付(2)", ((TextView) fragment.getView().findViewById(R.id.order_section2)).getText().toString());
        assertEquals("已完成(2)", ((TextView) fragment.getView().findViewById(R.id.order_section3)).getText().toString());

        tap(fragment.getView().findViewById(R.id.order_section2));
        waitFor(() -> list().getAdapter().getItemCount() == 2);
        assertTrue(!fragment.getView().findViewById(R.id.order_section2).isEnabled());

        list().measure(0, 0);
        list().layout(0, 0, 480, 2000);
        // In the to-be-paid section the first row is o7, and its id reaches the detail screen as
        // "orderId".
        tap(list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rellay_item));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o7", next.getStringExtra("orderId"));
    }

    @Test
    public void aTabBoundBehindAnotherScreenLoadsWhenTheMainScreenIsBack() {
        login("13800000001");
        // The main screen is resumed, then another activity is created over it before the main
        // screen is shown. With that order the tab gets no load: its list stays empty until pause
        // and resume bring the main screen back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        Robolectric.buildActivity(AboutActivity.class).create();
        controller.visible();
        main = controller.get();
        fragment = (MainOrderFragment) ((MainFragmentAdapter) ((ViewPager) main.findViewById(R.id.main_viewpager)).getAdapter()).getItem(0);
        assertEquals(0, list().getAdapter().getItemCount());
        controller.pause().resume();
        waitFor(() -> list().getAdapter().getItemCount() == 3);
    }

    @Test
    public void searchAndClear() {
        login("13800000001");
        open();
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        EditText search = fragment.getView().findViewById(R.id.et_search);
        // The search runs on the keyboard's search action, not on each change of the text; one
        // waybill matches and the clear button shows.
        search.setText("晋A12345");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.btn_clear).getVisibility());

        // Clearing empties the box and brings back all three waybills.
        tap(fragment.getView().findViewById(R.id.btn_clear));
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        assertEquals("", search.getText().toString());
    }

    @Test
    public void pagesUntilAnEmptyPage() {
        login("13800000001");
        // Twenty-two copies of o1 plus the three seeded waybills in progress make 25: a page of
        // 20, a short page of 5, then an empty page. Each copy gets its own order number.
        for (int i = 0; i < 22; i++) {
            JsonObject order = server.store.find("orders", "o1").deepCopy();
            order.addProperty("orderNo", "YD" + i);
            server.store.add("orders", order);
        }
        open();
        FooterRecyclerAdapter adapter = (FooterRecyclerAdapter) list().getAdapter();
        waitFor(() -> adapter.getItemCount() == 20);
        List<Integer> counts = counts(adapter);
        loadMore(fragment.refreshLayout);
        waitFor(() -> adapter.getItemCount() >= 25);
        loadMore(fragment.refreshLayout);
        waitFor(() -> !adapter.isLoadEnable);
        // counts, taken before the loads, must read 25 after both the short page and the empty
        // one.
        assertEquals("the short page leaves loading on, the empty one after it ends it", Arrays.asList(25, 25), counts);
        assertEquals("the footer row follows the 25 waybills", 26, adapter.getItemCount());
    }

    @Test
    public void anUnverifiedOwnerSeesTheVerifyButton() {
        // The second account's verify status is -2; for it the tab shows a verify button where the
        // list would be, and the button opens the first verification screen.
        login("13800000002");
        open();
        assertEquals(-2, UserSp.sharedInstance().verifyStatus);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.delivery_order_verify_btn).getVisibility());
        assertEquals(View.GONE, fragment.refreshLayout.getVisibility());
        tap(fragment.getView().findViewById(R.id.delivery_order_verify_btn));
        assertEquals(VerifyUserDetail1Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
