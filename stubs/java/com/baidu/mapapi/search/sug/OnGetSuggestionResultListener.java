// Stand-in for the Baidu map SDK's OnGetSuggestionResultListener: told the result of a place-name suggestion search.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
