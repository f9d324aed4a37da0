package com.ixtano.cargo.activity.library.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.ixtano.cargo.activity.library.wheelview.adapter.ArrayWheelAdapter;

import java.util.Collections;
import java.util.List;

/**
 * A vertical wheel showing wheelSize rows: dragged or flung, it settles with one item in the
 * middle row, and that item is the selection. The scroll offset is the view's scrollY, item i
 * being in the middle row at scrollY = i * row height.
 */
public class WheelView extends View {

    public enum Skin { Holo }

    /** Colours, and text sizes in sp, of the rows; the Holo skin draws the middle row's borders. */
    public static class WheelViewStyle {
        public int backgroundColor, textColor, selectedTextColor, holoBorderColor;
        public int textSize, selectedTextSize;
    }

    private final Scroller scroller;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rowHeight = px(TypedValue.COMPLEX_UNIT_DIP, 40);
    private VelocityTracker tracker;
    private float lastY;
    private ArrayWheelAdapter adapter;
    private Skin skin;
    private List<?> data = Collections.emptyList();
    private int wheelSize = 3;
    private WheelViewStyle style = new WheelViewStyle();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setWheelData(List<?> data) {
        this.data = data;
        setSelection(0);
    }

    public void setSelection(int index) {
        scroller.forceFinished(true);
        scrollTo(0, index * rowHeight);
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        invalidate();
    }

    /** The item in the middle row, or the one a running scroll will stop at; null when empty. */
    public Object getSelectionItem() {
        return data.isEmpty() ? null : data.get(row(scroller.isFinished() ? getScrollY() : scroller.getFinalY()));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(wheelSize * rowHeight, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(style.backgroundColor);
        int middle = getScrollY() + wheelSize / 2 * rowHeight;
        int selected = row(getScrollY());
        if (skin == Skin.Holo) {
            paint.setColor(style.holoBorderColor);
            canvas.drawRect(0, middle, getWidth(), middle + 2, paint);
            canvas.drawRect(0, middle + rowHeight - 2, getWidth(), middle + rowHeight, paint);
        }
        for (int i = 0; i < data.size(); i++) {
            paint.setColor(i == selected ? style.selectedTextColor : style.textColor);
            paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, i == selected ? style.selectedTextSize : style.textSize));
            float y = (wheelSize / 2 + i + 0.5f) * rowHeight - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(adapter.getText(data.get(i)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        int max = Math.max(0, data.size() - 1) * rowHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, Math.max(0, Math.min(max, getScrollY() + Math.round(lastY - event.getY()))));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int y = getScrollY();
                scroller.fling(0, y, 0, -(int) tracker.getYVelocity(), 0, 0, 0, max);
                // Glide to the row nearest to where the fling would end.
                scroller.startScroll(0, y, 0, row(scroller.getFinalY()) * rowHeight - y, Math.max(200, scroller.getDuration()));
                tracker.recycle();
                tracker = null;
                postOnAnimation(step);
                break;
        }
        lastY = event.getY();
        return true;
    }

    /** One frame of the glide: scrolls on until the scroller has finished. */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                postOnAnimation(this);
            }
        }
    };

    private int row(int scrollY) {
        return Math.round(scrollY / (float) rowHeight);
    }

    private int px(int unit, float size) {
        return (int) TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
    }
}
