package com.util.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

//选中的图片文件
public class ImageFile extends BaseFile implements Parcelable {

    public ImageFile() {
    }

    protected ImageFile(Parcel in) {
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

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
