/*
 * Logs in as the first test user, opens the waybill list for demand "d1" and drives it against the
 * test server. It waits for a first page of seven rows, then asks for more until the adapter turns
 * loading off. It then lays the list out, checks the first row's waybill number, and checks that
 * tapping the row starts the waybill detail with that row's id.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * C3: the waybills taken on one demand.
 */
public class DemandOrderListActivityTest extends ServerTestCase {

    @Test
    public void listsTheDemandsWaybillsAndARowOpensOne() {
        login("13800000001");
        DemandOrderListActivity activity = Robolectric.buildActivity(DemandOrderListActivity.class,
                new Intent().putExtra("orderId", "d1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_order_detail_driver_listview);
        FooterRecyclerAdapter adapter = (FooterRecyclerAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 7);
        loadMore(activity.refreshLayout);
        // isLoadEnable turning false marks the end of paging, so the rows read below are the final
        // set.
        waitFor(() -> !adapter.isLoadEnable);

        list.measure(0, 0);
        // Rows get view holders only after measure and layout, and 2000 px is tall enough for
        // position 0 to exist.
        list.layout(0, 0, 480, 2000);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_no);
        assertEquals("运单编号：      YD20261209007", first.getText().toString());
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o7", next.getStringExtra("orderId"));
    }
}
