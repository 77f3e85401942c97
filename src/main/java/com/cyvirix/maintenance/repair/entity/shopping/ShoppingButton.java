package com.cyvirix.maintenance.repair.entity.shopping;

public class ShoppingButton extends ShoppingData {
    private String button_text;

    public ShoppingButton() {
        setItem_type(6);
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }
}
