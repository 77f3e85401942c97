/*
 * Holds one history sample of a monitor channel as text: host and channel numbers, a time string
 * rq and a value string val. The line-chart screen parses rq and val to build its series.
 */
package com.torvato.current.entity;

public class MoniliangClass {
	private String MonitorID; //char	监控主机编号
	private String ChannelID; //char	通道编号
	private String rq; // dateTime  时间
	private String val; 	// float 监控值

	public String getMonitorID() {
		return MonitorID;
	}

	public void setMonitorID(String monitorID) {
		MonitorID = monitorID;
	}

	public String getChannelID() {
		return ChannelID;
	}

	public void setChannelID(String channelID) {
		ChannelID = channelID;
	}

	public String getRq() {
		return rq;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

}
