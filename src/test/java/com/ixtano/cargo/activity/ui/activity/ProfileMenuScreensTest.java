/*
 * Opens the screens reachable from the profile menu and checks what the test server's data makes
 * them show or do; most tests first sign in as the owner with phone 13800000001. Lists fill
 * asynchronously, so each list check first waits for an adapter or a row count. The text helper
 * then forces a layout so that rows exist before they are read.
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.sp.SystemSp;
import com.ixtano.cargo.activity.ui.activity.bulletin.UserDemandListActivity;
import com.ixtano.cargo.activity.ui.activity.complain.CommentListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserDriverActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserFollowDriverActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.cargo.activity.ui.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * F5: the screens the profile menu opens.
 */
public class ProfileMenuScreensTest extends ServerTestCase {

    /**
     * Reads a TextView inside one row; measuring and laying the list out at 480 by 2000 pixels
     * makes the RecyclerView create its view holders, without which
     * findViewHolderForAdapterPosition has nothing to return, so only rows that fit that height
     * can be read.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theSoundSwitchWritesTheSetting() {
        SoundSettingActivity activity = Robolectric.buildActivity(SoundSettingActivity.class).setup().get();
        // The switch flips whatever state it starts in, so the check compares against the value
        // read before the tap.
        boolean before = SystemSp.sharedInstance().isSoundOpen;
        tap(activity.findViewById(R.id.sound_switch));
        assertEquals(!before, SystemSp.sharedInstance().isSoundOpen);
        // The default passed is the old value, so a key never written to the "ownerSystem" file
        // would fail this check.
        assertEquals(!before, activity.getSharedPreferences("ownerSystem", Context.MODE_PRIVATE).getBoolean("isSoundOpen", before));
    }

    @Test
    public void theShareDialogSharesTheOwnersLink() {
        login("13800000001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        tap(dialog.findViewById(R.id.share_btn));
        // The share goes out as a chooser whose EXTRA_INTENT is the send intent; its text must end
        // with the link carrying the owner's id m1.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("index.html?id=m1"));
    }

    @Test
    public void theProfileShowsTheMember() {
        login("13800000001");
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.user_profile_name);
        // The profile fields are filled by the server's answer after setup, so the test waits for
        // the name before reading the rest.
        waitFor(() -> name.getText().toString().equals("张货主"));
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.user_profile_phone)).getText().toString());
        assertEquals("鑫达物流有限公司", ((TextView) activity.findViewById(R.id.user_profile_company)).getText().toString());
    }

    @Test
    public void theDriversEvaluationsNewestFirst() {
        login("13800000001");
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.comment_listview);
        // Three evaluations arrive; the first row must be the newest, from 赵师傅 with 8分.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("赵师傅", text(list, 0, R.id.tv_driver_name));
        assertEquals("8分", text(list, 0, R.id.tv_score));
    }

    @Test
    public void myDriversByVerificationAndTheFollowedOnes() {
        login("13800000001");
        UserDriverActivity mine = Robolectric.buildActivity(UserDriverActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.user_driver_listview);
        // The adapter is set when the answer arrives, so the test waits for it before counting the
        // two drivers.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("已认证司机 2 名", ((TextView) mine.findViewById(R.id.user_driver_verifyed_count)).getText().toString());
        // The second tab refills the same list; its first row then shows name and phone joined by
        // two spaces.
        tap(mine.findViewById(R.id.user_delivery_order_tab2));
        assertEquals("周师傅  13700000003", text(list, 0, R.id.tv_name));

        // A second screen in the same test, still under the same sign-in, lists the followed
        // drivers.
        UserFollowDriverActivity followed = Robolectric.buildActivity(UserFollowDriverActivity.class).setup().get();
        RecyclerView follows = followed.findViewById(R.id.user_follow_driver);
        waitFor(() -> follows.getAdapter() != null);
        assertEquals("李师傅  13700000001", text(follows, 0, R.id.tv_name));
        assertEquals(2, follows.getAdapter().getItemCount());
    }

    @Test
    public void myDemandsOnAScreenOfTheirOwn() {
        login("13800000001");
        UserDemandListActivity activity = Robolectric.buildActivity(UserDemandListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.delivery_order_list_listview);
        // Waits for both an adapter and at least one demand before reading the first row's goods
        // type.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("货物类型：面煤", text(list, 0, R.id.tv_goods_name));
        // The back button has to finish the screen.
        tap(activity.findViewById(R.id.back_btn));
        assertTrue(activity.isFinishing());
    }
}
