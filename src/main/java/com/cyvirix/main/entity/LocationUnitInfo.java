package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：单位列表项，字段即UnitInfo的userautoid、shortname、address
 */
public class LocationUnitInfo extends UnitInfo implements Serializable {
}
