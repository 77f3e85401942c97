package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

public class UnitMaintenanceInfo implements Serializable {
}
