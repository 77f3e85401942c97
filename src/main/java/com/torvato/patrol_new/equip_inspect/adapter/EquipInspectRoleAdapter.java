package com.torvato.patrol_new.equip_inspect.adapter;

import android.widget.BaseAdapter;

public abstract class EquipInspectRoleAdapter extends BaseAdapter {
}
