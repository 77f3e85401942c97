/*
 * Used by GetPicPresenter: a user id, progress show and hide, then pictures or error text.
 */
package com.torvato.census.view;

import com.torvato.census.entity.G_Pic;

import java.util.List;

public interface IGetPicView {
    String getUserAutoId();
    void showProgress();
    void hideProgress();
    void showData(List<G_Pic> list);
    void setError(String s);
}
