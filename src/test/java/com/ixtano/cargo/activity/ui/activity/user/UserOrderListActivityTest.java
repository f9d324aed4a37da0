/*
 * Opens the profile's waybill list with status 4 and checks that one row loads and that its tab is
 * disabled as the current one. It then switches to the next tab and checks that tapping that tab's
 * single row starts the waybill detail with the row's order id.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.ui.activity.bulletin.BulletinOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * B9: the waybills of one status, from the profile.
 */
public class UserOrderListActivityTest extends ServerTestCase {

    @Test
    public void eachTabListsItsStatusAndARowOpensTheDetail() {
        login("13800000001");
        UserOrderListActivity activity = Robolectric.buildActivity(UserOrderListActivity.class,
                new Intent().putExtra("status", 4)).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_order_list_listview2);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The current tab is disabled, and status 4 selects tab3 here.
        assertEquals(false, activity.findViewById(R.id.user_bulletin_order_tab3).isEnabled());

        tap(activity.findViewById(R.id.user_bulletin_order_tab4));
        // Also waiting for load-more to stop means the adapter holds the new tab's final rows
        // before layout.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && !activity.refreshLayout2.isLoadingMore());
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o5", next.getStringExtra("orderId"));
    }
}
