/*
 * Chooses a map zoom level that fits a set of coordinates. getScale treats the last list entry as
 * the reference point, stores it in the static jd and wd fields, and removes it from the caller's
 * list. It then measures the great-circle distance from the reference to each remaining point with
 * gps2m, sorts the distances, and maps the largest one to a level from 19 down to 11.
 */
package com.torvato.beidaihe.util;

import java.util.List;
import java.util.Map;

public class Distance {

    /**
     * Radius in metres, so gps2m returns metres.
     */
    private static final double EARTH_RADIUS = 6378137;
    private static double jd;
    private static double wd;

    /**
     * Haversine distance with each point given as latitude then longitude in degrees, rounded to
     * four decimal places.
     */
    private static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * 根据所有的经纬度算出整体缩放大小level
     * 列表最后一项为参照点，计算前会被移除
     */
    public static int getScale(List<Map<String, Double>> jwd){
        int i=0;
        // The list must not be empty, and every map needs both the jd and the wd key, otherwise
        // unboxing a missing value throws NullPointerException.
        Map<String, Double> map = jwd.get(jwd.size() - 1);
        double jd=map.get("jd");
        double wd=map.get("wd");
        Distance.jd=jd;
        Distance.wd=wd;
        // Changes the caller's list: after the call, the reference entry is gone from it.
        jwd.remove(jwd.size() - 1);
        double[] distance = new double[jwd.size()];
        for (int k = 0; k < jwd.size(); k++) {
            double jdc=jwd.get(k).get("jd");
            double wdc=jwd.get(k).get("wd");
            // wd is passed as the latitude argument and jd as the longitude, for both the
            // reference and each point.
            double dis=Distance.gps2m(wd,jd,wdc,jdc);
            distance[k] =dis;
        }
        // Ascending bubble sort, so the last element holds the greatest distance.
        for (int i1 = 0; i1 < distance.length - 1; i1++) {
            for (int i2 = 0; i2 < distance.length - 1 - i1; i2++) {
                if (distance[i2] > distance[i2 + 1]) {
                    double k = distance[i2];
                    distance[i2] = distance[i2 + 1];
                    distance[i2 + 1] = k;
                }
            }
        }
        // The farthest distance picks the level: a larger spread gives a smaller level. For
        // example, 1500 m gives 15 and 250 m gives 18; the reference alone spreads 0 m and gives 19.
        double dance=distance.length>0?distance[distance.length-1]:0;
        if(dance<=100){
            i=19;
        }else if (dance>100&&dance<=300){
            i=18;
        }else if (dance>300&&dance<=700){
            i=17;
        }else if (dance>700&&dance<=1000){
            i=16;
        }else if (dance>1000&&dance<=2000){
            i=15;
        }else if(dance>2000&&dance<=5000){
            i=14;
        }else if(dance>5000&&dance<=10000){
            i=13;
        }else if(dance>10000&&dance<=20000){
            i=12;
        }else if(dance>10000){
            i=11;
        }

        return i;
    }

}
