/*
 * Lists a task's transfer records below a header that shows the task's code, time and content.
 * initNew reads the serialized task from the intent and keeps its transfer list. initView fills
 * the three summary views from the task. It then either attaches a list adapter over that transfer
 * list or hides the list when there is nothing to show. The adapter reads the activity's tlist
 * field directly instead of holding its own copy.
 */
package com.torvato.mession.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.mession.entity.DM_TASK_LIST;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

public class MessionShiftActivity extends MyBaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.lv_shift)
    ListView lv_shift;
    @BindViews({R.id.title, R.id.add})
    List<TextView> titles;
    @BindViews({R.id.tv_code, R.id.tv_date, R.id.tv_content})
    List<TextView> tvlist;

    private DM_TASK_LIST task;
    private List<DM_TASK_LIST.DM_TASK_TRANSFER> tlist;

    @Override
    protected void initNew() {
        // A missing "task" extra leaves task null, and the next line then throws a
        // NullPointerException.
        task = (DM_TASK_LIST) getIntent().getSerializableExtra("task");
        tlist = task.getTlist();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("上报记录");
        titles.get(1).setVisibility(View.GONE);
        // tvlist index 0 is tv_code, index 1 is tv_date and index 2 is tv_content, matching the
        // binding order, so tv_date shows the operating time.
        tvlist.get(0).setText(task.getCode());
        tvlist.get(1).setText(task.getOperating_time());
        tvlist.get(2).setText(task.getContent());

        //任务处理轨迹
        if (tlist != null && tlist.size() > 0) {
            // A null or empty transfer list hides the list view instead of showing an empty one.
            lv_shift.setAdapter(new ShiftMessionAdapter());
        } else {
            lv_shift.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            MessionShiftActivity.this.finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mession_shift;
    }

    /*
    * 转单记录
    * */
    class ShiftMessionAdapter extends BaseAdapter {
        /**
         * The adapter is only attached when tlist is non-null and non-empty, so this count is at
         * least one.
         */
        @Override
        public int getCount() {
            return tlist.size();
        }

        @Override
        public Object getItem(int i) {
            return tlist.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the row id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh;
            // Inflates a row and looks up its seven text views only when no view is recycled.
            // Recycled rows reuse the holder stored in their tag, which avoids repeated
            // findViewById calls.
            if (view == null) {
                vh = new ViewHolder();
                view = LayoutInflater.from(MessionShiftActivity.this).inflate(R.layout.item_mession_shift, null);
                vh.tv_person_zc = (TextView) view.findViewById(R.id.tv_person_zc);
                vh.tv_date_zc = (TextView) view.findViewById(R.id.tv_date_zc);
                vh.tv_content = (TextView) view.findViewById(R.id.tv_content);
                vh.tv_person_js = (TextView) view.findViewById(R.id.tv_person_js);
                vh.tv_date_js = (TextView) view.findViewById(R.id.tv_date_js);
                vh.tv_pseron_sl = (TextView) view.findViewById(R.id.tv_pseron_sl);
                vh.tv_date_sl = (TextView) view.findViewById(R.id.tv_date_sl);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            // Row i shows transfer i: its applicant name, application time and reason.
            DM_TASK_LIST.DM_TASK_TRANSFER t = tlist.get(i);
            vh.tv_person_zc.setText(t.getApplicant_name());
            vh.tv_date_zc.setText(t.getApplication_time());
            vh.tv_content.setText(t.getReason());
            return view;
        }

        /**
         * Caches the row's text views so they are looked up once per inflated row.
         */
        class ViewHolder {
            TextView tv_person_zc;
            TextView tv_date_zc;
            TextView tv_content;
            TextView tv_person_js;
            TextView tv_date_js;
            TextView tv_pseron_sl;
            TextView tv_date_sl;
        }
    }
}
