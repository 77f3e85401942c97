package com.cyvirix.maintenance.home.entity;

import java.io.Serializable;

public class ManagerNotificaion implements Serializable {
}
