package com.util.picdown;

import com.torvato.main.entity.Cfs119Class;

//退出应用
public class QuitDialog {

    public static void exitApp_nomal() {
        Cfs119Class.exitApp_nomal();
    }
}
