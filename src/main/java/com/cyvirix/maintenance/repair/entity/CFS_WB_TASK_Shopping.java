package com.cyvirix.maintenance.repair.entity;

import java.io.Serializable;

public class CFS_WB_TASK_Shopping implements Serializable {
}
