package com.torvato.census.entity;

import java.io.Serializable;

public class G_Pic implements Serializable {
    private String picname;
    private String picfilename;

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getPicfilename() {
        return picfilename;
    }

    public void setPicfilename(String picfilename) {
        this.picfilename = picfilename;
    }
}
