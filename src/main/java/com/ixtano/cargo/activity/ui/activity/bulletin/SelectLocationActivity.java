package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;

import com.ixtano.cargo.activity.ui.activity.selectType.SelectAreaActivity;

/**
 * Picks the start ("type" 0) or end (1) place of a demand: a district of the area tree, returned
 * as "areas" with its full address, address, code and coordinates.
 */
public class SelectLocationActivity extends SelectAreaActivity {

    @Override
    public void BindView(Bundle savedInstanceState) {
        result = "areas";
        tvTitle.setText(getIntent().getIntExtra("type", 0) == 0 ? "选择起运地" : "选择目的地");
        super.BindView(savedInstanceState);
    }
}
