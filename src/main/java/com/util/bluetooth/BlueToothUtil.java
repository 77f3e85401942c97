/*
 * Keeps one shared object that scans for a nearby Bluetooth NFC reader, connects to it, and reads
 * or writes NDEF text on an Ntag21x card placed on it. Outcomes go back as messages to whichever
 * Handler was last set, with the constants below as their what codes. The library callbacks do no
 * screen work of their own: they post messages, print to the log or do nothing. The scan callback
 * and the connect thread share mNearestBle and lastRssi to pick the matching reader with the
 * strongest signal.
 */
package com.util.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dk.bleNfc.DeviceManager;
import com.dk.bleNfc.DeviceManagerCallback;
import com.dk.bleNfc.Scanner;
import com.dk.bleNfc.ScannerCallback;
import com.dk.bleNfc.card.Ntag21x;
import com.util.ComApplicaUtil;
import com.quavazo.struct.publicClass;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang3.StringUtils;

public class BlueToothUtil {
    /**
     * Single instance, created lazily by getInstance.
     */
    private static BlueToothUtil util=null;
    private android.content.Context context;
    private Scanner mScanner;    //蓝牙搜索
    /**
     * Strongest matching reader seen in the current scan; reset to null when a scan starts and
     * polled by the connect thread.
     */
    private BluetoothDevice mNearestBle;
    /**
     * Signal strength of mNearestBle in dBm, reset to -100 with each scan; the first match
     * replaces it unconditionally.
     */
    private int lastRssi;
    private DeviceManager deviceManager;
    private Handler handler;

    /**
     * What codes of the messages posted to handler, one per connect, disconnect, read or write
     * outcome.
     */
    private final static int CONNTECT_SUCCESS = 0;
    private final static int CONNTECT_ERROR = 1;
    private final static int CONNTECT_AGAIN = 2;
    private final static int READ_SUCCESS = 3;
    private final static int READ_ERROR = 4;
    private final static int WRITE_SUCCESS = 5;
    private final static int WRITE_ERROR = 6;

    private Context  mContext;

    private BlueToothUtil(Context context){
        this.lastRssi=-100;
        this.context=context;
        mScanner = new Scanner(context, scannerCallback);
        deviceManager=new DeviceManager(context);
        deviceManager.setCallBack(deviceManagerCallback);
    }

    /**
     * Builds the instance on first call with the context from publicClass; later calls return that
     * same object, so every caller shares one handler and one device link.
     */
    public static BlueToothUtil getInstance(){
        if(util==null){
            util=new BlueToothUtil(publicClass.getContext());
        }
        return util;
    }


    /**
     * Must be set before connect() or any device callback runs, since they post to handler
     * directly.
     */
    public void setHandler(Handler mHandler){
        this.handler=mHandler;
    }

    public Handler getHandler(){
        return handler;
    }

    /**
     * Called when a screen that set mHandler is destroyed. The singleton outlives it, so a reader
     * that still reports to mHandler gets a handler that holds no screen; one that another screen
     * has taken over since keeps that screen's handler.
     */
    public void releaseHandler(Handler mHandler){
        if (handler == mHandler) {
            handler = new Handler();
        }
    }

    public boolean isConnecting(){
        return deviceManager.isConnection();
    }

    /**
     * Acts as a toggle: after posting what 10, a connected reader is disconnected, otherwise one
     * scan starts unless a scan is already running.
     */
    public void connect(){
        handler.sendEmptyMessage(10);
        if(deviceManager.isConnection()){
            deviceManager.requestDisConnectDevice();
        }else{
            if(!mScanner.isScanning()){
                mScanner.startScan(0);          //开始扫描
                mNearestBle = null;
                lastRssi = -100;

                // Polls up to 5000 one-millisecond sleeps, so at least about five seconds, until a
                // reader is found or the scan stops, then waits 500 ms more so stronger readers
                // can replace the first match. Example: a first match at 1.2 s ends the loop,
                // matches seen during the extra 500 ms still compete on RSSI, and the best is
                // connected.
                new Thread(() -> {
                    for(int i=0;i<5000;i++){
                        if(mNearestBle!=null){
                            break;
                        }
                        if(mScanner.isScanning()==false){
                            break;
                        }
                        try{
                            Thread.sleep(1);
                        }catch(InterruptedException e){
                            break;
                        }
                    }
                    try{
                        Thread.sleep(500);
                    }catch(InterruptedException e){
                        e.printStackTrace();
                    }

                    mScanner.stopScan();

                    if(mNearestBle!=null) {
                        mScanner.stopScan();
                        //连接设备
                        deviceManager.requestConnectBleDevice(mNearestBle.getAddress());
                    }
                }).start();
            }
        }
    }

    public void disConnect(){
        if(deviceManager.isConnection()){
            deviceManager.requestDisConnectDevice();
        }
    }

    /**
     * Writes text to the card as an NDEF text record; without a connection it shows a toast and
     * posts no message.
     */
    public void write(String text){
        if(!deviceManager.isConnection()){
            Toast.makeText(context,"设备未连接，请先连接设备！",Toast.LENGTH_SHORT).show();
            return;
        }

        // The callback nulls mOnReceiveRfnSearchCardListener before anything else, treating itself
        // as a one-shot listener.
        deviceManager.requestRfmSearchCard((byte) 0, (isSuccess, cardType, cardUid, cardAts) -> {
            deviceManager.mOnReceiveRfnSearchCardListener =null;

            if(!isSuccess){
                ComApplicaUtil.show("未找到卡片！");
                return;
            }
            // Only card type 6 is handled, as an Ntag21x; other types get no message.
            if(cardType==6){
                Ntag21x ntag21x = (Ntag21x) deviceManager.getCard();
                String ndefText = text;
                text.getBytes();
                ntag21x.NdefTextWrite(ndefText, result -> {
                    // A null result means success; otherwise the result object travels in obj with
                    // WRITE_ERROR.
                    if(result==null) {
                        handler.sendEmptyMessage(WRITE_SUCCESS);
                    } else {
                        Message message = new Message();
                        message.obj = result;
                        message.what=WRITE_ERROR;
                        handler.sendMessage(message);
                    }
                });
            }

        });

    }

    /**
     * Searches for a card the same way as write() and posts its stored bytes as a trimmed string
     * with READ_SUCCESS.
     */
    public void read(){
        deviceManager.requestRfmSearchCard((byte) 0, (isSuccess, cardType, cardUid, cardAts) -> {
            deviceManager.mOnReceiveRfnSearchCardListener =null;
            if(!isSuccess) {
                ComApplicaUtil.show("未找到卡片！请将卡片放到蓝牙读头都卡区再点击读取数据按键");
                return;
            }
            if(cardType==6){
                Ntag21x ntag21x = (Ntag21x) deviceManager.getCard();
                if(ntag21x!=null){
                    // Reads with the fixed arguments 7 and 39; the bytes arrive in readData.
                    ntag21x.longRead((byte) 7,(byte) 39, (isReadSuccess, readData) -> {
                        //Ntag21x读取LongNdef数据回调
                        if(isReadSuccess){
                            try {
                                // Decodes as UTF-8 and trims; if the text contains the marker
                                // "ain", only what follows its first occurrence is kept, so
                                // "xxainABC" becomes "ABC".
                                String cardData=(new String(readData,"UTF-8")).trim();
                                if(cardData.contains("ain")){
                                    cardData= StringUtils.substringAfter(cardData,"ain");
                                }

                                Message  messge=new Message();
                                messge.obj=cardData;
                                messge.what=READ_SUCCESS;
                                handler.sendMessage(messge);
                                //读取完成后关闭NFC
                                ntag21x.close(null);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                // READ_ERROR is posted only when UTF-8 decoding throws; a read
                                // reported as failed posts nothing.
                                handler.sendEmptyMessage(READ_ERROR);
                            }
                        }
                    });
                }

            }
        });
    }


    //扫描回调
    private ScannerCallback scannerCallback=new ScannerCallback() {
        // Keeps the strongest device whose name contains either of two fixed substrings; unnamed
        // devices are skipped. Example: matches at -70, -60 and -80 leave the -60 device in
        // mNearestBle.
        @Override
        public void onReceiveScanDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
            super.onReceiveScanDevice(device, rssi, scanRecord);
            if(device.getName()==null){
                return;
            }else{
                if(device.getName().contains("UNISMES")||device.getName().contains("BLE_NFC")){
                    if(mNearestBle!=null){
                        if(rssi>lastRssi){              //选取信号最好的蓝牙信号
                            mNearestBle = device;
                            lastRssi = rssi;
                        }
                    }else{
                        mNearestBle = device;
                        lastRssi = rssi;
                    }
                }
            }


        }

        @Override
        public void onScanDeviceStopped() {
            super.onScanDeviceStopped();
        }

    };

    //设备管理回调
    private DeviceManagerCallback deviceManagerCallback=new DeviceManagerCallback() {
        // Turns the connect outcome into CONNTECT_SUCCESS or CONNTECT_ERROR on handler.
        @Override
        public void onReceiveConnectBtDevice(boolean blnIsConnectSuc) {
            super.onReceiveConnectBtDevice(blnIsConnectSuc);
            if(blnIsConnectSuc) {
                handler.sendEmptyMessage(CONNTECT_SUCCESS);
            } else {
                handler.sendEmptyMessage(CONNTECT_ERROR);
            }
        }
        // Every disconnect report, successful or not, posts CONNTECT_AGAIN.
        @Override
        public void onReceiveDisConnectDevice(boolean blnIsDisConnectSuc) {
            super.onReceiveDisConnectDevice(blnIsDisConnectSuc);
            handler.sendEmptyMessage(CONNTECT_AGAIN);
        }
        @Override
        public void onReceiveConnectionStatus(boolean blnIsConnection) {
            super.onReceiveConnectionStatus(blnIsConnection);
            System.out.println("Activity设备链接状态回调");

        }

        @Override
        public void onReceiveInitCiphy(boolean isSuccess) {
            super.onReceiveInitCiphy(isSuccess);
        }

        @Override
        public void onReceiveDeviceAuth(byte[] authData) {
            super.onReceiveDeviceAuth(authData);
        }

        // Logs the card's UID and ATS as lowercase two-digit hex, so bytes 0x04, 0xA1 print as
        // "04a1"; failed searches log nothing.
        @Override
        public void onReceiveRfnSearchCard(boolean blnIsSus, int cardType, byte[] cardUid, byte[] cardAts) {
            super.onReceiveRfnSearchCard(blnIsSus, cardType, cardUid, cardAts);
            if(!blnIsSus) {
                return;
            }


            StringBuilder sb = new StringBuilder();
            for(byte b:cardUid) {
                sb.append(String.format("%02x", b));
            }

            StringBuilder atsSb = new StringBuilder();
            for(byte b:cardAts) {
                atsSb.append(String.format("%02x", b));
            }
            System.out.println("Activity接收到激活卡片回调：UID->"+sb.toString()+" ATS->"+atsSb.toString());
        }

        //接收APDU回调
        @Override
        public void onReceiveRfmSentApduCmd(byte[] data) {
            super.onReceiveRfmSentApduCmd(data);

            // Logs the APDU response in the same hex format.
            StringBuilder sb = new StringBuilder();
            for(byte b:data) {
                sb.append(String.format("%02x", b));
            }
            System.out.println("Activity接收到APDU回调："+sb.toString());
        }

        @Override
        public void onReceiveRfmClose(boolean blnIsCloseSuc) {
            super.onReceiveRfmClose(blnIsCloseSuc);
        }


    };



}
