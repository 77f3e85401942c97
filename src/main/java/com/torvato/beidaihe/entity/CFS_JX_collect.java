package com.torvato.beidaihe.entity;

import java.io.Serializable;
import java.util.List;

public class CFS_JX_collect implements Serializable {
    private String column_name;
    private int nums;
    private List<CFS_JX_collectitem> list;

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public List<CFS_JX_collectitem> getList() {
        return list;
    }

    public void setList(List<CFS_JX_collectitem> list) {
        this.list = list;
    }

    public class CFS_JX_collectitem implements Serializable {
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
