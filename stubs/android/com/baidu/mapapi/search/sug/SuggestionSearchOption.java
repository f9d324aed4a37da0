// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves, with only
// the members the app calls.
package com.baidu.mapapi.search.sug;

/**
 * What to look for: a keyword in a city.
 */
public class SuggestionSearchOption {

    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
