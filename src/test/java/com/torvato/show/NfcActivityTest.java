package com.torvato.show;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.activity.NfcActivity;
import com.util.camear.MediaStoreRows;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NfcActivityTest {
    private StubServer server;
    private ActivityController<NfcActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/nfc").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        controller = Robolectric.buildActivity(NfcActivity.class, new Intent()).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void tap(String text) throws Exception {
        Tag tag = Tag.createMockTag(new byte[]{0x04, 0x12, 0x34, 0x56}, new int[]{TagTechnology.NDEF}, new Bundle[]{new Bundle()}, 0L);
        NdefRecord record = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/plain".getBytes(), new byte[0], text.getBytes("UTF-8"));
        controller.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{new NdefMessage(record)}));
    }

    private TextView readFacility(NfcActivity activity) throws Exception {
        tap("消防设施,RF0001");
        TextView name = activity.findViewById(R.id.nfctvname);
        waitFor(() -> name.getText().length() != 0);
        return name;
    }

    private String nextToast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        ShadowToast.reset();
        return text;
    }

    // Opened the way the home screen opens it for a tag it read: the tag's text under "string".
    private NfcActivity openWithTagText() {
        controller = Robolectric.buildActivity(NfcActivity.class, new Intent()
                .putExtra("string", "string,RF0001,干粉灭火器,1,0,0,阳光大厦,3F,张三,2026-01-01,C001,MFZ-01,")).setup();
        return controller.get();
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private void storeOffline(NfcActivity activity) throws Exception {
        online(false);
        ShadowToast.reset();
        activity.findViewById(R.id.btn_update_nfc).performClick();
        assertEquals("当前网络不可用,数据暂时存入本机", nextToast());
        online(true);
    }

    private void uploadPending(NfcActivity activity) throws Exception {
        ShadowDialog.reset();
        activity.findViewById(R.id.iv_notupdate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upload_nfc).performClick();
        assertEquals("上传记录成功", nextToast());
    }

    private long updates(String sbcode) {
        return server.calls().stream().filter(c -> c.startsWith("updateInspectNFC") && c.contains("sbcode=" + sbcode)).count();
    }

    @Test
    public void showsTheFacilityOnTheTagAndUploadsItsInspection() throws Exception {
        Cfs119Class.getInstance().setUi_userAccount("demo");
        Cfs119Class.getInstance().setUi_userName("张三");
        NfcActivity activity = controller.get();
        TextView name = readFacility(activity);
        String read = server.calls().get(0);
        assertTrue(read, read.startsWith("userLoginSb") && read.contains("sbcode=RF0001"));
        assertEquals("干粉灭火器", name.getText().toString());
        assertEquals("RF0001", ((TextView) activity.findViewById(R.id.tv_bianhao)).getText().toString());
        assertEquals("正常", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());

        ShadowToast.reset();
        activity.findViewById(R.id.btn_update_nfc).performClick();

        assertEquals("上传记录成功", nextToast());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String call = server.calls().get(1);
        assertTrue(call, call.startsWith("updateInspectNFC sbname=干粉灭火器") && call.contains("sbcode=RF0001")
                && call.contains("sbbydate=" + today + " sbbyname=张三 sbbycode=demo sbbytype=设备巡检"));
    }

    @Test
    public void anotherCompanysFacilityIsNotUploadedAndAFailedUploadIsReported() throws Exception {
        NfcActivity activity = controller.get();
        readFacility(activity);
        Cfs119Class.getInstance().setCi_companyCode("C002");
        ShadowToast.reset();
        activity.findViewById(R.id.btn_update_nfc).performClick();
        assertEquals("账号不属于该单位,无法写入数据!", nextToast());
        assertEquals(1, server.calls().size());

        Cfs119Class.getInstance().setCi_companyCode("C001");
        server.stop();
        activity.findViewById(R.id.btn_update_nfc).performClick();
        assertEquals("上传记录失败", nextToast());
    }

    @Test
    public void unreadableUnknownOrUnreachableTagsAreReportedAndShowNothing() throws Exception {
        ShadowToast.reset();
        tap("hello");
        assertEquals("NFC标签数据无效!", nextToast());

        tap("消防设施,RF0404");
        assertEquals("该标签没有对应的消防设施", nextToast());

        server.stop();
        tap("消防设施,RF0001");
        assertEquals("无法连接到服务器..请检查网络环境后重试", nextToast());
        assertEquals("", ((TextView) controller.get().findViewById(R.id.tv_bianhao)).getText().toString());
    }

    @Test
    public void anInspectionUploadedOfflineIsKeptAsPending() throws Exception {
        NfcActivity activity = openWithTagText();
        storeOffline(activity);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_notupdate)).getText().toString());
    }

    @Test
    public void anUploadedPendingInspectionLeavesThePendingList() throws Exception {
        NfcActivity activity = openWithTagText();
        storeOffline(activity);
        uploadPending(activity);
        assertEquals(1, updates("RF0001"));
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_notupdate)).getText().toString());
    }

    @Test
    public void afterThePendingUploadTheNextFacilityIsUploadedItself() throws Exception {
        NfcActivity activity = openWithTagText();
        storeOffline(activity);
        uploadPending(activity);
        tap("消防设施,RF0002");
        TextView name = activity.findViewById(R.id.nfctvname);
        waitFor(() -> name.getText().toString().equals("消火栓"));
        activity.findViewById(R.id.btn_update_nfc).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(server.calls().toString(), 1, updates("RF0002"));
    }

    @Test
    public void anUnchangedStatusIsNotListedAsAChangeBeforeWritingTheTag() throws Exception {
        NfcActivity activity = controller.get();
        tap("{\"sbcode\":\"RF0001\"}");
        TextView status = activity.findViewById(R.id.tv_status);
        waitFor(() -> status.getText().length() != 0);
        assertEquals("正常", status.getText().toString());

        ShadowDialog.reset();
        activity.findViewById(R.id.btn_update_nfc).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("请将手机背靠标签完成巡检", message.getText().toString());
    }

    @Test
    public void aSecondUploadSendsOnlyTheSecondFacility() throws Exception {
        NfcActivity activity = controller.get();
        TextView name = readFacility(activity);
        activity.findViewById(R.id.btn_update_nfc).performClick();
        assertEquals("上传记录成功", nextToast());
        tap("消防设施,RF0002");
        waitFor(() -> name.getText().toString().equals("消火栓"));
        activity.findViewById(R.id.btn_update_nfc).performClick();
        assertEquals("上传记录成功", nextToast());
        assertEquals(server.calls().toString(), 1, updates("RF0001"));
        assertEquals(1, updates("RF0002"));
    }

    @Test
    public void thePhotoOfAnInspectionStoredOfflineIsNotSentWithTheNextFacility() throws Exception {
        NfcActivity activity = openWithTagText();
        File photo = new File(Environment.getExternalStorageDirectory(), "rf0001.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreRows.install();
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, photo.getPath());
        activity.findViewById(R.id.iv_photo).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        storeOffline(activity);

        tap("消防设施,RF0002");
        TextView name = activity.findViewById(R.id.nfctvname);
        waitFor(() -> name.getText().toString().equals("消火栓"));
        activity.findViewById(R.id.btn_update_nfc).performClick();
        assertEquals("上传记录成功", nextToast());
        assertFalse(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("FileUploadImage")));
    }
}
