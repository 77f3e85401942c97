package com.util.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.util.filepicker.filter.entity.BaseFile;

import java.util.ArrayList;
import java.util.List;

//多选文件页面：顶部标题栏（返回、已选数、确定），下面是文件列表
public abstract class BaseFilePickActivity<T extends BaseFile> extends Activity {

    protected final List<T> files = new ArrayList<T>();
    protected final ArrayList<T> selected = new ArrayList<T>();
    protected int maxNumber;
    protected BaseAdapter adapter;
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = getIntent().getIntExtra("MaxNumber", 9);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#1E88E5"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvBack = barText("返回", pad);
        tvBack.setOnClickListener(v -> finish());
        tvCount = barText("", pad);
        tvCount.setGravity(Gravity.CENTER);
        TextView tvOk = barText("确定", pad);
        tvOk.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(getResultKey(), (ArrayList) selected);
            setResult(RESULT_OK, data);
            finish();
        });
        bar.addView(tvBack);
        bar.addView(tvCount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvOk);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                T file = files.get(position);
                return bindItem(file, selected.contains(file), convertView);
            }
        };
        AbsListView list = createListView();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            T file = files.get(position);
            if (selected.contains(file)) {
                selected.remove(file);
            } else if (selected.size() >= maxNumber) {
                Toast.makeText(this, "最多只能选择" + maxNumber + "个", Toast.LENGTH_SHORT).show();
                return;
            } else {
                selected.add(file);
            }
            updateCount();
            adapter.notifyDataSetChanged();
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateCount();

        new Thread(() -> {
            List<T> result = loadFiles();
            runOnUiThread(() -> {
                files.clear();
                files.addAll(result);
                adapter.notifyDataSetChanged();
                if (files.isEmpty()) {
                    Toast.makeText(this, "没有可选择的文件", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private TextView barText(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void updateCount() {
        tvCount.setText(selected.size() + "/" + maxNumber);
    }

    protected abstract AbsListView createListView();

    protected abstract View bindItem(T file, boolean checked, View convertView);

    /**
     * 在子线程中查询可选的文件
     */
    protected abstract List<T> loadFiles();

    protected abstract String getResultKey();
}
