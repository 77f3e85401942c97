package com.util.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

//选中的音频文件
public class AudioFile extends BaseFile implements Parcelable {

    public AudioFile() {
    }

    protected AudioFile(Parcel in) {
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

    public static final Creator<AudioFile> CREATOR = new Creator<AudioFile>() {
        @Override
        public AudioFile createFromParcel(Parcel in) {
            return new AudioFile(in);
        }

        @Override
        public AudioFile[] newArray(int size) {
            return new AudioFile[size];
        }
    };
}
