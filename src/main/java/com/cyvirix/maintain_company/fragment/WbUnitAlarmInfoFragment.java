/*
 * Hosts three alarm lists for one unit and date range, switched by radio buttons. initNew reads
 * the dates and user id from the arguments and builds three WbUnitAlarmInfoItemFragment children
 * with the types fault, false and else. It adds them to R.id.frame under matching tags, with only
 * the first visible. initView wires the arrow icons to the host WbUnitAlarmInfoActivity's handler
 * and each radio button to show its own child and hide the other two. flist keeps the children in
 * button order and is shared by both steps.
 */
package com.cyvirix.maintain_company.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.maintain_company.activity.WbUnitAlarmInfoActivity;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class WbUnitAlarmInfoFragment extends MyBaseFragment  {
    private String date;
    private String startDate;
    private String endDate;
    private String userautoid;
    private WbUnitAlarmInfoActivity activity;
    /**
     * Children in radio button order: index 0 is fault, 1 is false and 2 is else, and the child
     * manager tags match these type strings.
     */
    private List<Fragment> flist = new ArrayList<>();
    @BindViews({R.id.iv_left, R.id.iv_right})
    List<ImageView> ivlist;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindViews({R.id.rbn_1, R.id.rbn_2, R.id.rbn_3})
    List<RadioButton> rbnlist;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;

    /**
     * Returns the date label from the arguments as given, without parsing.
     */
    public String getDate() {
        return date;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_wb_unit_alarm_info;
    }

    @Override
    protected void initNew() {
        // The host must be WbUnitAlarmInfoActivity or this cast throws; its handler is used by the
        // arrow buttons.
        activity = (WbUnitAlarmInfoActivity) getActivity();
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        userautoid = getArguments().getString("userautoid");

        date = getArguments().getString("date");

        WbUnitAlarmInfoItemFragment fault = new WbUnitAlarmInfoItemFragment();
        Bundle b2 = new Bundle();
        b2.putString("type", "fault");
        b2.putString("startDate", startDate);
        b2.putString("endDate", endDate);
        b2.putString("userautoid", userautoid);
        fault.setArguments(b2);

        WbUnitAlarmInfoItemFragment failure = new WbUnitAlarmInfoItemFragment();
        Bundle b1 = new Bundle();
        b1.putString("type", "false");
        b1.putString("startDate", startDate);
        b1.putString("endDate", endDate);
        b1.putString("userautoid", userautoid);

        failure.setArguments(b1);

        WbUnitAlarmInfoItemFragment el = new WbUnitAlarmInfoItemFragment();
        Bundle b3 = new Bundle();
        b3.putString("type", "else");
        b3.putString("startDate", startDate);
        b3.putString("endDate", endDate);
        b3.putString("userautoid", userautoid);

        el.setArguments(b3);
        flist.add(fault);
        flist.add(failure);
        flist.add(el);

        // If the child manager already holds the tagged children, as after a state restore, those
        // instances replace the new ones in flist, so the radio buttons act on the fragments that
        // are really attached and nothing is added twice.
        Fragment restored = getChildFragmentManager().findFragmentByTag("fault");
        if (restored != null) {
            flist.set(0, restored);
            flist.set(1, getChildFragmentManager().findFragmentByTag("false"));
            flist.set(2, getChildFragmentManager().findFragmentByTag("else"));
        } else {
            // Each add uses its own transaction; the first child starts shown and the other two
            // hidden.
            getChildFragmentManager().beginTransaction().add(R.id.frame, flist.get(0), "fault").show(flist.get(0)).commit();
            getChildFragmentManager().beginTransaction().add(R.id.frame, flist.get(1), "false").hide(flist.get(1)).commit();
            getChildFragmentManager().beginTransaction().add(R.id.frame, flist.get(2), "else").hide(flist.get(2)).commit();
        }

    }

    @Override
    protected void initView() {

        // The left arrow sends message 0 and the right arrow message 1 to the activity handler,
        // which decides what they do.
        ivlist.get(0).setOnClickListener(v -> activity.handler.sendEmptyMessage(0));

        ivlist.get(1).setOnClickListener(v -> activity.handler.sendEmptyMessage(1));
        tv_date.setText(date);
        // Each button shows its own child and hides the other two, each change in a separate
        // commit.
        rbnlist.get(0).setOnClickListener(v -> {
            getChildFragmentManager().beginTransaction().show(flist.get(0)).commit();
            getChildFragmentManager().beginTransaction().hide(flist.get(1)).commit();
            getChildFragmentManager().beginTransaction().hide(flist.get(2)).commit();
        });
        rbnlist.get(1).setOnClickListener(v -> {
            getChildFragmentManager().beginTransaction().show(flist.get(1)).commit();
            getChildFragmentManager().beginTransaction().hide(flist.get(0)).commit();
            getChildFragmentManager().beginTransaction().hide(flist.get(2)).commit();
        });
        rbnlist.get(2).setOnClickListener(v -> {
            getChildFragmentManager().beginTransaction().show(flist.get(2)).commit();
            getChildFragmentManager().beginTransaction().hide(flist.get(1)).commit();
            getChildFragmentManager().beginTransaction().hide(flist.get(0)).commit();
        });
    }

    @Override
    protected void initData() {

    }

}
