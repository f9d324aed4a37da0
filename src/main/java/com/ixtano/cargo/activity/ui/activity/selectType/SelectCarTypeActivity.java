/*
 * Lets the user choose one car shape and one car length from fixed lists shown in two grids.
 * getIntentValue turns the incoming choice into entries of those lists, and each grid's adapter is
 * told its chosen entry. A tapped row arrives over EventBus in onEventMainThread, which records it
 * and rebuilds both grids, and commit returns the two choices. EventBus registration lasts from
 * BindView to onDestroy.
 */
package com.ixtano.cargo.activity.ui.activity.selectType;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CarLengthEntity;
import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.SelectCarTypeHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a car shape and a car length, "不限" meaning any, and returns them as "type"
 * (CarTypeEntity) and "length" (CarLengthEntity). The optional extras of the same names give the
 * current choice; an empty one means "不限".
 */
public class SelectCarTypeActivity extends BaseActivity {

    private static final String[] TYPES = {"不限", "高栏", "平板", "厢式", "自卸", "半挂"};
    private static final String[] LENGTHS = {"不限", "4.2米", "6.8米", "9.6米", "13米", "17.5米"};

    @BindView(R.id.rv_car_type)
    RecyclerView rvCarType;
    @BindView(R.id.rv_car_length)
    RecyclerView rvCarLength;

    /**
     * Both lists hold CarTypeEntity, lengths too; the length becomes a CarLengthEntity only when
     * returned.
     */
    private List<CarTypeEntity> types = entities(TYPES);
    private List<CarTypeEntity> lengths = entities(LENGTHS);
    /**
     * Never null after getIntentValue, because find falls back to the first entry, "不限".
     */
    private CarTypeEntity type;
    private CarTypeEntity length;

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_car_type;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        CarTypeEntity currentType = (CarTypeEntity) getIntent().getSerializableExtra("type");
        CarLengthEntity currentLength = (CarLengthEntity) getIntent().getSerializableExtra("length");
        // A missing extra passes null, which matches no name, so the choice starts at "不限".
        type = find(types, currentType == null ? null : currentType.fieldName);
        length = find(lengths, currentLength == null ? null : currentLength.fieldName);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Four columns put the six entries of each list in two rows, four and two.
        rvCarType.setLayoutManager(new GridLayoutManager(this, 4));
        rvCarLength.setLayoutManager(new GridLayoutManager(this, 4));
        show();
    }

    /**
     * SelectCarTypeHolder reads the chosen entry once, when its row is made, so both grids are
     * made anew.
     */
    private void show() {
        rvCarType.setAdapter(adapter(types, type));
        rvCarLength.setAdapter(adapter(lengths, length));
    }

    private static BaseRecyclerAdapter<CarTypeEntity, SelectCarTypeHolder> adapter(List<CarTypeEntity> list, CarTypeEntity chosen) {
        BaseRecyclerAdapter<CarTypeEntity, SelectCarTypeHolder> adapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_select_car_type, SelectCarTypeHolder.class);
        // The tag is how each row learns which entry is chosen.
        adapter.setTag(R.id.tag_first, chosen);
        return adapter;
    }

    /**
     * A row was tapped.
     */
    public void onEventMainThread(CarTypeEntity entity) {
        // Checked against types first, then lengths; an entry of neither list changes nothing,
        // though the grids are still rebuilt.
        if (types.contains(entity)) {
            type = entity;
        } else if (lengths.contains(entity)) {
            length = entity;
        }
        show();
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        if (view.getId() == R.id.commit_btn) {
            // Only the name is carried over into the returned CarLengthEntity.
            CarLengthEntity carLength = new CarLengthEntity();
            carLength.fieldName = length.fieldName;
            setResult(RESULT_OK, new Intent().putExtra("type", type).putExtra("length", carLength));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each name becomes its own entry, so the two lists never share an object even where both hold
     * "不限".
     */
    private static List<CarTypeEntity> entities(String[] names) {
        List<CarTypeEntity> list = new ArrayList<>();
        for (String name : names) {
            CarTypeEntity entity = new CarTypeEntity();
            entity.fieldName = name;
            list.add(entity);
        }
        return list;
    }

    /**
     * The entry of this name, or "不限".
     */
    private static CarTypeEntity find(List<CarTypeEntity> list, String name) {
        for (CarTypeEntity entity : list) {
            if (entity.fieldName.equals(name)) {
                return entity;
            }
        }
        // Null or a name not in the list ends here.
        return list.get(0);
    }
}
