/*
 * Binds one car-type entry into a list row. init reads the currently chosen entry from the root
 * view's tag_first tag. setData shows the entry's fieldName and highlights the row white on blue
 * when that fieldName equals the chosen entry's. A click on the row posts the entry on the default
 * EventBus.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;

import de.greenrobot.event.EventBus;

public class SelectCarTypeHolder extends BaseHolder<CarTypeEntity> {


    @BindView(R.id.select_car_type_item)
    TextView tvCarType;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    /**
     * Chosen entry, compared by fieldName rather than by reference, so any entry with the same
     * name is also drawn as chosen.
     */
    private CarTypeEntity selected;

    public SelectCarTypeHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
        // selected stays null when the tag is absent, and setData dereferences it, so the tag must
        // be set before binding.
        if (mView.getTag(R.id.tag_first)!=null){
            selected = (CarTypeEntity) mView.getTag(R.id.tag_first);

        }
    }

    @Override
    public void setData(final CarTypeEntity data) {

        // Replaced on every bind, so a reused row posts the entry it currently shows and not an
        // earlier one.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(data);
            }
        });
        tvCarType.setText(data.fieldName);

        if (selected.fieldName.equals(data.fieldName)) {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCarType.setBackgroundResource(R.drawable.blue_btn_bg);
        } else {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCarType.setBackgroundResource(R.drawable.gray_border_btn_bg);
        }
    }

}
