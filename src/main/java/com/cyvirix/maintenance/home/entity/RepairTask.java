package com.cyvirix.maintenance.home.entity;

import java.io.Serializable;

public class RepairTask implements Serializable {
}
