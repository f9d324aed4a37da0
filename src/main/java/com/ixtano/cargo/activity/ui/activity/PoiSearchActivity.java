/*
 * Lets the user pick an address by typing. Each text change sends a Baidu suggestion request; the
 * asynchronous result replaces the suggestion list and refreshes the list view. Tapping a
 * suggestion that has coordinates returns it to the caller as a PoiInfo. mInfoList is shared by
 * the adapter, the result listener and the click handler, so it is refilled in place rather than
 * replaced. The suggestion search is created in BindView and destroyed in onDestroy.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.adapter.ViewHolder;
import com.ixtano.cargo.activity.ui.adapter.WBaseAdapter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索界面
 */
public class PoiSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_content)
    ListView mListView;

    private PlaceListAdapter mAdapter;
    /**
     * Backing list of the adapter; it is cleared and refilled on every suggestion result.
     */
    private ArrayList<SuggestionResult.SuggestionInfo> mInfoList;
    private SuggestionSearch mPoiSearch;


    @Override
    public void BindView(Bundle savedInstanceState) {
        mInfoList = new ArrayList<>();
        mAdapter = new PlaceListAdapter(this.getApplicationContext(), mInfoList, R.layout.listitem_place);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mPoiSearch = SuggestionSearch.newInstance();
        mPoiSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            public void onGetSuggestionResult(SuggestionResult res) {
                // Each result discards the previous suggestions, so the list shows only the most
                // recent response received.
                mInfoList.clear();
                // A null suggestion list leaves the view empty rather than keeping stale entries.
                if (res.getAllSuggestions() != null) {
                    mInfoList.addAll(res.getAllSuggestions());
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A request is sent on every change, including when the field becomes empty.
                doSearch(s.toString());
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // hide the keyboard on send/done or enter key
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // The keyboard is hidden, but returning false leaves the action unconsumed so
                    // default handling still runs.
                    LayoutUtil.hideSystemKeyBoard(PoiSearchActivity.this, etSearch);
                    return false;
                }
                return false;
            }
        });
    }

    private void doSearch(String word) {
        Log.d("tag","搜索：" + word);
        // Each request pairs the typed keyword with the fixed city value given here.
        mPoiSearch.requestSuggestion(new SuggestionSearchOption().keyword(word).city("上海"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores a position beyond the current list, for example if a newer result shrank it
        // before the click was handled.
        if (position < mInfoList.size()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            SuggestionResult.SuggestionInfo info = mInfoList.get(position);
            // Suggestions without coordinates are ignored and the screen stays open; only a
            // suggestion with a point returns a result.
            if (info.pt != null) {
                PoiInfo poi = new PoiInfo();
                poi.location = info.pt;
                poi.address = info.address;
                poi.name = info.key;
                poi.city = info.city;
                poi.area = info.district;
                // The caller reads the chosen place from the "poi" extra with RESULT_OK. Cancel
                // finishes without setting a result.
                bundle.putParcelable("poi", poi);
                intent.putExtras(bundle);
                this.setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_poi;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.btn_cancel)
    void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the suggestion search when the screen goes away.
        mPoiSearch.destroy();
    }


    /**
     * Renders each suggestion's key in place_name, and its city followed directly by its district,
     * with no separator, in place_adress.
     */
    private class PlaceListAdapter extends WBaseAdapter<SuggestionResult.SuggestionInfo> {

        private int notifyTip = -1;

        public PlaceListAdapter(Context context, List<SuggestionResult.SuggestionInfo> list, int layoutResId) {
            super(context, list, layoutResId);
        }

        public void setNotifyTip(int position) {
            notifyTip = position;
            notifyDataSetChanged();
        }

        @Override
        public void convert(ViewHolder holder, SuggestionResult.SuggestionInfo item, int position) {

            holder.setText(R.id.place_name, item.key);
            holder.setText(R.id.place_adress, item.city + item.district);

        }
    }


}
