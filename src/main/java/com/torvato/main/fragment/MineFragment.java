/*
 * Lists the mine-tab entries the current user may open in a GridView. initNew filters the user's
 * module codes against the authority_mine array and pads the list. initView then binds that list
 * and opens DetailsActivity for a tapped entry, so it needs initNew to have filled names first.
 */
package com.torvato.main.fragment;

import android.content.Intent;
import android.widget.GridView;

import com.torvato.main.DetailsActivity;
import com.torvato.main.adapter.MainItemAdapter;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MineFragment extends MyBaseFragment {

    @Override
    protected int getlayoutId() {
        return R.layout.mine_fragment;
    }

    @BindView(R.id.gv_mine)
    GridView gv_mine;
    private List<String> names;
    private String clickstr;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        gv_mine.setAdapter(new MainItemAdapter(getActivity(), names));
        gv_mine.setOnItemClickListener((parent, view, position, id) -> {
            clickstr = names.get(position);
            // Padding cells open nothing.
            if (!clickstr.equals("空白")) {
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("clickstr", clickstr);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void initNew() {
        String[] defauts;
        String name;
        String moduleCode = Cfs119Class.getInstance().getUi_moduleCode();
        defauts = getResources().getStringArray(R.array.authority_mine);
        String[] modules = moduleCode.split(";");
        names = new ArrayList<>();
        // Each module reads name:rest. Entries without a colon are skipped, and a name listed
        // twice in either source is added twice.
        for (String module : modules) {
            if (!module.contains(":")) {
                continue;
            }
            name = module.substring(0, module.indexOf(":"));
            for (String aDefaut : defauts) {
                if (name.equals(aDefaut)) {
                    names.add(name);
                }
            }
        }
        // 补足空白项，使条目数为3的倍数
        int num = 0;
        // Pads to a multiple of three: 4 names give 4 % 3 = 1, so two blanks make 6, and 5 names
        // add one.
        if (names.size() % 3 > 0) {
            num = names.size() % 3 == 1 ? 2 : names.size() % 3 == 2 ? 1 : num;
        }
        for (int i = 0; i < num; i++) {
            names.add("空白");
        }
    }
}
