package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

public class Wb_UnitInfo implements Serializable {
}
