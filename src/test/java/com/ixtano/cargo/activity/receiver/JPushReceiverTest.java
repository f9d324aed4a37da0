/*
 * Sends the push receiver the broadcasts a push service sends, and checks what it does with each:
 * events posted on the bus, a file kept, a sound played or a screen started. push builds the
 * action and the extra, then idles the main looper so the receiver and anything it posted run
 * before the asserts. The test registers itself on the default EventBus, and its onEvent methods
 * record each event's kind in order.
 */
package com.ixtano.cargo.activity.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.eventbus.LoginEvent;
import com.ixtano.cargo.activity.db.eventbus.MessageEvent;
import com.ixtano.cargo.activity.db.eventbus.OrderEvent;
import com.ixtano.cargo.activity.ui.activity.LoginActivity;
import com.ixtano.cargo.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserNotificationActivity;
import com.ixtano.cargo.activity.util.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A4: the push receiver, sent the broadcasts the push service sends.
 */
public class JPushReceiverTest extends ServerTestCase {

    /**
     * Kinds of the events received, in arrival order, compared as one list string.
     */
    private final List<Object> events = new ArrayList<>();

    public void onEvent(MessageEvent event) {
        events.add("message");
    }

    public void onEvent(LoginEvent event) {
        events.add("login");
    }

    public void onEvent(OrderEvent event) {
        events.add("order");
    }

    private static void push(String action, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReceivedMessageIsKeptSoundedAndPosted() {
        login("13800000001");
        // setup replaced the default bus, so only this object and screens made in this test hear
        // the events.
        EventBus.getDefault().register(this);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source gets a 200 ms duration and no preparation delay so the shadow player
        // can prepare and start; the create listener collects each player the receiver makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        push("MESSAGE_RECEIVED", "{\"mtype\":\"4\",\"referID\":\"o1\",\"sound\":\"order\"}");
        assertEquals("[message, order]", events.toString());
        File[] kept = new File(FileUtil.getDataPath() + "jpush").listFiles();
        assertEquals(1, kept.length);
        // Playback starts only after the looper runs the prepare, so the state is polled and not
        // read at once.
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);

        push("NOTIFICATION_RECEIVED", "{\"mtype\":\"3\"}");
        // Events add to the same list: an mtype 3 notification adds a message event and then a
        // login event.
        assertEquals("[message, order, message, login]", events.toString());
    }

    @Test
    public void anOpenedNotificationOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        push("NOTIFICATION_OPENED", "{\"mtype\":\"4\",\"referID\":\"o1\"}");
        // Before sign-in, opening an mtype 4 notification starts the sign-in screen instead of the
        // order.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        login("13800000001");
        push("NOTIFICATION_OPENED", "{\"mtype\":\"4\",\"referID\":\"o1\"}");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(BulletinOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The push's referID arrives as the orderId extra.
        assertEquals("o1", detail.getStringExtra("orderId"));
        push("NOTIFICATION_OPENED", "{\"mtype\":\"3\"}");
        assertEquals(UserNotificationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes each intent off the queue, so an empty queue shows that
        // each open started one screen.
        assertTrue((shadowOf(app).peekNextStartedActivity() == null));
    }
}
