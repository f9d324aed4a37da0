// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves, with only
// the members the app calls.
package com.baidu.mapapi.search.sug;

/**
 * Gets the places that matched a request.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
