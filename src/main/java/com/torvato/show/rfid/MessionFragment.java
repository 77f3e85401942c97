/*
 * Supplies only its layout resource to MyBaseFragment; the three init hooks are empty, so the
 * fragment shows that layout and adds no behavior.
 */
package com.torvato.show.rfid;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

public class MessionFragment extends MyBaseFragment {

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_mession;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
