/*
 * Sends a notice in two stages: uploadFile pushes each image, document and voice attachment to the
 * upload service and writes their server paths back into the input map, then send posts the notice
 * text with those paths to the notes service. sendNotice chains them with flatMap, so send runs
 * only if uploadFile emitted the map. The stages share the field code, set in uploadFile and read
 * in send, so send relies on uploadFile having run first on this instance, and the caller's map is
 * changed in place as the carrier between them.
 */
package com.torvato.notice.biz;

import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.main.entity.Cfs119Class;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SendNoticeBiz implements ISendNoticeBiz {

    /**
     * Notice number, overwritten on every uploadFile run and used both for the upload folder and
     * the final send.
     */
    private String code;
    private Cfs119Class app;
    private SimpleDateFormat formatter;

    public SendNoticeBiz() {
        app = Cfs119Class.getInstance();
        // Eighteen digits: four for the year, two each for month, day, hour, minute and second,
        // and milliseconds padded to four, so 7 ms prints as "0007".
        formatter = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    }
    @Override
    public Observable<String> sendNotice(final Map<String, String> data) {
        return Observable.just(data)
                .flatMap(new Func1<Map<String, String>, Observable<Map<String, String>>>() {
                    @Override
                    public Observable<Map<String, String>> call(Map<String, String> stringStringMap) {
                        return uploadFile(stringStringMap);
                    }
                })
                .flatMap(new Func1<Map<String, String>, Observable<String>>() {
                    @Override
                    public Observable<String> call(Map<String, String> stringStringMap) {
                        return send(stringStringMap);
                    }
                });
    }

    /**
     * 上传文件
     * @param data 数据 包含要上传的 图片 音频 和 word 文档
     * @return 数据上传成功 发射数据，
     * 数据上传失败 发射 错误消息
     */
    private Observable<Map<String, String>> uploadFile(final Map<String, String> data){
        return Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                // "parent_code" is required: empty starts a new notice numbered account plus
                // timestamp, any other value is reused as the number; a missing key throws
                // NullPointerException.
                if (data.get("parent_code").equals("")) {
                    code = app.getUi_userAccount()+ formatter.format(new Date(System.currentTimeMillis()));//通知单号
                }else {
                    code = data.get("parent_code");//通知单号
                }
                // Collects one "error" per failed upload; the loops keep going after a failure and
                // the outcome is decided only at the end.
                String rev = "";

                //上传图片
                if (data.get("imagesize")!=null){
                    String result_datetime="";
                    String str = "";
                    // Images are numbered from 1, so "imagesize" of "2" uploads
                    // imagename1/imagedata1 and imagename2/imagedata2; only a literal "false"
                    // reply counts as failure.
                    for (int i=1;i<=Integer.parseInt(data.get("imagesize"));i++) {
                        String result = new service_photo(app.getComm_ip()).UploadImageandAmr(
                                app.getUi_userAccount(),
                                app.getUi_userPwd(),
                                code,
                                data.get("imagename"+i),
                                data.get("imagedata"+i));//上传图片
                        if (result.equals("false")){
                            rev+="error";
                        }else {
                            result_datetime+="upload/notification/"+code+"/"+data.get("imagename"+i)+",";
                        }
                    }
                    // Drops the trailing comma; code C with a.jpg and b.jpg gives
                    // "upload/notification/C/a.jpg,upload/notification/C/b.jpg", and it stays
                    // empty if every upload failed.
                    result_datetime = result_datetime.endsWith(",")?result_datetime.substring(0,result_datetime.length()-1):result_datetime;
                    str = result_datetime;
                    data.put("image",str);
                }

                //上传word文档
                if (data.get("filesize")!=null){
                    String result_datetime="";
                    String str = "";
                    // Documents use the same numbering from 1 with wordname and wordstring keys,
                    // and their joined paths go under "word".
                    for (int i=1;i<=Integer.parseInt(data.get("filesize"));i++) {
                        String result = new service_photo(app.getComm_ip()).UploadImageandAmr(
                                app.getUi_userAccount(),
                                app.getUi_userPwd(),
                                code,
                                data.get("wordname"+i),
                                data.get("wordstring"+i));
                        if (result.equals("false")){
                            rev+="error";
                        }else {
                            result_datetime+="upload/notification/"+code+"/"+data.get("wordname"+i)+",";
                        }
                    }
                    result_datetime = result_datetime.endsWith(",")?result_datetime.substring(0,result_datetime.length()-1):result_datetime;
                    str = result_datetime;
                    data.put("word",str);
                }

                //上传语音
                if (data.get("amrname")!=null){
                    String result = new service_photo(app.getComm_ip()).UploadImageandAmr(
                            app.getUi_userAccount(),
                            app.getUi_userPwd(),
                            code,
                            data.get("amrname"),
                            data.get("amrdata"));
                    if (result.equals("false")){
                        rev+="error";
                    }else {
                        data.put("amr","upload/notification/"+code+"/"+data.get("amrname"));
                    }
                }

                // Any single failed upload fails the stage, so send never runs; the message does
                // not say which file failed.
                if (rev.contains("error")){
                    subscriber.onError(new Throwable("上传文件错误"));
                }else {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                }

            }
        });
    }


    private Observable<String> send(final Map<String, String> data) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A "url" entry replaces the uploaded paths entirely; otherwise they are joined,
                // e.g. image "p1" and word "w1" give "p1,w1", and word alone gives "w1".
                String file = data.get("image");
                String newUrl = data.get("url");
                if (newUrl!=null){
                    file = data.get("url");
                }else {
                    if (file==null){
                        file="";
                    }
                    String word = data.get("word");
                    if (word!=null){
                        if (!file.equals("")){
                            file+=","+word;
                        }else {
                            file=word;
                        }
                    }

                }

                // A freshly uploaded voice path wins over a caller-supplied "shengyin" value; with
                // neither, an empty string is sent.
                String amrStr = data.get("amr");
                String shengyin = "";
                if (amrStr!=null){
                    shengyin = amrStr;
                }else if (data.get("shengyin")!=null){
                    shengyin = data.get("shengyin");
                }

                // Uses the code field set by uploadFile, so the notice is filed under the same
                // number as its attachments; the third argument is a fixed "0".
                String rev = new service_zytz(app.getComm_ip())
                        .writeNotes(
                                data.get("title"),
                                data.get("message"),
                                "0",
                                data.get("xtmc"),//系统名称
                                data.get("username"),
                                code,
                                app.getUi_userPwd(),
                                data.get("parent_code"),//群发父code
                                shengyin,
                                file);
                // Only the exact reply "成功" is success; any other reply becomes a generic send
                // failure.
                if (rev.equals("成功")){
                    subscriber.onNext(rev);
                    subscriber.onCompleted();
                }else {
                    subscriber.onError(new Throwable("发送失败..."));
                }
            }
        });
    }
}
