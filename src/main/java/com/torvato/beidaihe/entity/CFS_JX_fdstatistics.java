/*
 * Serializable per-area statistics row. fs_area is a string key and five int counters follow. The
 * class enforces no relation or bound between the counters, and any count left unset reads as 0.
 */
package com.torvato.beidaihe.entity;

import java.io.Serializable;

public class CFS_JX_fdstatistics implements Serializable{
    private String fs_area;
    /**
     * Ints can go negative or overflow if a caller sets such values, because the setters do no
     * checks.
     */
    private int fs_nums;
    private int fs_high;
    private int fs_big;
    private int fs_normal;
    private int fs_ok;

    public int getFs_big() {
        return fs_big;
    }

    public void setFs_big(int fs_big) {
        this.fs_big = fs_big;
    }

    public String getFs_area() {
        return fs_area;
    }

    public void setFs_area(String fs_area) {
        this.fs_area = fs_area;
    }

    public int getFs_nums() {
        return fs_nums;
    }

    public void setFs_nums(int fs_nums) {
        this.fs_nums = fs_nums;
    }

    public int getFs_high() {
        return fs_high;
    }

    public void setFs_high(int fs_high) {
        this.fs_high = fs_high;
    }

    public int getFs_normal() {
        return fs_normal;
    }

    public void setFs_normal(int fs_normal) {
        this.fs_normal = fs_normal;
    }

    public int getFs_ok() {
        return fs_ok;
    }

    public void setFs_ok(int fs_ok) {
        this.fs_ok = fs_ok;
    }
}
