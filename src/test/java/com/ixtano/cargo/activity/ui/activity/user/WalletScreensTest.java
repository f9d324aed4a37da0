/*
 * Drives the wallet screens against the test server as the first test user. It covers the bank
 * card list with deletion and the transfer account shown on adding, withdrawal and its checks, the
 * paged bill list, charging from a card, and the invitation screens. Member m1's balance starts at
 * 50000, and each money test checks the stored balance and the last bill written. The helpers lay
 * lists out so their rows exist, and wait for a shown dialog holding a given view.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.library.wheelview.widget.WheelView;
import com.ixtano.cargo.activity.ui.activity.SelectPaymentMethodActivity;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * E2: the screens the wallet tab opens.
 */
public class WalletScreensTest extends ServerTestCase {

    /**
     * Takes a view instead of an activity, so rows and dialog decor views can be read.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list laid out, so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The shown dialog that holds this view. */
    private static Dialog dialogWith(int id) {
        // Requiring the dialog to be showing and to hold the view means a dismissed or unrelated
        // earlier dialog can't end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cardsAreListedAndDeletedAndAddingShowsTheTransferAccount() {
        login("13800000001");
        UserBankCardListActivity activity = Robolectric.buildActivity(UserBankCardListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_bank_listview);
        // Two cards for this user; the first row is the card ending 6543, and it offers a delete
        // button.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("尾号6543   储蓄卡", text(row, R.id.user_bank_cardno));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_delete).getVisibility());

        tap(row.findViewById(R.id.btn_delete));
        // The confirm dialog is found by its button; deleting removes card4 from the server and
        // drops the list to one row.
        tap(dialogWith(R.id.btn_confirm2).findViewById(R.id.btn_confirm2));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store.find("cards", "card4"));

        tap(activity.findViewById(R.id.btn_add));
        // The add dialog's text sits on its window's decor view and shows the account to transfer
        // to.
        assertTrue(text(dialogWith(R.id.ok_btn).getWindow().getDecorView(), R.id.tv_content).contains("账号：6227000000000000888"));
    }

    private UserWithDrawActivity withdraw() {
        login("13800000001");
        UserWithDrawActivity activity = Robolectric.buildActivity(UserWithDrawActivity.class).setup().get();
        // The form is ready once the default card's bank name shows.
        waitFor(() -> activity.tvBankName.getText().toString().equals("中国工商银行"));
        return activity;
    }

    @Test
    public void withdrawToAPickedCard() {
        UserWithDrawActivity activity = withdraw();
        tap(activity.findViewById(R.id.user_withdraw_bankcard_rellay));
        Dialog pick = dialogWith(R.id.child_wheelview);
        ((WheelView) pick.findViewById(R.id.child_wheelview)).setSelection(1);
        tap(pick.findViewById(R.id.commit_btn));
        assertEquals("6225 **** **** 4321", activity.tvCardNo.getText().toString());

        activity.tvPrice.setText("100.5");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        // 50000 - 100.5 = 49899.5, and the newest bill names the picked card's bank.
        assertEquals(49899.5, server.store.where("accounts", "memberId", "m1").get(0).get("balance").getAsDouble(), 0);
        List<JsonObject> bills = server.store.list("bills");
        assertEquals("提现到招商银行", bills.get(bills.size() - 1).get("title").getAsString());
    }

    @Test
    public void anEmptyZeroOrTooLargeAmountIsRefused() {
        UserWithDrawActivity activity = withdraw();
        // An empty amount is refused at once, so its toast is asserted directly; the zero and
        // too-large cases are waited for.
        tap(activity.findViewById(R.id.commit_btn));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        activity.tvPrice.setText("0");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(() -> "请输入正确的提现金额".equals(ShadowToast.getTextOfLatestToast()));
        activity.tvPrice.setText("50000.01");
        tap(activity.findViewById(R.id.commit_btn));
        // 50000.01 is one cent over the 50000 balance.
        waitFor(() -> "提现金额不能大于余额".equals(ShadowToast.getTextOfLatestToast()));
        // The refusals leave the balance untouched and the screen open.
        assertEquals(50000, server.store.where("accounts", "memberId", "m1").get(0).get("balance").getAsDouble(), 0);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void billsNewestFirstAPageAtATime() {
        login("13800000001");
        // Twenty bills for m1 are added on top of the two already stored.
        for (int i = 0; i < 20; i++) {
            JsonObject bill = new JsonObject();
            bill.addProperty("memberId", "m1");
            bill.addProperty("title", "充值" + i);
            bill.addProperty("amount", 1);
            server.store.add("bills", bill);
        }
        UserTotalListActivity activity = Robolectric.buildActivity(UserTotalListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_total_listview);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Newest first, so the last bill added heads the list.
        assertEquals("充值19", text(laidOut(list).findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        // Scrolling to the end loads the next page until an empty one ends the paging; the footer
        // row then follows the 22 bills.
        FooterRecyclerAdapter<?> adapter = (FooterRecyclerAdapter<?>) list.getAdapter();
        // Each poll asks for more rows until an empty page turns isLoadEnable off.
        waitFor(() -> {
            activity.refreshLayout.beginLoadingMore();
            return !adapter.isLoadEnable;
        });
        // 20 added + 2 stored = 22 bills, plus the footer row = 23.
        assertEquals(23, adapter.getItemCount());
        // Position 20 is the first stored bill after the twenty new ones, a freight payment shown
        // as a negative amount.
        View row = laidOut(list).findViewHolderForAdapterPosition(20).itemView;
        assertEquals("支付运费 YD20261208004", text(row, R.id.tv_title));
        assertEquals("-4030.00", text(row, R.id.tv_amount));
    }

    @Test
    public void chargeTheWalletFromATappedCard() {
        login("13800000001");
        SelectPaymentMethodActivity activity = Robolectric.buildActivity(SelectPaymentMethodActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.payment_listview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View row = laidOut(list).findViewHolderForAdapterPosition(1).itemView;
        // The delete button is hidden in this picker's rows.
        assertEquals(View.GONE, row.findViewById(R.id.btn_delete).getVisibility());
        tap(row.findViewById(R.id.rellay_item));
        // Tapping a card with no amount is refused; with 200 entered the same tap charges the
        // wallet, 50000 + 200 = 50200.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_amount)).setText("200");
        tap(row.findViewById(R.id.rellay_item));
        waitFor(activity::isFinishing);
        assertEquals(50200, server.store.where("accounts", "memberId", "m1").get(0).get("balance").getAsDouble(), 0);
        List<JsonObject> bills = server.store.list("bills");
        assertEquals("充值（招商银行）", bills.get(bills.size() - 1).get("title").getAsString());
    }

    @Test
    public void theInvitationCodeIsCopiedAndTheDetailListsTheInvitees() {
        login("13800000001");
        InvitActivity invite = Robolectric.buildActivity(InvitActivity.class).setup().get();
        tap(invite.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = invite.getSystemService(ClipboardManager.class);
        // The copied invitation code is the user's phone number.
        assertEquals("13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        InvitDetailActivity detail = Robolectric.buildActivity(InvitDetailActivity.class).setup().get();
        LinearLayout rows = detail.findViewById(R.id.ll_invites);
        // The invitees are added as child views of ll_invites, so counting children counts rows.
        waitFor(() -> rows.getChildCount() == 2);
        // The first row shows the first invitee's name and masked phone.
        assertEquals("已邀请2人，累计奖励100.00元", text(detail.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("王货主  139****1111", text(rows.getChildAt(0), R.id.tv_name));
    }
}
