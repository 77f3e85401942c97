package com.cyvirix.maintenance.repair.entity.shopping;

public class ShoppingMoney extends ShoppingData {
    private float money;

    public ShoppingMoney() {
        setItem_type(5);
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
