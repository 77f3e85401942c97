/*
 * Pairs a singDate string with a singCount string, stored as given and read back unchanged; both
 * read null until set.
 */
package com.torvato.office.entity;

public class SignHistory {
    private String singDate;
    private String singCount;

    public String getSingDate() {
        return singDate;
    }
    public void setSingDate(String singDate) {
        this.singDate=singDate;
    }
    public String getSingCount() {
        return singCount;
    }
    public void setSingCount(String singCount) {
        this.singCount=singCount;
    }
}
