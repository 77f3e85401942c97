/*
 * Declares the callbacks a screen implements to receive collection status records, loading state
 * and errors.
 */
package com.torvato.collection.view;

import com.torvato.collection.entity.CollectionStatus;

import java.util.List;

public interface IGetCollectionStatusView {
    void showData(List<CollectionStatus> data);
    void showProgress();
    void hideProgress();
    void setError(String msg);
}
