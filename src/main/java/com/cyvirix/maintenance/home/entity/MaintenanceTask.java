package com.cyvirix.maintenance.home.entity;

import java.io.Serializable;

public class MaintenanceTask implements Serializable {
}
