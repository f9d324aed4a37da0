package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.eventbus.LoginEvent;
import com.ixtano.cargo.activity.db.eventbus.MainTabEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;

/**
 * G1: the main screen hosts the four tabs; events switch and refresh them.
 */
public class MainActivityTest extends ServerTestCase {

    private MainActivity main;

    private ViewPager pager() {
        return main.findViewById(R.id.main_viewpager);
    }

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
        assertEquals(2, pager().getCurrentItem());
        assertTrue(main.findViewById(R.id.main_tab_wallet).isSelected());
        waitFor(() -> text(R.id.tv_balance).equals("50000.0"));

        EventBus.getDefault().post(new MainTabEntity(3));
        assertEquals(3, pager().getCurrentItem());
        waitFor(() -> text(R.id.profile_menu_user_name).length() > 0);

        tap(main.findViewById(R.id.rl_order_list));
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void loginEventReloadsTheCompanyAndRefreshMainReloadsTheTabs() {
        login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> orders().getAdapter().getItemCount() == 3);

        server.store.find("companies", "c1").addProperty("status", -1);
        EventBus.getDefault().post(new LoginEvent());
        waitFor(() -> UserSp.sharedInstance().verifyStatus == -1);
        waitFor(() -> main.findViewById(R.id.delivery_order_verify_btn).isShown());

        server.store.find("companies", "c1").addProperty("status", 1);
        EventBus.getDefault().post(new LoginEvent());
        waitFor(() -> orders().isShown() && orders().getAdapter().getItemCount() == 3);
        JsonObject order = server.store.find("orders", "o1").deepCopy();
        server.store.add("orders", order);
        EventBus.getDefault().post(new RefreshMainEntity());
        waitFor(() -> orders().getAdapter().getItemCount() == 4);
    }
}
