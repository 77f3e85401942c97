package com.cyvirix.bdh_2019.notification.entity;

import java.util.List;
import java.util.Map;

public class NotificationFileData extends NotificationData {
    private List<Map<String,String>> files;

    public NotificationFileData() {
        setItem_type(4);
    }

    public List<Map<String,String>> getFiles() {
        return files;
    }

    public void setFiles(List<Map<String,String>> files) {
        this.files = files;
    }
}
