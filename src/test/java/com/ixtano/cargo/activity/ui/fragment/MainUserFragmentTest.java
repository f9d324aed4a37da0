/*
 * Tests the profile tab inside the main screen: what it shows for the owner, the screen each menu
 * entry opens, reloads driven by EventBus events, and the label for each verify status. tapOpens
 * taps a view, checks which activity was started and returns its intent so the caller can read the
 * extras. open does not log in; each test logs in first, and any change to the store that the
 * first load must show is made before that.
 */
package com.ixtano.cargo.activity.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.eventbus.CompanyInfoEvent;
import com.ixtano.cargo.activity.db.eventbus.RefreshAccountDetailEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.ui.activity.AboutActivity;
import com.ixtano.cargo.activity.ui.activity.FeedBackActivity;
import com.ixtano.cargo.activity.ui.activity.HelpActivity;
import com.ixtano.cargo.activity.ui.activity.MainActivity;
import com.ixtano.cargo.activity.ui.activity.SoundSettingActivity;
import com.ixtano.cargo.activity.ui.activity.VerifyUserDetail1Activity;
import com.ixtano.cargo.activity.ui.activity.ZoomImageActivity;
import com.ixtano.cargo.activity.ui.activity.bulletin.UserDemandListActivity;
import com.ixtano.cargo.activity.ui.activity.complain.CommentListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserDriverActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserFollowDriverActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserOrderListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.cargo.activity.ui.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/**
 * F1: the profile tab, hosted by the main screen.
 */
public class MainUserFragmentTest extends ServerTestCase {

    /**
     * Set by open; tapOpens reads started activities from main, and text reads views from the
     * fragment.
     */
    private MainActivity main;
    private MainUserFragment fragment;

    private void open() {
        fragment = openTab(3);
        main = (MainActivity) fragment.getActivity();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private Intent tapOpens(int id, Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so each call checks only the
        // screen this tap opened.
        tap(fragment.getView().findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheOwnerAndOpensEachMenuScreen() {
        // The avatar is set on the stored member before login, so the profile load carries it, and
        // tapping the icon passes it as "path".
        server.store.find("members", "m1").addProperty("avatar", "https://cargo-api.example/owner/img/m1.jpg");
        login("13800000001");
        open();
        // The order count is the sign the load has finished; the demand count, name and contact
        // come from the same load and are read without waiting.
        waitFor(() -> text(R.id.profile_menu_order_nums).equals("运单 7"));
        assertEquals("货源 2", text(R.id.profile_menu_demand_nums));
        assertEquals("鑫达物流有限公司", text(R.id.profile_menu_user_name));
        assertEquals("张三  ", text(R.id.profile_menu_contact_name));

        assertEquals("https://cargo-api.example/owner/img/m1.jpg",
                tapOpens(R.id.profile_menu_user_icon, ZoomImageActivity.class).getStringExtra("path"));
        // Both entries open the same screen; "type" tells them apart, and since the default read
        // is 0, the about entry passes either 0 or nothing.
        assertEquals(1, tapOpens(R.id.profile_menu_user_qrcode, AboutActivity.class).getIntExtra("type", 0));
        assertEquals(0, tapOpens(R.id.profile_menu_about_btn, AboutActivity.class).getIntExtra("type", 0));
        tapOpens(R.id.profile_menu_delivery_order_btn, UserProfileActivity.class);
        tapOpens(R.id.profile_menu_follow_driver_btn, UserFollowDriverActivity.class);
        tapOpens(R.id.profile_menu_my_driver_btn, UserDriverActivity.class);
        tapOpens(R.id.profile_menu_notification_btn, UserDemandListActivity.class);
        tapOpens(R.id.profile_menu_sound_btn, SoundSettingActivity.class);
        tapOpens(R.id.profile_menu_bank_btn, UserBankCardListActivity.class);
        tapOpens(R.id.profile_menu_comment_btn, CommentListActivity.class);
        tapOpens(R.id.profile_menu_union_btn, UserTotalListActivity.class);
        tapOpens(R.id.profile_menu_feedback_btn, FeedBackActivity.class);
        tapOpens(R.id.profile_menu_help_btn, HelpActivity.class);
        int[] buttons = {R.id.btn_orders, R.id.btn_order1, R.id.btn_order2, R.id.btn_order3, R.id.btn_order4, R.id.btn_order5};
        // Each status pairs with the button at the same index; btn_orders and btn_order1 both open
        // the list with status 1.
        int[] statuses = {1, 1, 2, 4, -1, 5};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(statuses[i], tapOpens(buttons[i], UserOrderListActivity.class).getIntExtra("status", 0));
        }
        // The invite entry opens a share dialog instead of a screen.
        tap(fragment.getView().findViewById(R.id.profile_menu_invite_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void reloadsOnTheRefreshEvents() {
        login("13800000001");
        open();
        waitFor(() -> text(R.id.profile_menu_order_nums).equals("运单 7"));
        // One more copy of o1 raises the owner's waybill count from 7 to 8 once a reload happens.
        server.store.add("orders", server.store.find("orders", "o1").deepCopy());
        RefreshAccountDetailEntity account = new RefreshAccountDetailEntity();
        // An account event of type 4 makes the tab reload the owner's counts.
        account.type = 4;
        EventBus.getDefault().post(account);
        waitFor(() -> text(R.id.profile_menu_order_nums).equals("运单 8"));
        // The reload shows a loading dialog, which must be closed once the counts come back.
        assertTrue("the loading dialog is closed", !ShadowDialog.getLatestDialog().isShowing());

        // The stored company object is changed in place with no add call, so the next load reads
        // the new status and name.
        JsonObject company = server.store.find("companies", "c1");
        company.addProperty("status", -1);
        company.addProperty("name", "鑫达物流集团");
        RefreshCompanyDetailEntity refresh = new RefreshCompanyDetailEntity();
        // A company event of type 3 reloads the company; status -1 gives the failed label, and the
        // new name replaces the old.
        refresh.type = 3;
        EventBus.getDefault().post(refresh);
        waitFor(() -> text(R.id.profile_menu_user_auth_status).equals("认证未通过"));
        assertEquals("鑫达物流集团", text(R.id.profile_menu_user_name));
    }

    @Test
    public void theVerifyStatusGivesTheLabel() {
        login("13800000002");
        open();
        // Verify status -2 gives this label and keeps it tappable, opening the first verification
        // screen.
        assertEquals("未认证", text(R.id.profile_menu_user_auth_status));
        tapOpens(R.id.profile_menu_user_auth_status, VerifyUserDetail1Activity.class);
        int[] statuses = {-1, 0, 2, 1};
        String[] labels = {"认证未通过", "审核中", "审核中", "认证通过"};
        for (int i = 0; i < statuses.length; i++) {
            // The status is set directly in UserSp, and the CompanyInfoEvent applies it: the label
            // is read with no wait, so the update is done by the time post returns. Statuses 0 and
            // 2 share one label.
            UserSp.sharedInstance().verifyStatus = statuses[i];
            EventBus.getDefault().post(new CompanyInfoEvent());
            assertEquals(labels[i], text(R.id.profile_menu_user_auth_status));
        }
        // After status 1, the last in the loop, the label can no longer be tapped.
        assertTrue(!fragment.getView().findViewById(R.id.profile_menu_user_auth_status).isEnabled());
    }
}
