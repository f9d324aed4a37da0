/*
 * Checks the driver search on a bare host activity, reusing the cargo search test's helpers for
 * hosting, counting rows and picking filters. It first pages through 23 drivers, then narrows them
 * by start area, car and end area, and last widens the start area to the whole country.
 */
package com.ixtano.cargo.activity.ui.fragment;

import static com.ixtano.cargo.activity.ui.fragment.MainFindDeliveryOrderFragmentTest.area;
import static com.ixtano.cargo.activity.ui.fragment.MainFindDeliveryOrderFragmentTest.car;
import static com.ixtano.cargo.activity.ui.fragment.MainFindDeliveryOrderFragmentTest.host;
import static com.ixtano.cargo.activity.ui.fragment.MainFindDeliveryOrderFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;

import org.junit.Test;

/**
 * I1: the driver search, hosted by a plain activity: paging, then the drivers whose routes and
 * car fit the filters.
 */
public class MainFindDriverFragmentTest extends ServerTestCase {

    @Test
    public void driversPagedThenFilteredByTheirRoutesAndCar() {
        login("13800000001");
        // Twenty copies of dr1, together with the seeded drivers, give a full first page of 20 and
        // 23 in all after one more page.
        for (int i = 0; i < 20; i++) {
            JsonObject driver = server.store.find("drivers", "dr1").deepCopy();
            server.store.add("drivers", driver);
        }
        MainFindDriverFragment fragment = new MainFindDriverFragment();
        FragmentActivity host = host(fragment);
        RecyclerView list = fragment.lvDriverList;
        waitFor(() -> rows(list) == 20);
        loadMore(fragment.refreshLayout);
        waitFor(() -> rows(list) == 23);

        // A driver's routes are those it ran; the copies ran none.
        area(host, R.id.find_driver_filter_type_btn1, "山西省", "全山西省");
        // Only the three seeded drivers have routes, so the province filter leaves them.
        waitFor(() -> rows(list) == 3);
        // Shape position 0 is "不限" and length position 4 is "13米"; one of the three drivers does
        // not fit.
        car(host, R.id.find_driver_filter_type_btn3, 0, 4);
        assertEquals("13米", text(host, R.id.find_driver_filter_type_btn3));
        assertEquals("不限", text(host, R.id.find_driver_filter_type_btn4));
        waitFor(() -> rows(list) == 2);
        area(host, R.id.find_driver_filter_type_btn2, "山东省", "日照市", "全日照市");
        assertEquals("日照市", text(host, R.id.find_driver_filter_type_btn2));
        // The end-area filter together with the start-area filter leaves no driver.
        waitFor(() -> rows(list) == 0);
        area(host, R.id.find_driver_filter_type_btn1, "全国");
        waitFor(() -> rows(list) == 1);
        // Layout binds the single row so find can reach its name text.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertNotNull(find(list, "李师傅"));
    }
}
