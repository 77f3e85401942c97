/*
 * Holds network endpoint settings as plain strings, with one getter and one setter per field and
 * no parsing or validation.
 */
package com.quavazo.struct.xxhz;

public class WebInfo {

	private String thirdIP;
	/**
	 * Ports are Strings, so no numeric range is enforced, and a caller must convert them before
	 * use.
	 */
	private String thirdProt;
    private String serverIP;
	private String serverProt;
	private String tomcat_ip;
	private String tomcat_port;
	/**
	 * A single field holds both address and port, unlike the split pairs above, and nothing here
	 * splits or checks it.
	 */
	private String webservice_ip_port;
	public String getThirdIP() {
		return thirdIP;
	}
	public void setThirdIP(String thirdIP) {
		this.thirdIP = thirdIP;
	}
	public String getThirdProt() {
		return thirdProt;
	}
	public void setThirdProt(String thirdProt) {
		this.thirdProt = thirdProt;
	}
	public String getServerIP() {
		return serverIP;
	}
	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}
	public String getServerProt() {
		return serverProt;
	}
	public void setServerProt(String serverProt) {
		this.serverProt = serverProt;
	}
	public String getWebservice_ip_port() {
		return webservice_ip_port;
	}
	public void setWebservice_ip_port(String webservice_ip_port) {
		this.webservice_ip_port = webservice_ip_port;
	}
	public String getTomcat_ip() {
		return tomcat_ip;
	}
	public void setTomcat_ip(String tomcat_ip) {
		this.tomcat_ip = tomcat_ip;
	}
	public String getTomcat_port() {
		return tomcat_port;
	}
	public void setTomcat_port(String tomcat_port) {
		this.tomcat_port = tomcat_port;
	}
}
