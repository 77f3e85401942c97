/*
 * Two static scans of a double array, one returning its largest value and one its smallest.
 */
package com.util;

public class compareTwoDouble {

	/**
	 * 比较 取最高值
	 */
	public static double compDoublemax (double[] d){
		double max = 0;
		double min = 100;
		for (int i=0;i<d.length;i++){
			if(d[i]>max){
				max = d[i];
			}
			min = Math.min(d[i], min);

		}
		return max;
	}
	public static double compDoublemin (double[] d){

		// Start values bound the results: all-negative input gives max 0, all values above 100
		// give min 100.
		double max = 0;
		double min = 100;
		for (int i=0;i<d.length;i++){
			if(d[i]>max){
				max = d[i];
			}
			min = Math.min(d[i], min);

		}
		return min;
	}
}
