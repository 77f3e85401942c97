package com.cyvirix.bdh_2019.record.entity;

public class DangerItem extends UnitInspectData {
    private String content;
    private String result;

    public DangerItem() {
        setItem_type(2);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
