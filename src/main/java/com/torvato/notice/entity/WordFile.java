package com.torvato.notice.entity;

import java.io.Serializable;

/**
 * 选中的附件文件
 */
public class WordFile implements Serializable {
    private String filename;
    private String filepath;
    private boolean ischecked;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
