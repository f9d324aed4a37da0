/*
 * Checks the notification list against the test server. Extra messages are copies of an existing
 * one, and the screen shows them newest first in pages of 20. Posting a MessageEvent on the
 * default EventBus makes the open screen reload from the first page. A second account with no
 * messages shows the empty text.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.eventbus.MessageEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;

/**
 * F6: the notifications, newest first, page by page, and again when a push message arrives.
 */
public class UserNotificationActivityTest extends ServerTestCase {

    private static void addMessage(String title) {
        // A deep copy, so retitling it leaves message n1 in the store unchanged.
        JsonObject message = server.store.find("messages", "n1").deepCopy();
        message.addProperty("title", title);
        server.store.add("messages", message);
    }

    @Test
    public void pagesAndRefreshesOnAPushMessage() {
        login("13800000001");
        for (int i = 0; i < 18; i++) {
            addMessage("消息" + i);
        }
        UserNotificationActivity activity = Robolectric.buildActivity(UserNotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.user_notification_listview);
        // The 18 copies plus the messages already stored fill a first page of 20, and the next
        // page adds the 21st.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        loadMore(activity.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // The last copy added sits at position 0, so the list runs newest first.
        assertEquals("消息17", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());

        addMessage("新消息");
        EventBus.getDefault().post(new MessageEvent());
        // The count falls back to 20 because the push reload replaces the loaded rows with the
        // first page, which now starts with the new message.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals("新消息", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void noNotificationsShowTheEmptyText() {
        // This account has no messages, so the empty text turns visible.
        login("13800000002");
        UserNotificationActivity activity = Robolectric.buildActivity(UserNotificationActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
