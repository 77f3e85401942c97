package com.cyvirix.maintenance.repair.entity.shopping;

import java.io.Serializable;

public class ShoppingSwitch extends ShoppingData {
}
