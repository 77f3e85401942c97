package com.util.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

//选中的视频文件
public class VideoFile extends BaseFile implements Parcelable {

    public VideoFile() {
    }

    protected VideoFile(Parcel in) {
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

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
