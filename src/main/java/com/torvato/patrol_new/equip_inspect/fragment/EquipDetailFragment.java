/*
 * Shows the details of a device (argument "rfid") or a checkpoint (argument "cp") in one of two
 * scroll panels. Values are written into text views by list position, using lists built by the
 * binding class. If both arguments are present, changeCPUI runs last, so the checkpoint panel is
 * the one left visible. With neither argument, initView changes nothing.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

/**
 * 设备或巡查点详情
 */
public class EquipDetailFragment extends MyBaseFragment {
    /**
     * Its order is fixed by the binding class; changeRFIDUI writes to indices 0 through 12, so the
     * list must hold at least 13 views.
     */
    List<TextView> rfidtxt;
    /**
     * changeCPUI writes to indices 0 through 7, so at least 8 views are required.
     */
    List<TextView> cptxt;
    ScrollView scroll_cp;
    ScrollView scroll_rfid;

    private CFS_RFID_SB sb;
    private CFS_F_checkpoint cp;

    @Override
    protected void initNew() {
        Bundle bundle=getArguments();
        // containsKey guards each cast, so either argument may be missing, but the Bundle itself
        // must exist.
        if (bundle.containsKey("rfid"))
            sb= (CFS_RFID_SB) bundle.getSerializable("rfid");
        if(bundle.containsKey("cp"))
            cp= (CFS_F_checkpoint) bundle.getSerializable("cp");
    }

    @Override
    protected void initView() {
        if(sb!=null)
            changeRFIDUI();
        if (cp != null)
            changeCPUI();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equipdetail;
    }

    /**
     * Each index is tied to a getter only through the binding's list order. Reordering either side
     * shifts values into the wrong view; for example, index 1 is bound to tv_sbsys and receives
     * getSbtype().
     */
    private void changeRFIDUI() {
        scroll_rfid.setVisibility(View.VISIBLE);
        scroll_cp.setVisibility(View.GONE);
        rfidtxt.get(0).setText(sb.getSbname());
        rfidtxt.get(1).setText(sb.getSbtype());
        rfidtxt.get(2).setText(sb.getSblx());
        rfidtxt.get(3).setText(sb.getSbnum());
        rfidtxt.get(4).setText(sb.getSbunitcode());
        rfidtxt.get(5).setText(sb.getSbunitname());
        rfidtxt.get(6).setText(sb.getSbpinpai());
        rfidtxt.get(7).setText(sb.getSbcj());
        rfidtxt.get(8).setText(sb.getSbccdate());
        rfidtxt.get(9).setText(sb.getSbbfdate());
        rfidtxt.get(10).setText(sb.getSblxr());
        rfidtxt.get(11).setText(sb.getSblxdh());
        rfidtxt.get(12).setText(sb.getSblc());
    }

    /**
     * Same positional contract as changeRFIDUI; for example, index 2 is bound to tv_ck_userid and
     * receives getCk_companyName().
     */
    private void changeCPUI() {
        scroll_cp.setVisibility(View.VISIBLE);
        scroll_rfid.setVisibility(View.GONE);
        cptxt.get(0).setText(cp.getCk_type_name()); // 巡查点类型
        cptxt.get(1).setText(cp.getCk_mode());
        cptxt.get(2).setText(cp.getCk_companyName());
        cptxt.get(3).setText(cp.getCk_seat());
        cptxt.get(4).setText(cp.getCk_department());//负责部门
        cptxt.get(5).setText(cp.getCk_person());
        cptxt.get(6).setText(cp.getCk_address());
        cptxt.get(7).setText(cp.getCk_floor());
    }

    @Override
    protected void initData() {

    }
}
