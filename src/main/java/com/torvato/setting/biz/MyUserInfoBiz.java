/*
 * Implements the profile contract by calling the settings web service with the server address,
 * account and password held by the Cfs119Class singleton. getUserInfo fetches the profile XML,
 * then parses it into a UserInfo in a second step chained with flatMap, so a parse failure reaches
 * the subscriber as onError. uploadUserInfo chooses between a photo upload and a single-field
 * change by the map's "type" entry. When the service answers "true", it fetches the profile again
 * and emits that XML.
 */
package com.torvato.setting.biz;

import com.torvato.datahandling.analyse.Analyse_SettingXml;
import com.torvato.datahandling.request.method.service_setting;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.entity.UserInfo;

import java.util.Map;

import rx.Observable;

public class MyUserInfoBiz implements IGetUserInfoBiz {
    private Cfs119Class app;

    public MyUserInfoBiz(){
        app=Cfs119Class.getInstance();
    }

    //调service取用户资料Xml
    @Override
    public Observable<UserInfo> getUserInfo() {

        return Observable.create((Observable.OnSubscribe<String>) subscriber ->
                subscriber.onNext(new service_setting(app.getComm_ip()).getPersonalProfile(app.getUi_userAccount(),app.getUi_userPwd()))
        ).flatMap(xmlString -> Observable.create((Observable.OnSubscribe<UserInfo>) subscriber -> {
            try {
                 subscriber.onNext(Analyse_SettingXml.read_offline_xml(xmlString));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }));
    }

    @Override
    public Observable<String> uploadUserInfo(Map<String, String> keyAndValue) {

        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {

            String s="false";//上传失败时为"false"，成功时为最新用户资料
            // The map must hold "type"; "image" also needs "photoString", and "text" needs
            // "sqlkey" and "sqlValue".
            if(keyAndValue.get("type").equals("image")){
                String is_photo= new service_setting(app.getComm_ip()).uploadPersonalPhoto(app.getUi_userAccount(),
                        app.getUi_userPwd(), keyAndValue.get("photoString"));
                if(is_photo.equals("true"))
                   s= new service_setting(app.getComm_ip()).getPersonalProfile(app.getUi_userAccount(),app.getUi_userPwd());

            }else if(keyAndValue.get("type").equals("text")){
                String infomation= new service_setting(app.getComm_ip()).changePersonalInfomation(app.getUi_userAccount(),
                        app.getUi_userPwd(),  keyAndValue.get("sqlkey"), keyAndValue.get("sqlValue"));
                if(infomation.equals("true"))
                    s= new service_setting(app.getComm_ip()).getPersonalProfile(app.getUi_userAccount(), app.getUi_userPwd());
            }else{
                // An unknown type emits an empty string, unlike the "false" of a failed upload, so
                // a caller can tell the two apart.
                s="";
            }

            subscriber.onNext(s);
        });
    }
}
