package com.cyvirix.maintenance.repair.entity.shopping;

public class ShoppingAddEquip extends ShoppingData {

    public ShoppingAddEquip() {
        setItem_type(3);
    }
}
