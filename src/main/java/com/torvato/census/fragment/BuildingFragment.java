/*
 * Shows one building record as read-only text. initNew pulls the G_BUILDINGINFO stored under the
 * "info" argument, and initView copies 34 of its properties into the bound text views by list
 * index. initView needs both info from initNew and tvlist from the view binding to be in place
 * first, or it fails with a NullPointerException.
 */
package com.torvato.census.fragment;

import android.widget.TextView;

import com.torvato.census.entity.G_BUILDINGINFO;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindViews;

public class BuildingFragment extends MyBaseFragment{


    /**
     * Set only in initNew; the fragment only reads from it afterwards.
     */
    private G_BUILDINGINFO info;

    /**
     * Order matters here: element i is the view with id tv(i+1), and initView writes by those
     * positions, so reordering these ids changes which property each view shows.
     */
    @BindViews({R.id.tv1,R.id.tv2,R.id.tv3,R.id.tv4,R.id.tv5,R.id.tv6,R.id.tv7,R.id.tv8,R.id.tv9,R.id.tv10,R.id.tv11,R.id.tv12,R.id.tv13,
            R.id.tv14,R.id.tv15,R.id.tv16,R.id.tv17,R.id.tv18,R.id.tv19,R.id.tv20,R.id.tv21,R.id.tv22,R.id.tv23,R.id.tv24,R.id.tv25,R.id.tv26,
            R.id.tv27,R.id.tv28,R.id.tv29,R.id.tv30,R.id.tv31,R.id.tv32,R.id.tv33,R.id.tv34})
    List<TextView> tvlist;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_building;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initNew() {
        // Throws a NullPointerException if the fragment was created without arguments, and a
        // ClassCastException if "info" holds another Serializable type; a missing key leaves info
        // null.
        info = (G_BUILDINGINFO) getArguments().getSerializable("info");
    }

    @Override
    protected void initView() {
        // TextView.setText treats a null value as empty text, so unset properties show as blank
        // rather than failing.
        tvlist.get(0).setText(info.getBUILD_NAME());
        tvlist.get(1).setText(info.getBUILD_DATE());
        tvlist.get(2).setText(info.getUSEKIND());
        tvlist.get(3).setText(info.getFIRE_RESIST());
        tvlist.get(4).setText(info.getFIRE_DANGER());
        tvlist.get(5).setText(info.getBUILD_STRUCT());
        tvlist.get(6).setText(info.getBUILD_HEIGHT());
        tvlist.get(7).setText(info.getBUILD_AREA());
        tvlist.get(8).setText(info.getBUILD_TAKE());
        tvlist.get(9).setText(info.getUP_FLOORS());
        tvlist.get(10).setText(info.getUP_AREA());
        tvlist.get(11).setText(info.getDOWN_FLOORS());
        tvlist.get(12).setText(info.getDOWN_AREA());
        tvlist.get(13).setText(info.getROOMPLACE());
        tvlist.get(14).setText(info.getNORMAL_WORKER());
        tvlist.get(15).setText(info.getMAX_WORKER());
        tvlist.get(16).setText(info.getROLLERDOOR_NUM());
        tvlist.get(17).setText(info.getFIREDOOR_TYPE());
        tvlist.get(18).setText(info.getFIREDOOR_NUM());
        tvlist.get(19).setText(info.getREFUGE_NUM());
        tvlist.get(20).setText(info.getREFUGE_AREA());
        tvlist.get(21).setText(info.getREFUGE_PLACE());
        tvlist.get(22).setText(info.getSTAIR_NAME());
        tvlist.get(23).setText(info.getSTAIR_KIND());
        tvlist.get(24).setText(info.getSTAIR_NUM());
        tvlist.get(25).setText(info.getLIFT_NUM());
        tvlist.get(26).setText(info.getLIFT_WEIGHT());
        tvlist.get(27).setText(info.getEXIT_KIND());
        tvlist.get(28).setText(info.getEXIT_NUM());
        tvlist.get(29).setText(info.getEXIT_PLACE());
        tvlist.get(30).setText(info.getSTORAGENAME());
        tvlist.get(31).setText(info.getSTORAGENUM());
        tvlist.get(32).setText(info.getBORDERCIRCS());
        tvlist.get(33).setText(info.getNOTE());
    }
}
