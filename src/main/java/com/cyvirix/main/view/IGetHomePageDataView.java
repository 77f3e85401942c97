/*
 * Contract for a view with progress, a HomePageData list, and an error signal that carries no
 * message.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.HomePageData;

import java.util.List;

public interface IGetHomePageDataView {
    void showProgress();

    void hideProgress();

    void showData(List<HomePageData> list);

    void setError();
}
