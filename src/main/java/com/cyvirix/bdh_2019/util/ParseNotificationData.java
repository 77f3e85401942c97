/*
 * Flattens a notification's detail record and its list entry into an ordered list of typed
 * NotificationData items for display. The order is title, date with read count, content, optional
 * image paths, optional files, then a closing marker. The date and read count come from the
 * Notification, not the NotificationDetail, so the caller must pass the matching list entry
 * alongside the detail.
 */
package com.cyvirix.bdh_2019.util;

import com.cyvirix.bdh_2019.notification.entity.Notification;
import com.cyvirix.bdh_2019.notification.entity.NotificationContent;
import com.cyvirix.bdh_2019.notification.entity.NotificationData;
import com.cyvirix.bdh_2019.notification.entity.NotificationDetail;
import com.cyvirix.bdh_2019.notification.entity.NotificationEnd;
import com.cyvirix.bdh_2019.notification.entity.NotificationFileData;
import com.cyvirix.bdh_2019.notification.entity.NotificationImageData;
import com.cyvirix.bdh_2019.notification.entity.NotificationReadInfo;
import com.cyvirix.bdh_2019.notification.entity.NotificationTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseNotificationData {
    /**
     * Returns four to six items in fixed order. For example, a detail with two images and no files
     * gives title, read info, content, one image item holding both paths, and the end item.
     */
    public static List<NotificationData> parseData(NotificationDetail detail, Notification notification) {
        List<NotificationData> dataList = new ArrayList<>();
        NotificationTitle notificationTitle = new NotificationTitle();
        notificationTitle.setTitle(detail.getTitle());
        dataList.add(notificationTitle);
        NotificationReadInfo notificationReadInfo = new NotificationReadInfo();
        notificationReadInfo.setDate(notification.getDate());
        // Concatenating with an empty string turns the read count into a String for the setter.
        notificationReadInfo.setRead_num(notification.getRead_num() + "");
        dataList.add(notificationReadInfo);
        NotificationContent notificationContent = new NotificationContent();
        notificationContent.setContent(detail.getContent());
        dataList.add(notificationContent);
        // All images go into a single item, which is skipped entirely when the list is null or
        // empty, so no empty gallery is added.
        if (detail.getIlist() != null && detail.getIlist().size() > 0) {
            List<String> path_list = new ArrayList<>();
            for (NotificationDetail.Notification_image image : detail.getIlist()) {
                path_list.add(image.getImage_path());
            }
            NotificationImageData notificationImageData = new NotificationImageData();
            notificationImageData.setPath_list(path_list);
            dataList.add(notificationImageData);
        }
        if (detail.getFlist() != null && detail.getFlist().size() > 0) {
            List<Map<String,String>> filePath_list = new ArrayList<>();
            for (NotificationDetail.Notification_file file : detail.getFlist()) {
                // Each file becomes its own map keyed "name" and "path"; readers of
                // NotificationFileData must use these exact keys.
                Map<String, String> file_path = new HashMap<>();
                file_path.put("name", file.getFile_name());
                file_path.put("path", file.getFile_path());
                filePath_list.add(file_path);
            }
            NotificationFileData notificationFileData = new NotificationFileData();
            notificationFileData.setFiles(filePath_list);
            dataList.add(notificationFileData);
        }
        // The end item is appended last no matter which optional sections came before it.
        NotificationEnd notificationEnd = new NotificationEnd();
        notificationEnd.setDesc("本通知已结束");
        dataList.add(notificationEnd);
        return dataList;
    }
}
