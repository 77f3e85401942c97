/*
 * Declares an empty class with no fields or methods, so it adds no behaviour.
 */
package com.cyvirix.maintenance.add_task.biz;

public class GetUnitFaultDataBiz {
}
