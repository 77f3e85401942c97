/*
 * Sends a string to a host and port as a single UDP datagram and records each step through
 * Log2File. It also serialises any object into a byte array with Java object serialisation.
 */
package com.util;

import android.util.Log;

import com.util.log2file.Log2File;
import com.util.sp.ShareData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class ServerCommunication {
	public static void sendUdp(String strSendtoIP, int intPort, String strWantSend){
		Log2File.w("端口号:" + intPort);
		DatagramSocket client = null; 
		try {
			client = new DatagramSocket();
		} catch (SocketException e) {
			Log2File.w("socket连接异常:" + e.toString());
			e.printStackTrace();
		}
		InetAddress server = null;
		try {
			server = InetAddress.getByName(strSendtoIP);
			Log2File.w("IP地址:" + ShareData.getShareStringData("SERVER_IP"));
		} catch (UnknownHostException e) {
			Log2File.w("socket连接异常1:" + e.toString());
			e.printStackTrace();
		}
		try {
			// Turns a failed socket creation or address lookup into an IOException so that it
			// reaches the shared catch below, where it is logged and the socket is closed.
			if (client == null || server == null) {
				throw new IOException("socket or address unavailable");
			}
			// The text is encoded as GB18030, so the receiver must decode it with the same
			// charset. The whole encoding goes into one packet and is not split up.
			byte[] utfcode = strWantSend.getBytes("GB18030");
			int len = utfcode.length;
			DatagramPacket packet = new DatagramPacket(utfcode,len,server,intPort);
			client.send(packet);
			Log2File.w("发送消息成功");
			Log.i("数据包", strWantSend);
		} catch (IOException e) {
			Log2File.w("socket连接异常2:" + e.toString());
			e.printStackTrace();
		} finally {
			if (client != null) {
				client.close();
			}
		}
		// The log file is closed at the end of every call, whether or not the send succeeded.
		Log2File.close();
	}  
	
	/**
	 * <p>
	 * 把一个对象转换成字节数组
	 * </p>
	 * @param obj 需要转的数据
	 * @return 转换成的结果
	 */
	public static byte[] toByteArray(Object obj) {
		// This stays null if serialisation fails; for example, an object that does not implement
		// Serializable makes writeObject throw, and the method returns null.
		byte[] byt = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.flush();
		    // The bytes are taken after flush so that data buffered in the object stream is
		    // already in bos.
		    byt = bos.toByteArray();
		    oos.close();
		    bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return byt;
	}
}
