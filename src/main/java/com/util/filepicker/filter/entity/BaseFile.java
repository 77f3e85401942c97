package com.util.filepicker.filter.entity;

import android.os.Parcel;

//选中的文件：路径、名称、大小
public abstract class BaseFile {

    private String path;
    private String name;
    private long size;

    public BaseFile() {
    }

    protected BaseFile(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
    }

    protected void write(Parcel dest) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
