/*
 * Tests the cargo search fragment on a bare host activity, filtering demands by area and car type.
 * host, rows, row, area and car are static because the driver search test imports them too. area
 * and car tap a filter button, work the picker screen it opens and come back, and the list reloads
 * after each pick. The test seeds a second demand in progress with its own car length and shape,
 * so each filter can be seen taking rows away and putting them back.
 */
package com.ixtano.cargo.activity.ui.fragment;

import static com.ixtano.cargo.activity.ui.activity.bulletin.CreateBulletinActivityTest.back;
import static com.ixtano.cargo.activity.ui.activity.bulletin.CreateBulletinActivityTest.opened;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectCarTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * I2: the cargo search, hosted by a plain activity, with its area and car filters.
 */
public class MainFindDeliveryOrderFragmentTest extends ServerTestCase {

    /** A plain activity showing the fragment. */
    static FragmentActivity host(Fragment fragment) {
        // commitNow attaches the fragment and builds its view before host returns, so the caller
        // can read the fragment's list at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    static int rows(RecyclerView list) {
        // -1 stands for "no adapter yet" so that waiting for a count, even 0, cannot pass before
        // the fragment has attached one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position, int id) {
        // Layout happens on every call because rows can be added or rebound after each load;
        // without it no view holder is found.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Picks an area for a filter button, with the rows of these names. */
    static void area(Activity host, int button, String... names) {
        tap(host.findViewById(button));
        Activity picker = opened(host, SelectAreaActivity.class);
        // Names are tapped in order, one per level of the area tree, for example a province and
        // then its whole-province entry.
        for (String name : names) {
            tap(find(picker.findViewById(R.id.ll_container), name));
        }
        back(host, picker);
    }

    /** Picks the car shape and length at these places of the car picker a filter button opens. */
    static void car(Activity host, int button, int shape, int length) {
        tap(host.findViewById(button));
        SelectCarTypeActivity picker = opened(host, SelectCarTypeActivity.class);
        // The car picker is driven by position rather than by name, first the shape list, then the
        // length list, and commit applies both.
        tap(row(picker.findViewById(R.id.rv_car_type), shape, R.id.rellay_item));
        tap(row(picker.findViewById(R.id.rv_car_length), length, R.id.rellay_item));
        tap(picker.findViewById(R.id.commit_btn));
        back(host, picker);
    }

    @Test
    public void demandsInProgressFilteredByAreaAndCar() {
        login("13800000001");
        JsonObject other = server.store.find("demands", "d2").deepCopy();
        // With status 0 the copy of d2 joins the search, which shows only demands in progress; the
        // list starts with two rows.
        other.addProperty("status", 0);
        other.addProperty("carLength", "17.5米");
        other.addProperty("carShape", "平板");
        server.store.add("demands", other);
        MainFindDeliveryOrderFragment fragment = new MainFindDeliveryOrderFragment();
        FragmentActivity host = host(fragment);
        RecyclerView list = fragment.lvOrderList;
        waitFor(() -> rows(list) == 2);

        area(host, R.id.find_delivery_order_filter_type_btn1, "山西省", "全山西省");
        assertEquals("山西省", text(host, R.id.find_delivery_order_filter_type_btn1));
        // The area filter leaves one of the two demands; its row shows the start district and the
        // goods with the weight still left.
        waitFor(() -> rows(list) == 1);
        assertEquals("小店区", ((TextView) row(list, 0, R.id.delivery_order_detail_starting_point_area)).getText().toString());
        assertEquals("动力煤(面煤)  余930.00吨", ((TextView) row(list, 0, R.id.tv_goods_name)).getText().toString());

        // One pick sets both car buttons, shape on btn4 and length on btn3. Together with the area
        // filter it matches nothing, so the filters add up.
        car(host, R.id.find_delivery_order_filter_type_btn4, 2, 5);
        assertEquals("平板", text(host, R.id.find_delivery_order_filter_type_btn4));
        assertEquals("17.5米", text(host, R.id.find_delivery_order_filter_type_btn3));
        waitFor(() -> rows(list) == 0);
        area(host, R.id.find_delivery_order_filter_type_btn1, "全国");
        assertEquals("全国", text(host, R.id.find_delivery_order_filter_type_btn1));
        // Setting the area back to the whole country leaves only the car filter, which the seeded
        // copy meets; its row shows length, then shape.
        waitFor(() -> rows(list) == 1);
        assertEquals("17.5米 平板", ((TextView) row(list, 0, R.id.tv_car)).getText().toString());

        // Position 0 in both lists clears the car filter, and both demands return.
        car(host, R.id.find_delivery_order_filter_type_btn3, 0, 0);
        assertEquals("不限", text(host, R.id.find_delivery_order_filter_type_btn3));
        waitFor(() -> rows(list) == 2);
    }
}
