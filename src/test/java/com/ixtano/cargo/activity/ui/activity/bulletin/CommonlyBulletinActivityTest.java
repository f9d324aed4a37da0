/*
 * Checks the saved-template list: filtering by area and goods name, picking a template into the
 * demand form, and deleting one after a confirmation. rows and row read the RecyclerView. area
 * drives the area picker through opened and back, borrowed from CreateBulletinActivityTest, which
 * hand the picker's result to the list screen.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import static com.ixtano.cargo.activity.ui.activity.bulletin.CreateBulletinActivityTest.back;
import static com.ixtano.cargo.activity.ui.activity.bulletin.CreateBulletinActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectAreaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * D3: the saved templates, filtered by area and goods, picked into the demand form or deleted.
 */
public class CommonlyBulletinActivityTest extends ServerTestCase {

    /**
     * Returns -1 while no adapter is set, so a wait for zero rows cannot pass before the list
     * exists.
     */
    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.commenly_order_list_listview);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.commenly_order_list_listview);
        // measure and layout run the layout pass that binds view holders, so
        // findViewHolderForAdapterPosition has rows to return. Only positions inside the 480 by
        // 2000 box get a holder; any other position gives null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Picks an area for a filter button, with the rows of these names. */
    private static void area(Activity activity, int button, String... names) {
        tap(activity.findViewById(button));
        // Names are tapped in order, one per level; a province followed by its whole-province row
        // sets a province filter.
        Activity picker = opened(activity, SelectAreaActivity.class);
        for (String name : names) {
            tap(find(picker.findViewById(R.id.ll_container), name));
        }
        back(activity, picker);
    }

    @Test
    public void filterTheTemplatesAndPickOneIntoTheForm() {
        login("13800000001");
        CreateBulletinActivity form = Robolectric.buildActivity(CreateBulletinActivity.class).setup().get();
        // The list is started for a result from the form and built from that intent, so its pick
        // can go back to the form.
        tap(form.findViewById(R.id.select_commonly_btn));
        ActivityController<CommonlyBulletinActivity> controller = Robolectric.buildActivity(CommonlyBulletinActivity.class,
                shadowOf(form).peekNextStartedActivityForResult().intent).setup();
        CommonlyBulletinActivity activity = controller.get();
        waitFor(() -> rows(activity) == 2);

        area(activity, R.id.find_delivery_order_filter_type_btn1, "山西省", "全山西省");
        assertEquals("山西省", text(activity, R.id.find_delivery_order_filter_type_btn1));
        // One of the two templates lies in that province. Adding a goods keyword leaves none, and
        // widening the area to the whole country finds one again.
        waitFor(() -> rows(activity) == 1);
        ((EditText) activity.findViewById(R.id.order_search_edittext)).setText("焦");
        tap(activity.findViewById(R.id.search_driver_btn));
        waitFor(() -> rows(activity) == 0);
        area(activity, R.id.find_delivery_order_filter_type_btn1, "全国");
        assertEquals("全国", text(activity, R.id.find_delivery_order_filter_type_btn1));
        waitFor(() -> rows(activity) == 1);

        // Tapping a row finishes the list with that template, and back delivers it to the form,
        // which fills its area and goods.
        tap(row(activity, 0, R.id.rellay_item));
        back(form, activity);
        assertEquals("内蒙古自治区 鄂尔多斯市 东胜区", text(form, R.id.create_order_starting_area));
        assertEquals("焦炭", text(form, R.id.create_order_cargo_name));
        assertEquals("创建委托单", text(form, R.id.tv_title));
        controller.destroy();
    }

    @Test
    public void deleteAsksThenReloads() {
        login("13800000001");
        ActivityController<CommonlyBulletinActivity> controller = Robolectric.buildActivity(CommonlyBulletinActivity.class).setup();
        CommonlyBulletinActivity activity = controller.get();
        waitFor(() -> rows(activity) == 2);
        // Delete on the first row first asks with an AlertDialog; the reload follows the positive
        // button.
        tap(row(activity, 0, R.id.btn_delete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> rows(activity) == 1);
        // d1 stays in the store with isCommonly set to 0 rather than being removed.
        assertEquals(0, server.store.find("demands", "d1").get("isCommonly").getAsInt());
        controller.destroy();
    }
}
