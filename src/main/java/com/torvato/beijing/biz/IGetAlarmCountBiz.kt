/*
 * Empty contract; implementing it adds no methods to a class.
 */
package com.torvato.beijing.biz

interface IGetAlarmCountBiz {
}
