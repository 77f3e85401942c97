package com.util.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

//选中的文档文件
public class NormalFile extends BaseFile implements Parcelable {

    public NormalFile() {
    }

    protected NormalFile(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
