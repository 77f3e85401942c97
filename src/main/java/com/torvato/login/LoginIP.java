/*
 * Holds mutable static push-channel settings and server and third host/port values, which default
 * to empty and zero.
 */
package com.torvato.login;

public class LoginIP {
    public static String PUSH_CHANNEL_ID = "1";
    public static String PUSH_CHANNEL_NAME = "main";
    public static String server_ip = "";
    public static String third_ip = "";
    public static int server_port = 0;
    public static int third_port = 0;
}
