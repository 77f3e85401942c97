/*
 * Pairs a receive time with a count, both kept as text, with no checks on either value.
 */
package com.cyvirix.alarm.entity;

public class AlarmCensus {
    private String receive_time;
    private String num;

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
