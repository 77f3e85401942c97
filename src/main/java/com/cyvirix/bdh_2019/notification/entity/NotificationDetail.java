package com.cyvirix.bdh_2019.notification.entity;

import java.util.List;

/**
 * A notification's title, content and attached images (ilist) and files (flist).
 */
public class NotificationDetail {
    private String title;
    private String content;
    private List<Notification_image> ilist;
    private List<Notification_file> flist;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Notification_image> getIlist() {
        return ilist;
    }

    public void setIlist(List<Notification_image> ilist) {
        this.ilist = ilist;
    }

    public List<Notification_file> getFlist() {
        return flist;
    }

    public void setFlist(List<Notification_file> flist) {
        this.flist = flist;
    }

    public static class Notification_image {
        private String image_path;

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }
    }

    public static class Notification_file {
        private String file_name;
        private String file_path;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }
    }
}
