// Stand-in for the com.jzxiang.pickerview library, which no registry serves, with only the members the app calls.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixtano.cargo.activity.library.wheelview.adapter.ArrayWheelAdapter;
import com.ixtano.cargo.activity.library.wheelview.widget.WheelView;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a date and time on five wheels (year, month, day, hour, minute); confirming calls the
 * listener with the chosen time, kept within the minimum and maximum, and closes.
 */
public class TimePickerDialog extends DialogFragment {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private Builder options;
    private final WheelView[] wheels = new WheelView[5];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        TextView cancel = button("取消"), title = button(options.title), ok = button("确定");
        title.setTextColor(Color.BLACK);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);
        LinearLayout row = new LinearLayout(getContext());
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = options.normalColor;
        style.selectedTextColor = options.selectorColor;
        style.holoBorderColor = options.themeColor;
        style.textSize = 14;
        style.selectedTextSize = 16;
        Calendar min = at(options.min), max = at(options.max), current = at(clamp(options.current));
        for (int i = 0; i < 5; i++) {
            int first = i == 0 ? min.get(Calendar.YEAR) : current.getMinimum(FIELDS[i]);
            int last = i == 0 ? max.get(Calendar.YEAR) : current.getMaximum(FIELDS[i]);
            List<String> items = new ArrayList<>();
            for (int v = first; v <= last; v++) {
                items.add((i == 1 ? v + 1 : v) + UNITS[i]);
            }
            wheels[i] = new WheelView(getContext(), null);
            wheels[i].setWheelAdapter(new ArrayWheelAdapter(getContext()));
            wheels[i].setSkin(WheelView.Skin.Holo);
            wheels[i].setStyle(style);
            wheels[i].setWheelData(items);
            wheels[i].setSelection(current.get(FIELDS[i]) - first);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                options.callBack.onDateSet(TimePickerDialog.this, chosen());
                dismiss();
            }
        });
        return root;
    }

    /** The wheels' time, the day kept within its month, then kept within the bounds. */
    private long chosen() {
        Calendar calendar = at(0);
        for (int i = 0; i < 5; i++) {
            String item = (String) wheels[i].getSelectionItem();
            int value = Integer.parseInt(item.substring(0, item.length() - 1)) - (i == 1 ? 1 : 0);
            if (i == 2) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            calendar.set(FIELDS[i], value);
        }
        return clamp(calendar.getTimeInMillis());
    }

    private long clamp(long millis) {
        return Math.max(options.min, Math.min(options.max, millis));
    }

    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 30, 24, 30);
        view.setTextColor(options.themeColor);
        return view;
    }

    /** Settings of the picker; build() makes a dialog that shows them. */
    public static class Builder {
        OnDateSetListener callBack;
        long min, max, current;
        int normalColor, selectorColor, themeColor;
        String title;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        /** Only Type.ALL is asked for. */
        public Builder setType(Type type) {
            // The type is ignored, so the dialog always shows all five wheels (year, month, day,
            // hour, minute), whereas in the library the type chooses which of these wheels appear.
            return this;
        }

        /** The wheels stop at their ends; no caller wants them cyclic. */
        public Builder setCyclic(boolean cyclic) {
            // The flag is ignored and the wheels always stop at their ends, whereas in the library
            // passing true makes the wheels wrap around past their first and last items.
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            min = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            max = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            current = millseconds;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            selectorColor = color;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.options = this;
            return dialog;
        }
    }
}
