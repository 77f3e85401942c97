/*
 * Reads and writes an NfcV tag's memory blocks by sending request frames through transceive; each
 * frame is two header bytes, then the tag's own ID in bytes 2 to 9. The constructor reads the ID
 * and queries the chip information at once. It stores a block index from that reply, which
 * readBlocks uses to bound its loop. decode turns hex text back into a UTF-8 string.
 */
package com.torvato.patrol;

import android.nfc.tech.NfcV;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class NfcVUtil {
    private NfcV mNfcV;
    private byte[] ID;
    private int blockNumber;

    public NfcVUtil(NfcV nfcv) throws IOException {
        mNfcV = nfcv;
        ID = mNfcV.getTag().getId();
        // 逆序副本，未被使用
        byte[] nID = new byte[ID.length];
        int p = 0;
        for (int i = ID.length - 1; i >= 0; i--) {
            nID[p] = ID[i];
            p++;
        }
        getInfoRmation();
    }

    /**
     * NFc芯片基本信息
     *
     * @return 未处理的原始数据
     */
    private byte[] getInfoRmation() throws IOException {
        byte[] input = new byte[2 + 8];
        input[0] = 0x22;
        input[1] = 0x2B;
        System.arraycopy(ID, 0, input, 2, ID.length);
        byte[] infoRmation = mNfcV.transceive(input);
        // Byte 12 of the reply is kept as the highest block index, and callers add one to get a
        // count; a reply of 12 bytes or fewer leaves it at 0, meaning one block.
        if (infoRmation.length > 12)
            blockNumber = infoRmation[12];
        return infoRmation;
    }

    public int getBlockNumber() {
        return blockNumber + 1;
    }

    /**
     * 读取一块数据
     *
     * @param blockIndex 需要读取的块在序号
     * @return 返回当前块的数据
     * @throws IOException 异常
     */
    private byte[] readOneBlock(int blockIndex) throws IOException {
        byte[] input = new byte[2 + 8 + 1];
        input[0] = 0x22;
        input[1] = 0x20;
        System.arraycopy(ID, 0, input, 2, ID.length);
        input[10] = (byte) blockIndex;
        byte[] body = mNfcV.transceive(input);
        // A first reply byte of 0 marks success and is dropped so only block data is returned; any
        // other status yields null.
        if (body != null && body.length > 0 && body[0] == 0) {
            byte[] realData = new byte[(int) (body.length - 1)];
            System.arraycopy(body, 1, realData, 0, body.length - 1);
            return realData;
        } else
            return null;

    }

    /**
     * 批量都去多个块
     *
     * @param start  开始读取的块在序号
     * @param length 读取到的块序号上限（不含）
     * @return 字符数据
     * @throws IOException 异常
     */
    public String readBlocks(int start, int length) throws IOException {
        // length is an exclusive upper index, so it is capped at the last block plus one: with a
        // stored index of 27, a request up to 40 reads blocks 0 to 27.
        if (length > blockNumber + 1) {
            length = blockNumber + 1;
        }
        byte[] buffer = new byte[4 * 28];
        int l = 0;
        for (int i = start; i < length; i++) {
            byte[] block = readOneBlock(i);
            // Blocks that fail to read are skipped rather than ending the loop, and copying stops
            // once the 112-byte buffer is full.
            if (block != null && block.length > 0) {
                int n = Math.min(block.length, buffer.length - l);
                if (n <= 0) {
                    break;
                }
                System.arraycopy(block, 0, buffer, l, n);
                l += n;
            }
        }
        // Unfilled buffer bytes stay zero and decode as NUL characters, which trim removes.
        String data = new String(buffer, "UTF-8");
        return data.trim();
    }

    /**
     * 写入一块数据
     *
     * @param blockIndex 需要写入的数据块序号
     * @param data       需要写入的数据
     * @return 是否写入成功
     * @throws IOException 异常
     */
    public boolean writeBlock(int blockIndex, byte[] data) throws IOException {
        byte[] input = new byte[2 + 8 + 1 + 4];
        input[0] = 0x22;
        input[1] = 0x21;
        System.arraycopy(ID, 0, input, 2, ID.length);
        input[10] = (byte) blockIndex;
        // data may hold at most four bytes; shorter data leaves the remaining slots zero, and
        // longer data makes arraycopy throw.
        System.arraycopy(data, 0, input, 11, data.length);
        Log.i("RFID射频卡", new String(data, "UTF-8"));
        byte[] body = mNfcV.transceive(input);
        return body[0] == 0;
    }

    //16进制字符串--->字符串
    public String decode(String str) throws UnsupportedEncodingException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        String mString = "0123456789ABCDEF";

        for (int i = 0; i < str.length(); i += 2) {
            // Each pair of uppercase hex digits becomes one byte, so "4142" yields 0x41 and 0x42,
            // decoded as "AB"; an odd-length string throws at charAt(i + 1).
            baos.write((mString.indexOf(str.charAt(i)) << 4 | mString.indexOf(str.charAt(i + 1))));
        }
        return new String(baos.toByteArray(), "UTF-8");
    }

}
