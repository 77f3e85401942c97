package com.util.record;

/**
 * 一段录音：文件路径和时长（秒）。
 */
public class Recorder {

    private float time;
    private String filePathString;

    public Recorder(String filePathString, float time) {
        this.filePathString = filePathString;
        this.time = time;
    }

    public float getTime() {
        return time;
    }

    public String getFilePathString() {
        return filePathString;
    }
}
