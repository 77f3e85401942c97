/*
 * Toggles progress and receives a CFS_F_collect list or an error message. Unlike its siblings, it
 * supplies no parameter map.
 */
package com.torvato.patrol_new.view;

import com.torvato.patrol_new.entity.CFS_F_collect;

import java.util.List;

public interface IGetCFS_equip_countView {
        void showProgress();
        void hideProgress();
        void showData(List<CFS_F_collect> data);
        void setError(String error);
}
