package com.cyvirix.bdh_2019.notification.entity;

import java.util.List;

public class NotificationImageData extends NotificationData {
    private List<String> path_list;

    public NotificationImageData() {
        setItem_type(3);
    }

    public List<String> getPath_list() {
        return path_list;
    }

    public void setPath_list(List<String> path_list) {
        this.path_list = path_list;
    }
}
