/*
 * Shows the task statistics fragment inside the flame_task container; the other lifecycle hooks do
 * nothing.
 */
package com.torvato.mession.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torvato.mession.fragment.TaskStatisticsFragment;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

public class TaskStatisticsActivity extends MyBaseActivity {


    @BindView(R.id.flame_task)
    FrameLayout flame_task;
    private TaskStatisticsFragment fragment;


    @Override
    protected void initNew() {
        // The container is made visible before the fragment is attached.
        flame_task.setVisibility(View.VISIBLE);
        // After the activity is recreated, the fragment manager has already restored the fragment
        // into the container, so it is reused instead of a second copy being added on top.
        android.support.v4.app.Fragment existing = getSupportFragmentManager().findFragmentById(R.id.flame_task);
        if (existing instanceof TaskStatisticsFragment) {
            fragment = (TaskStatisticsFragment) existing;
        } else {
            fragment = new  TaskStatisticsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.flame_task, fragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_statistics;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
