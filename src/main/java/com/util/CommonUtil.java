package com.util;

import android.app.AlertDialog;
import android.content.Context;

import com.torvato.form_1.entity.UserMess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

//通用工具
public class CommonUtil {

    //上传前确认（无描述）的选项
    public static String[] shuzuTF = {"确定", "取消"};

    /**
     * 接口返回的空值（null、"null"、"anyType{}"）转为空串
     */
    public static String ReturnNull(String str) {
        if (str == null || "null".equals(str) || "anyType{}".equals(str)) {
            return "";
        }
        return str;
    }

    /**
     * 巡更数据：空值转为空串，并去掉首尾空白
     */
    public static String ReturnXunGeng(String str) {
        return ReturnNull(str).trim();
    }

    /**
     * 数值字段：空值转为"0"
     */
    public static String ReturnZero(String str) {
        String s = ReturnNull(str).trim();
        return "".equals(s) ? "0" : s;
    }

    public static boolean isNull(String str) {
        return str == null || "".equals(str.trim()) || "null".equals(str);
    }

    public static boolean isNum(String str) {
        return str != null && str.matches("-?[0-9]+");
    }

    public static boolean checkNet(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    /**
     * 经纬度都为0的轨迹点视为无效点
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    public static ArrayList<HashMap<String, String>> shuzuMap() {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        for (String s : shuzuTF) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ShortName", s);
            list.add(map);
        }
        return list;
    }

    public static String dateToYMDHMS() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    //某年某月第一天 yyyy-MM-dd，month从1开始
    public static String getFirstdayofThisMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    //某年某月最后一天 yyyy-MM-dd，month从1开始
    public static String getLastdayofThisMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 删除目录下的文件，deleteThisPath为true时连目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || "".equals(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFolderFile(f.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * 在空的存储目录下写入说明文件
     */
    public static void WriteFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(dir, "readme.txt"));
            fos.write("消防应用缓存目录".getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 单位详情弹窗
     */
    public static void onCreateDialogMes(Context context, ArrayList<UserMess> list, String rptype, String unitName) {
        StringBuilder sb = new StringBuilder();
        if (list == null || list.size() == 0) {
            sb.append("暂无数据");
        } else {
            for (UserMess mess : list) {
                sb.append("单位名称：").append(ReturnNull(mess.getCompany_Name())).append("\n")
                        .append("点位数：").append(ReturnNull(mess.getDws())).append("\n")
                        .append("设备数：").append(ReturnNull(mess.getSbs())).append("\n")
                        .append("探测器数：").append(ReturnNull(mess.getTcqs())).append("\n")
                        .append("联系人：").append(ReturnNull(mess.getLxr())).append("\n")
                        .append("联系电话：").append(ReturnNull(mess.getLxdh())).append("\n");
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(unitName)
                .setMessage(sb.toString())
                .setPositiveButton("确定", null)
                .show();
    }
}
