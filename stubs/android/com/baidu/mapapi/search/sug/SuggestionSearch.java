// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves, with only
// the members the app calls.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks a keyword up in the names of a small list of places and answers, on the main thread, with
 * the places of the requested city whose name holds it; an empty keyword matches nothing.
 */
public class SuggestionSearch {

    /** city, district, name, address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"上海市", "浦东新区", "外高桥港区", "上海市浦东新区港城路", 31.36, 121.59},
            {"上海市", "浦东新区", "洋山深水港", "上海市浦东新区同汇路1号", 30.62, 122.07},
            {"上海市", "闵行区", "上海虹桥站", "上海市闵行区申贵路1500号", 31.19, 121.32},
            {"上海市", "宝山区", "宝山钢铁厂", "上海市宝山区富锦路885号", 31.40, 121.43},
            {"太原市", "小店区", "太原南站", "太原市小店区正阳街", 37.79, 112.58},
            {"日照市", "东港区", "日照港", "日照市东港区黄海一路", 35.38, 119.55}};

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            String name = (String) place[2];
            if (!option.keyword.isEmpty() && name.contains(option.keyword) && ((String) place[0]).startsWith(option.city)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.city = (String) place[0];
                info.district = (String) place[1];
                info.key = name;
                info.address = (String) place[3];
                info.pt = new LatLng((Double) place[4], (Double) place[5]);
                found.add(info);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(new SuggestionResult(found));
                }
            }
        });
    }

    /**
     * No answers come after this.
     */
    public void destroy() {
        listener = null;
    }
}
