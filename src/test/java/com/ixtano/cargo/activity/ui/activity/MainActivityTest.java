/*
 * Exercises the main screen's pager of four tabs and its event-bus handling against the test
 * server. Tab taps, MainTabEntity and a profile row move the pager. LoginEvent reloads the company
 * and its verification state, and RefreshMainEntity reloads the order list. Two tests leave the
 * main screen, for a cancelled waybill and for a new demand, and check that the counts or the
 * demands list reflect the change once control returns. Each test sets main before the helpers
 * pager, orders and text(int) can be used.
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.eventbus.LoginEvent;
import com.ixtano.cargo.activity.db.eventbus.MainTabEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.cargo.activity.ui.activity.bulletin.CreateBulletinActivity;
import com.ixtano.cargo.activity.ui.adapter.MainFragmentAdapter;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.fragment.MainDeliveryOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/**
 * G1: the main screen hosts the four tabs; events switch and refresh them.
 */
public class MainActivityTest extends ServerTestCase {

    /**
     * Assigned at the start of every test; the three helpers below read it.
     */
    private MainActivity main;

    private ViewPager pager() {
        return main.findViewById(R.id.main_viewpager);
    }

    /**
     * This list belongs to the first tab's page. Each test expects three orders in it after login.
     */
    private RecyclerView orders() {
        return main.findViewById(R.id.delivery_order_list_listview);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTheirPagesByTapAndByEvent() {
        login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> orders().getAdapter().getItemCount() == 3);
        assertTrue(main.findViewById(R.id.main_tab_order).isSelected());

        tap(main.findViewById(R.id.main_tab_wallet));
        // The wallet tab is pager page 2, and its balance text is waited for while the page loads
        // it.
        assertEquals(2, pager().getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tab_wallet).isSelected());
        waitFor(() -> text(R.id.tv_balance).equals("50000.0"));

        // Posting MainTabEntity(3) switches to page 3 without a tap. The user name filling in
        // shows that the page has loaded.
        EventBus.getDefault().post(new MainTabEntity(3));
        assertEquals(3, pager().getCurrentItem());
        waitFor(() -> text(R.id.profile_menu_user_name).length() > 0);

        // The order-list row on the profile page returns the pager to page 0.
        tap(main.findViewById(R.id.rl_order_list));
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void loginEventReloadsTheCompanyAndRefreshMainReloadsTheTabs() {
        login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> orders().getAdapter().getItemCount() == 3);

        // Status -1 is set on the stored company before LoginEvent so that the reload reads it.
        // The saved verifyStatus follows it, and the first tab then shows the verify button.
        server.store.find("companies", "c1").addProperty("status", -1);
        EventBus.getDefault().post(new LoginEvent());
        waitFor(() -> UserSp.sharedInstance().verifyStatus == -1);
        waitFor(() -> main.findViewById(R.id.delivery_order_verify_btn).isShown());

        // Setting status back to 1 brings the list back with its three orders.
        server.store.find("companies", "c1").addProperty("status", 1);
        EventBus.getDefault().post(new LoginEvent());
        waitFor(() -> orders().isShown() && orders().getAdapter().getItemCount() == 3);
        // A deep copy of o1 is added as a fourth order, and RefreshMainEntity alone must make the
        // list show it.
        JsonObject order = server.store.find("orders", "o1").deepCopy();
        server.store.add("orders", order);
        EventBus.getDefault().post(new RefreshMainEntity());
        waitFor(() -> orders().getAdapter().getItemCount() == 4);
    }

    @Test
    public void backFromACancelledWaybillTheTabShowsTheNewCounts() {
        login("13800000001");
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        main = launcher.get();
        waitFor(() -> orders().getAdapter().getItemCount() == 3);
        // Laid out by hand so that row 0 has a view holder to tap.
        orders().measure(0, 0);
        orders().layout(0, 0, 480, 2000);
        tap(orders().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rellay_item));
        BulletinOrderDetailActivity detail = Robolectric.buildActivity(BulletinOrderDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The main screen is paused and stopped while the detail is in front, as on a device. The
        // later restart and resume then run its return path.
        launcher.pause().stop();
        tap(detail.findViewById(R.id.cancel_btn));
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.cancel_delivery_order_reason_checkbox2)).setChecked(true);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitFor(() -> text(detail, R.id.delivery_order_tips_text).startsWith("已取消"));

        // The detail is finished and the main screen resumed. Its section label and list should
        // then drop from three running orders to two.
        detail.finish();
        launcher.restart().resume();
        waitFor(() -> text(R.id.order_section1).equals("进行中(2)") && orders().getAdapter().getItemCount() == 2);
    }

    @Test
    public void aDemandPostedFromTheMainScreenComesFirstOnTheDemandsTab() {
        login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_create));
        // The intent for the create form may arrive later than the tap, so the test waits until
        // one is queued.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CreateBulletinActivity form = Robolectric.buildActivity(CreateBulletinActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("创建委托单", text(form, R.id.tv_title));
        AreaTreeEntity start = new AreaTreeEntity();
        start.areaCode = "140105";
        // This form reads the area under "areas", unlike the order form's "area". The same area is
        // used as both start and end.
        answer(form, R.id.create_order_starting_area_rellay, new Intent().putExtra("areas", start));
        type(form, R.id.create_order_starting_address, "煤场路8号");
        answer(form, R.id.create_order_ending_area_rellay, new Intent().putExtra("areas", start));
        type(form, R.id.create_order_receiver_address, "港口大道1号");
        type(form, R.id.create_order_sum_weight, "30");
        type(form, R.id.create_order_cargo_name, "焦炭");
        answer(form, R.id.create_order_revceiver_detail_rellay,
                new Intent().putExtra("name", "王五").putExtra("phone", "13900000005").putExtra("tag", "港口"));
        type(form, R.id.create_order_price, "100");
        tap(form.findViewById(R.id.commit_btn));
        waitFor(form::isFinishing);

        // After the form finishes, the pager is expected on page 1, the demands tab.
        assertEquals(1, pager().getCurrentItem());
        // Index 2 is expected to be the demand just posted. Its id is what the list must show
        // first.
        String created = server.store.list("demands").get(2).get("id").getAsString();
        // The list is reached through the pager's adapter and the fragment at page 1, so this
        // page's own list is the one read.
        RecyclerView demands = ((MainDeliveryOrderFragment) ((MainFragmentAdapter) pager().getAdapter()).getItem(1)).lvOrderList;
        // Two demands are expected, with the new one at the top.
        waitFor(() -> demands.getAdapter().getItemCount() == 2
                && ((DemandBulletinEntity) ((FooterRecyclerAdapter) demands.getAdapter()).getItem(0)).id.equals(created));
    }
}
