package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

public class CFS_WB_Facilities_Type implements Serializable {
}
