/*
 * Formats pie slice values, which the chart supplies as percents such as 75, by dividing by 100
 * and printing one decimal with a percent sign: "75.0%".
 */
package com.torvato.summary.item;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.DecimalFormat;

/**
 * @Description 饼图数值百分比格式化
 */
public class MyPercentFormatter extends PercentFormatter{
    private DecimalFormat mFormat;

    public MyPercentFormatter() {
        mFormat = new DecimalFormat("#0.0%"); // 格式化成百分比
    }

    public String getFormattedValue(float value) {
        return mFormat.format(value / 100.0);// 格式化成百分比

    }

}
