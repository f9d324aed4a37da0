package com.ixtano.cargo.activity.ui.activity.selectType;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.LayoutUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Picks an area of the area tree (asset address.txt) level by level, from the provinces down, and
 * returns it as "area". Each level starts with its whole parent, "全国" at the top: an area with
 * no name. Takes "areaCode", the current choice, which is marked.
 */
public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * The name of the result; with "area" a whole province or city may be chosen.
     */
    protected String result = "area";
    private String areaCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_area;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        areaCode = getIntent().getStringExtra("areaCode");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        AreaTreeEntity all = new AreaTreeEntity();
        try (InputStream in = getAssets().open("address.txt")) {
            all.children = JSON.parseObject(in, new TypeReference<List<AreaTreeEntity>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        show(all);
    }

    private void show(AreaTreeEntity parent) {
        llContainer.removeAllViews();
        if (result.equals("area")) {
            addRow(parent, parent.areaName == null ? "全国" : "全" + parent.areaName, true);
        }
        for (AreaTreeEntity child : parent.children) {
            addRow(child, child.areaName, child.children == null);
        }
    }

    /**
     * A row that returns its area when picked, or otherwise lists the area's children.
     */
    private void addRow(final AreaTreeEntity area, String name, final boolean picked) {
        TextView row = (TextView) LayoutUtil.inflate(this, R.layout.adapter_area_item);
        row.setText(name);
        row.setSelected(picked && area.areaCode != null && area.areaCode.equals(areaCode));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picked) {
                    setResult(RESULT_OK, new Intent().putExtra(result, area));
                    finish();
                } else {
                    show(area);
                }
            }
        });
        llContainer.addView(row);
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        finish();
    }
}
