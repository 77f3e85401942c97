/*
 * Turns a list of task statistics into chart-ready percentage data. getData first sums, across all
 * entries, a total for each of five modes. It also sums, across each entry's inner list, a count
 * for each of four alarm types within each mode. These sums live in instance fields. getData then
 * calls getDataList once per mode, which reads those fields and builds four maps, one per alarm
 * type, each holding a label, a color and a rounded percentage of the mode total. The result maps
 * each mode name to its list. getDataList depends on the fields getData has just filled, so the
 * two share state and calls on one instance must not overlap.
 */
package com.torvato.mession.util;

import com.torvato.mession.entity.TaskStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsDataUtil {
    /**
     * Running totals, one per mode. The four rows below hold per-alarm-type counts for the same
     * modes. All are reset and refilled by each getData call.
     */
    private int create_num = 0, end_num = 0, reprot_num = 0, overtime_num = 0, onealarm_num = 0;
    private int create_fault_num = 0, end_fault_num = 0, report_fault_num = 0, overtime_fault_num = 0, onealarm_fault_num = 0;
    private int create_onoff_num = 0, end_onoff_num = 0, report_onoff_num = 0, overtime_onoff_num = 0, onealarm_onoff_num = 0;
    private int create_water_gage_num = 0, end_water_gage_num = 0, report_water_gage_num = 0, overtime_water_gage_num = 0, onealarm_water_gage_num = 0;
    private int create_water_level_num = 0, end_water_level_num = 0, report_water_level_num = 0, overtime_water_level_num = 0, onealarm_water_level_num = 0;
    /**
     * Mode names used both as keys of the map getData returns and as the cases matched in
     * getDataList. These strings must stay in step with the switch.
     */
    private String[] modes = {"create", "end", "report", "overtime", "onealarm"};
    /**
     * Colors indexed 0 to 3 for the fault, on/off, water gage and water level entries. The list
     * needs at least four elements or getDataList throws.
     */
    private List<Integer> colors;

    public StatisticsDataUtil(List<Integer> colors) {
        this.colors = colors;
    }


    /**
     * @return modeMap:{modeName:dataList}
     */
    public Map<String, Object> getData(List<TaskStatistics> list) {

        // The per-mode lists declared next are not filled; the lists returned come from
        // getDataList.
        Map<String, Object> modeMap = new HashMap<>();

        List<Map<String, Object>> dataListCreate = new ArrayList<>();
        List<Map<String, Object>> dataListEnd = new ArrayList<>();
        List<Map<String, Object>> dataListRepost = new ArrayList<>();
        List<Map<String, Object>> dataListOvertime = new ArrayList<>();
        List<Map<String, Object>> dataListOAlarm = new ArrayList<>();

        // Totals are zeroed before summing, so a second call does not add onto the previous call's
        // sums.
        create_num = end_num = reprot_num = overtime_num = onealarm_num = 0;
        create_fault_num = end_fault_num = report_fault_num = overtime_fault_num = onealarm_fault_num = 0;
        create_onoff_num = end_onoff_num = report_onoff_num = overtime_onoff_num = onealarm_onoff_num = 0;
        create_water_gage_num = end_water_gage_num = report_water_gage_num = overtime_water_gage_num = onealarm_water_gage_num = 0;
        create_water_level_num = end_water_level_num = report_water_level_num = overtime_water_level_num = onealarm_water_level_num = 0;


        // list and each entry's inner list must be non-null, since the for-each loops dereference
        // them. An empty list leaves every total at zero.
        for (TaskStatistics taskStatistics : list) {

            create_num += taskStatistics.getCreate_num();
            end_num += taskStatistics.getEnd_num();
            reprot_num += taskStatistics.getReport_num();
            overtime_num += taskStatistics.getOvertime_num();
            onealarm_num += taskStatistics.getOnealarm_num();

            // Mode totals come from the outer entries. The per-alarm-type counts come only from
            // the inner beans, so the four type counts need not add up to the mode total.
            for (TaskStatistics.ListBean taskStatisticsBean : taskStatistics.getList()) {

                create_fault_num += taskStatisticsBean.getCreate_fault_num();
                end_fault_num += taskStatisticsBean.getEnd_fault_num();
                report_fault_num += taskStatisticsBean.getReport_fault_num();
                overtime_fault_num += taskStatisticsBean.getOvertime_fault_num();
                onealarm_fault_num += taskStatisticsBean.getOnealarm_fault_num();

                create_onoff_num += taskStatisticsBean.getCreate_onoff_num();
                end_onoff_num += taskStatisticsBean.getEnd_onoff_num();
                report_onoff_num += taskStatisticsBean.getReport_onoff_num();
                overtime_onoff_num += taskStatisticsBean.getOvertime_onoff_num();
                onealarm_onoff_num += taskStatisticsBean.getOnealarm_onoff_num();

                create_water_gage_num += taskStatisticsBean.getCreate_water_gage_num();
                end_water_gage_num += taskStatisticsBean.getEnd_water_gage_num();
                report_water_gage_num += taskStatisticsBean.getReport_water_gage_num();
                overtime_water_gage_num += taskStatisticsBean.getOvertime_water_gage_num();
                onealarm_water_gage_num += taskStatisticsBean.getOnealarm_water_gage_num();

                create_water_level_num += taskStatisticsBean.getCreate_water_level_num();
                end_water_level_num += taskStatisticsBean.getEnd_water_level_num();
                report_water_level_num += taskStatisticsBean.getReport_water_level_num();
                overtime_water_level_num += taskStatisticsBean.getOvertime_water_level_num();
                onealarm_water_level_num += taskStatisticsBean.getOnealarm_water_level_num();

            }

        }

        // One entry per mode, so the returned map always holds exactly these five keys.
        for (String s : modes) {
            modeMap.put(s, getDataList(s));
        }

        return modeMap;
    }


    /**
     * Builds the four alarm-type maps for one mode from the current field values. Each map holds
     * "name" (label), "color" (Integer from colors) and "precent" (Float percentage of that mode's
     * total). Only the modes array calls it, so every mode reaching the switch has a case.
     */
    private List<Map<String, Object>> getDataList(String mode) {
        List<Map<String, Object>> dataList = new ArrayList<>();
        Map<String, Object> faultMap = new HashMap<>();
        Map<String, Object> onoffMap = new HashMap<>();
        Map<String, Object> water_gageMap = new HashMap<>();
        Map<String, Object> water_levelMap = new HashMap<>();

        // Labels are fault alarm, power on/off alarm, hydraulic alarm and liquid level alarm,
        // shown as the entry names.
        faultMap.put("name", "故障告警");
        onoffMap.put("name", "开关机告警");
        water_gageMap.put("name", "液压告警");
        water_levelMap.put("name", "液位告警");

        faultMap.put("color", colors.get(0));
        onoffMap.put("color", colors.get(1));
        water_gageMap.put("color", colors.get(2));
        water_levelMap.put("color", colors.get(3));

        // percentage scaled by 100 so that rounding keeps two decimals
        float precent = 0;
        // Each share is count / total * 100, scaled by another 100, rounded to an int and divided
        // by 100f, leaving two decimals. For example, count 1 and total 3 give 0.3333 * 10000 =
        // 3333.33, which rounds to 3333 and becomes 33.33.
        switch (mode) {
            case "create":
                precent = (float) create_fault_num / create_num * 100 * 100;
                // The cast to float makes the division non-integer. When both count and total are
                // zero, 0f/0 is NaN and Math.round(NaN) returns 0, so the share becomes 0.0.
                faultMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) create_onoff_num / create_num * 100 * 100;
                onoffMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) create_water_gage_num / create_num * 100 * 100;
                water_gageMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) create_water_level_num / create_num * 100 * 100;
                water_levelMap.put("precent", (Math.round(precent) / 100f));

                break;
            case "end":
                precent = (float) end_fault_num / end_num * 100 * 100;
                faultMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) end_onoff_num / end_num * 100 * 100;
                onoffMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) end_water_gage_num / end_num * 100 * 100;
                water_gageMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) end_water_level_num / end_num * 100 * 100;
                water_levelMap.put("precent", (Math.round(precent) / 100f));

                break;
            case "report":
                precent = (float) report_fault_num / reprot_num * 100 * 100;
                faultMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) report_onoff_num / reprot_num * 100 * 100;
                onoffMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) report_water_gage_num / reprot_num * 100 * 100;
                water_gageMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) report_water_level_num / reprot_num * 100 * 100;
                water_levelMap.put("precent", (Math.round(precent) / 100f));

                break;
            case "overtime":
                precent = (float) overtime_fault_num / overtime_num * 100 * 100;
                faultMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) overtime_onoff_num / overtime_num * 100 * 100;
                onoffMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) overtime_water_gage_num / overtime_num * 100 * 100;
                water_gageMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) overtime_water_level_num / overtime_num * 100 * 100;
                water_levelMap.put("precent", (Math.round(precent) / 100f));

                break;
            case "onealarm":
                precent = (float) onealarm_fault_num / onealarm_num * 100 * 100;
                faultMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) onealarm_onoff_num / onealarm_num * 100 * 100;
                onoffMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) onealarm_water_gage_num / onealarm_num * 100 * 100;
                water_gageMap.put("precent", (Math.round(precent) / 100f));

                precent = (float) onealarm_water_level_num / onealarm_num * 100 * 100;
                water_levelMap.put("precent", (Math.round(precent) / 100f));

                break;
        }

        // List order fault, on/off, water gage, water level matches the color indexes 0 to 3.
        dataList.add(faultMap);
        dataList.add(onoffMap);
        dataList.add(water_gageMap);
        dataList.add(water_levelMap);

        return dataList;
    }


}
