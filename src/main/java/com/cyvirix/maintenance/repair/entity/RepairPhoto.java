package com.cyvirix.maintenance.repair.entity;

import java.io.Serializable;

public class RepairPhoto extends UpdateRepairTaskData {
}
