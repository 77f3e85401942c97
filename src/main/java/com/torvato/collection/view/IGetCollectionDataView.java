/*
 * Declares the callbacks a screen implements to receive collection data, loading state and errors.
 */
package com.torvato.collection.view;

import com.torvato.collection.entity.CollectionData;

import java.util.List;

public interface IGetCollectionDataView {
    void showData(List<CollectionData> data);
    void showProgress();
    void hideProgress();
    void setError(String msg);
}
