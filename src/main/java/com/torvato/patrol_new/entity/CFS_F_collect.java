package com.torvato.patrol_new.entity;

import java.io.Serializable;
import java.util.List;

public class CFS_F_collect implements Serializable {
    private String column_name;//统计项名称
    private int nums;//总数
    private List<CFS_F_collectitem> list;//各项数量

    public String getColumn_name() {
        return column_name;
    }

    public int getNums() {
        return nums;
    }

    public List<CFS_F_collectitem> getList() {
        return list;
    }

    public class CFS_F_collectitem implements Serializable {
        private String key;
        private int value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
