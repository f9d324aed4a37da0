/*
 * Checks the place search screen against the test server: text typed into the search box fills the
 * list with the matching places, and clicking a row ends the screen with RESULT_OK and that
 * place's PoiInfo under "poi".
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * H4: typing lists the matching places of the city; a tap returns the place as "poi".
 */
public class PoiSearchActivityTest extends ServerTestCase {

    @Test
    public void typeAPlaceAndPickIt() {
        PoiSearchActivity activity = Robolectric.buildActivity(PoiSearchActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_content);
        ((EditText) activity.findViewById(R.id.et_search)).setText("港");
        // The list fills only when the server's answer arrives, so the test waits for the two
        // matches of "港"; position 1 is the second of them.
        waitFor(() -> list.getCount() == 2);
        // Passing null as the recycled view makes the adapter build a fresh row, so its fields can
        // be read without laying out the list.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("洋山深水港", ((TextView) row.findViewById(R.id.place_name)).getText().toString());
        assertEquals("上海市浦东新区", ((TextView) row.findViewById(R.id.place_adress)).getText().toString());

        list.performItemClick(row, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned PoiInfo carries the full street address, longer than the district text the
        // row shows.
        PoiInfo poi = shadowOf(activity).getResultIntent().getParcelableExtra("poi");
        assertEquals("洋山深水港", poi.name);
        assertEquals("上海市浦东新区同汇路1号", poi.address);
        assertEquals(30.62, poi.location.latitude, 0);
    }
}
