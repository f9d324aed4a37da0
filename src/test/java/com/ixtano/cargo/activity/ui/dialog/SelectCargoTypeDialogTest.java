/*
 * Shows the goods type wheel dialog on a bare Activity and scrolls it with raw touch events
 * instead of setSelection. It then checks that confirming reports the item the wheel came to rest
 * on. The listener reads getCargoType from the dialog, so the result follows the scroll position.
 */
package com.ixtano.cargo.activity.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The goods type wheel as CreateOrderActivity opens it.
 */
public class SelectCargoTypeDialogTest extends ServerTestCase {

    @Test
    public void confirmReadsTheItemScrolledTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] picked = new String[1];
        SelectCargoTypeDialog dialog = new SelectCargoTypeDialog(activity, 1);
        dialog.setConfirmClickListener(d -> picked[0] = ((SelectCargoTypeDialog) d).getCargoType());
        dialog.show();
        // Idling the main looper runs the pending layout, so the wheel has a height before it is
        // split into rows.
        shadowOf(Looper.getMainLooper()).idle();

        View wheel = dialog.findViewById(R.id.child_wheelview);
        // A third of the wheel's height is taken as one row, three rows being visible.
        int row = wheel.getHeight() / 3;
        long t = SystemClock.uptimeMillis();
        // Dragged up a little past two rows and let go at rest: it settles on the third item.
        touch(wheel, t, t, MotionEvent.ACTION_DOWN, 200);
        touch(wheel, t, t + 100, MotionEvent.ACTION_MOVE, 200 - row);
        touch(wheel, t, t + 200, MotionEvent.ACTION_MOVE, 190 - 2 * row);
        // The finger rests in place for 790 ms before lifting, so the release carries no fling and
        // only the snap runs.
        touch(wheel, t, t + 990, MotionEvent.ACTION_MOVE, 190 - 2 * row);
        touch(wheel, t, t + 1000, MotionEvent.ACTION_UP, 190 - 2 * row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drag covered 2 x row + 10 px, and the snap brings it to exactly two rows, index 2.
        assertEquals(2 * row, wheel.getScrollY());

        tap(dialog.findViewById(R.id.commit_btn));
        assertEquals("农产品", picked[0]);
    }

    /**
     * Every event shares one down time and x = 100, so together they form a single gesture.
     */
    private static void touch(View view, long down, long time, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, 100, y, 0));
    }
}
