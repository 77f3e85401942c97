package com.cyvirix.FireCompany.entity;

import java.io.Serializable;
import java.util.List;

public class FireCompanyMode extends FireCompanyData implements Serializable {
    private List<String> labels;
    private List<String> values;
    private List<Integer> drawables;
    private String type;

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public List<Integer> getDrawables() {
        return drawables;
    }

    public void setDrawables(List<Integer> drawables) {
        this.drawables = drawables;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
