package com.cyvirix.maintenance.repair.entity;

import java.io.Serializable;

public class CameraAction extends UpdateRepairTaskData {
}
