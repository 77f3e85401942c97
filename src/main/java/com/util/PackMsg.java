package com.util;

//报警消息包
public class PackMsg {
}
