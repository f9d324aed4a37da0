/*
 * Tests the wallet tab inside the main screen: the amounts it shows and the screen or event each
 * row leads to. open selects tab 2 after login, and the amount checks wait on the balance text as
 * the sign that the load has finished. TabWatcher listens on EventBus and is registered only
 * around one tap, so it records only the tab request that tap sends.
 */
package com.ixtano.cargo.activity.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.eventbus.MainTabEntity;
import com.ixtano.cargo.activity.ui.activity.MainActivity;
import com.ixtano.cargo.activity.ui.activity.SelectPaymentMethodActivity;
import com.ixtano.cargo.activity.ui.activity.user.InvitActivity;
import com.ixtano.cargo.activity.ui.activity.user.InvitDetailActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserWithDrawActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * E1 and the taps of E2: the wallet tab, hosted by the main screen.
 */
public class MainWalletFragmentTest extends ServerTestCase {

    private MainActivity main;
    private MainWalletFragment fragment;

    private void open() {
        fragment = openTab(2);
        main = (MainActivity) fragment.getActivity();
    }

    /** Receives the tab the main screen is asked to show. */
    public static class TabWatcher {
        /**
         * Stays null until an event arrives; the last event received wins.
         */
        public MainTabEntity asked;

        /**
         * EventBus finds this handler by its name, onEvent, and its parameter type, so renaming it
         * would stop delivery.
         */
        public void onEvent(MainTabEntity event) {
            asked = event;
        }
    }

    @Test
    public void showsBalanceMonthPaidPendingBonusAndThePicture() {
        login("13800000001");
        // Of these payments only the one of this month counts, whatever the dates of the seed's bills.
        server.store.data.remove("bills");
        // Both bills are a payment of 3910; only the one dated now falls in this month, so the
        // month total is 3910.0 and not 7820.0.
        for (String date : new String[]{LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "2020-01-05 10:00:00"}) {
            JsonObject bill = new JsonObject();
            bill.addProperty("memberId", "m1");
            bill.addProperty("title", "支付运费 YD1");
            bill.addProperty("amount", -3910);
            bill.addProperty("createDt", date);
            server.store.add("bills", bill);
        }
        open();
        waitFor(() -> fragment.tvBalance.getText().toString().equals("50000.0"));
        assertEquals("3910.0", fragment.tvMonthPayed.getText().toString());
        // The pending amount is the sum of the waybills that await payment.
        assertEquals("the waybills o3 and o7 await payment", "63910.0", fragment.tvPending.getText().toString());
        assertEquals("100.0", fragment.tvRecommand.getText().toString());
        // The picture is checked through its image controller's text, which includes the request's
        // address under the test server.
        assertTrue(fragment.ivRecommand.getController().toString().contains(server.url() + "files/invite.png"));
    }

    @Test
    public void eachRowOpensItsScreenAndTheOrdersRowAsksForTab0() {
        login("13800000001");
        open();
        // Pairs of a tapped view and the activity it must start; some screens are reached from
        // more than one view.
        Object[][] rows = {{R.id.btn_charge_in, SelectPaymentMethodActivity.class}, {R.id.btn_chargeout, UserWithDrawActivity.class},
                {R.id.btn_detail, UserTotalListActivity.class}, {R.id.rl_bill_detail, UserTotalListActivity.class},
                {R.id.btn_recommand_gift, InvitActivity.class}, {R.id.ll_recommand, InvitDetailActivity.class},
                {R.id.rl_recommand_detail, InvitDetailActivity.class}, {R.id.rl_bank_card, UserBankCardListActivity.class}};
        // Each tap's intent is taken off the queue, so every pair is checked on its own.
        for (Object[] row : rows) {
            tap(fragment.getView().findViewById((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        TabWatcher watcher = new TabWatcher();
        // The watcher is unregistered right after the tap, so it sees only the tab request sent by
        // the orders row.
        EventBus.getDefault().register(watcher);
        tap(fragment.getView().findViewById(R.id.rl_order_list));
        EventBus.getDefault().unregister(watcher);
        assertEquals(0, watcher.asked.tab);
    }
}
