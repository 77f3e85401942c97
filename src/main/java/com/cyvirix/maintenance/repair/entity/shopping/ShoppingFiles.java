package com.cyvirix.maintenance.repair.entity.shopping;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFiles extends ShoppingData {
    private List<String> pathlist;

    public ShoppingFiles() {
        setItem_type(8);
        pathlist = new ArrayList<>();
    }

    public List<String> getPathlist() {
        return pathlist;
    }

    public void setPathlist(List<String> pathlist) {
        this.pathlist = pathlist;
    }
}
