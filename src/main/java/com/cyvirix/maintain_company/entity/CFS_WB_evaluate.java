package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

public class CFS_WB_evaluate implements Serializable {
}
