package com.cyvirix.bdh_2019.record.entity;

public class DangerTitle extends UnitInspectData {

    public DangerTitle() {
        setItem_type(1);
    }
}
