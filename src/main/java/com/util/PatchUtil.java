package com.util;

import android.content.Context;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

//增量更新：用bsdiff补丁和已安装的apk合成新apk
public class PatchUtil {

    /**
     * @param newApkPath 合成的新apk路径
     * @param patchPath  补丁文件路径
     * @return 合成成功返回true
     */
    public static boolean make(Context context, String newApkPath, String patchPath) {
        try {
            byte[] oldBytes = readAll(new File(context.getApplicationInfo().sourceDir));
            byte[] patch = readAll(new File(patchPath));
            byte[] newBytes = patch(oldBytes, patch);
            FileOutputStream fos = new FileOutputStream(newApkPath);
            try {
                fos.write(newBytes);
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            new File(newApkPath).delete();
            return false;
        }
    }

    /**
     * 按BSDIFF40格式应用补丁
     */
    static byte[] patch(byte[] old, byte[] patch) throws IOException {
        if (patch.length < 32 || !"BSDIFF40".equals(new String(patch, 0, 8, "US-ASCII"))) {
            throw new IOException("补丁格式错误");
        }
        long ctrlLen = offtin(patch, 8);
        long diffLen = offtin(patch, 16);
        long newSize = offtin(patch, 24);
        if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patch.length) {
            throw new IOException("补丁格式错误");
        }
        DataInputStream ctrl = new DataInputStream(bz(patch, 32, (int) ctrlLen));
        DataInputStream diff = new DataInputStream(bz(patch, 32 + (int) ctrlLen, (int) diffLen));
        int extraStart = 32 + (int) ctrlLen + (int) diffLen;
        DataInputStream extra = new DataInputStream(bz(patch, extraStart, patch.length - extraStart));

        byte[] out = new byte[(int) newSize];
        byte[] buf = new byte[8];
        int newPos = 0, oldPos = 0;
        while (newPos < newSize) {
            long[] c = new long[3];
            for (int i = 0; i < 3; i++) {
                ctrl.readFully(buf);
                c[i] = offtin(buf, 0);
            }
            if (c[0] < 0 || c[1] < 0 || newPos + c[0] + c[1] > newSize) {
                throw new IOException("补丁数据错误");
            }
            diff.readFully(out, newPos, (int) c[0]);
            for (int i = 0; i < c[0]; i++) {
                if (oldPos + i >= 0 && oldPos + i < old.length) {
                    out[newPos + i] += old[oldPos + i];
                }
            }
            newPos += c[0];
            oldPos += c[0];
            extra.readFully(out, newPos, (int) c[1]);
            newPos += c[1];
            oldPos += c[2];
        }
        return out;
    }

    //8字节小端，最高位为符号位
    private static long offtin(byte[] b, int off) {
        long y = b[off + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = y * 256 + (b[off + i] & 0xFF);
        }
        return (b[off + 7] & 0x80) != 0 ? -y : y;
    }

    private static InputStream bz(byte[] data, int off, int len) throws IOException {
        return new BZip2CompressorInputStream(new ByteArrayInputStream(data, off, len));
    }

    private static byte[] readAll(File f) throws IOException {
        byte[] data = new byte[(int) f.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(f));
        try {
            in.readFully(data);
        } finally {
            in.close();
        }
        return data;
    }
}
