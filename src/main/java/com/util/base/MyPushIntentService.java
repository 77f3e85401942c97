/*
 * Receives push messages and turns each into a system notification. The message body is parsed as
 * JSON, its xtmc extra is saved to ShareData, and the title picks the sound, icon and alarm type,
 * which is also saved. The incoming intent is then pointed at the alarm screen or the repair
 * screen and wrapped in a PendingIntent as the notification's tap action. All messages share one
 * notification id, so each new push replaces the previous notification.
 */
package com.util.base;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.torvato.login.LoginIP;
import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MyPushIntentService extends UmengMessageService {

    /**
     * 通知ID
     */
    private int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    private Notification mNotification;

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // The body holds the message JSON. Malformed JSON is caught at the end and no
            // notification is shown.
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            // Stored only when non-empty. It is passed on as sn to the alarm screen, or as task_id
            // to the repair screen.
            String sn=msg.extra.get("xtmc");
            if(sn!=null&&!"".equals(sn)){
                ShareData.setShareStringData("sn",sn);
            }
            Uri soundUri;
            String typeAlarm="";
            int ICON_ID = R.drawable.fire_extinguishing_icon;
            // Titles with no case get the default fault sound and the type "level". A null title
            // would throw NullPointerException in this String switch.
            switch (msg.title) {
                case "火警提醒": {
                    // The resource URI hard-codes the package com.quavazo.main; it must equal the
                    // app's package for the sound to resolve.
                    soundUri = Uri.parse("android.resource://com.quavazo.main/" + R.raw.station_remind);
                    ICON_ID = R.drawable.fire_icon;
                    typeAlarm="tmp";
                    break;
                }
                case "真实火警": {
                    soundUri = Uri.parse("android.resource://com.quavazo.main/" + R.raw.station_remind);
                    ICON_ID = R.drawable.fire_icon;
                    typeAlarm="true";
                    break;
                }
                case "故障提醒": {
                    soundUri = Uri.parse("android.resource://com.quavazo.main/" + R.raw.gz_alarm);
                    ICON_ID = R.drawable.fire_alarm_icon;
                    typeAlarm="fault_tmp";
                    break;
                }
                case "欠压告警": {
                    soundUri = Uri.parse("android.resource://com.quavazo.main/" + R.raw.gz_alarm);
                    ICON_ID = R.drawable.fire_extinguishing_icon;
                    typeAlarm="tmp";
                    break;
                }
                case "燃气泄漏": {
                    soundUri = Uri.parse("android.resource://com.quavazo.main/" + R.raw.gz_alarm);
                    ICON_ID = R.drawable.independen_smoke_icon;
                    typeAlarm="tmp";
                    break;
                }
                case "液位告警": {
                    soundUri = Uri.parse("android.resource://com.quavazo.main/" + R.raw.gz_alarm);
                    ICON_ID = R.drawable.fire_extinguishing_icon;
                    typeAlarm="tmp";
                    break;
                }
                case "维保超时督促":
                case "维修任务": {
                    soundUri = Uri.parse("android.resource://com.quavazo.main/" + R.raw.weixiupatrolpush);
                    ICON_ID = R.drawable.fire_patrol_home_icon;
                    typeAlarm="wb";
                    break;
                }
                default: {
                    soundUri = Uri.parse("android.resource://com.quavazo.main/" + R.raw.gz_alarm);
                    ICON_ID = R.drawable.fire_extinguishing_icon;
                    typeAlarm="level";
                    break;
                }
            }
            // Every branch of the switch assigns a non-empty type, so this always saves it.
            if(!typeAlarm.equals("")){
                ShareData.setShareStringData("alarm_type",typeAlarm);
            }
            // Only the two titles that map to "wb" open RepairActivity; every other title opens
            // NewAlarmInfoActivity and sets the ALARM flags.
            if(!"wb".equals(typeAlarm)){
                // Refers to the incoming intent object itself, so the flags, class and extras set
                // here end up in the PendingIntent below.
                Intent extraIntent = intent;
                extraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                extraIntent.setClass(context, NewAlarmInfoActivity.class)
                        .putExtra("sn", sn);
                ShareData.setShareStringData("ALARM","true");
                ShareData.setShareStringData("ALARM_ACTION","QUERY");
            }else{
                Intent extraIntent = intent;
                extraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                extraIntent.setClass(context, RepairActivity.class)
                        .putExtra("task_id", sn);
            }
            intent.putExtra("from_mainservice", true);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its
            // extras with those of the latest message.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The channel must exist on Android 8 and later, or the notification is not shown.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), LoginIP.PUSH_CHANNEL_ID);

            // Both branches set the same icon, text, sound, vibration, priority, light and tap
            // intent. The vibration pattern waits 0 ms, vibrates 300 ms, pauses 500 ms and
            // vibrates 700 ms.
            if (isForeground(context)) {
                builder.setSmallIcon(ICON_ID)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text)
                        .setSound(soundUri)
                        .setVibrate(new long[]{0, 300, 500, 700})//增加震动
                        .setPriority(Notification.PRIORITY_MAX)//增加悬浮事件
                        .setLights(Color.BLUE, 300, 0)//增加亮灯
                        .setContentIntent(pendingIntent);//增加点击事件

            } else {
                builder.setSmallIcon(ICON_ID)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text)
                        .setSound(soundUri)
                        .setVibrate(new long[]{0, 300, 500, 700})//增加震动
                        .setPriority(Notification.PRIORITY_MAX)//增加悬浮事件
                        .setLights(Color.BLUE, 300, 0)//增加亮灯
                        .setContentIntent(pendingIntent);//增加点击事件

            }
            mNotification = builder.build();
            // 消除点击通知后，系统状态栏中可清除的情况：点击后，消息通知为自动取消。
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            // 设置通知
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // activity前后台判断
    private boolean isForeground(Context context) {
        if (context != null) {
            // Looks only at the topmost running task. It returns true only when that task's top
            // activity belongs to this app's package, and false for a null context or no tasks.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty()) {
                return false;
            }
            ComponentName cn = tasks.get(0).topActivity;
            String currentPackageName = cn.getPackageName();
            if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
