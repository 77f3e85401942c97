package com.cyvirix.maintenance.repair.entity;

import java.io.Serializable;

public class RepairButton extends UpdateRepairTaskData {
}
