package com.torvato.patrol_new;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.equip_inspect.activity.UpdateEquipDangerActivity;
import com.torvato.patrol_new.equip_inspect.fragment.CheckPointDangerFragment;
import com.quavazo.main.R;
import com.util.camear.MediaStoreRows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateEquipDangerActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private String toast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        ShadowToast.reset();
        return text;
    }

    @Test
    public void aCheckPointDangerOpensForRectificationAndItsFormIsChecked() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/patrol_new/cpdanger").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode("C001");
        app.setUi_userAccount("lisi");
        CFS_F_checkpoint cp = new CFS_F_checkpoint();
        cp.setUid("CP1");
        Bundle b = new Bundle();
        b.putSerializable("cp", cp);
        CheckPointDangerFragment fragment = new CheckPointDangerFragment();
        fragment.setArguments(b);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.lv_fd);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getCFS_F_fd ") && server.calls().get(0).contains("uid=CP1"));
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UpdateEquipDangerActivity.class.getName(), next.getComponent().getClassName());

        UpdateEquipDangerActivity danger = Robolectric.buildActivity(UpdateEquipDangerActivity.class, next).setup().get();
        assertEquals("隐患说明:疏散通道堵塞", ((TextView) danger.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("李四", ((TextView) danger.findViewById(R.id.tv_zg_person)).getText().toString());
        ShadowToast.reset();
        danger.findViewById(R.id.btn_update).performClick();
        assertEquals("请输入整改情况文字叙述", toast());
        ((EditText) danger.findViewById(R.id.edt_content)).setText("已清理");
        danger.findViewById(R.id.btn_update).performClick();
        assertEquals("请拍摄整改后照片", toast());
        assertEquals(1, server.calls().size());
    }

    @Test
    public void aDangerWithNoRectificationPhotosYetSendsTheFirstOne() throws Exception {
        Path data = Files.createTempDirectory("m5photo");
        Files.write(data.resolve("UploadImageandAmr.txt"), "true".getBytes(StandardCharsets.UTF_8));
        Files.write(data.resolve("operateCFS_F_fd.txt"), "true".getBytes(StandardCharsets.UTF_8));
        UpdateEquipDangerActivity danger = openDangerWithoutPhotos(data);
        takePhoto(danger);
        ((EditText) danger.findViewById(R.id.edt_content)).setText("已清理");
        ShadowToast.reset();

        danger.findViewById(R.id.btn_update).performClick();
        assertEquals("隐患已上传", toast());
        String call = server.calls().stream().filter(c -> c.startsWith("operateCFS_F_fd ")).findFirst().get();
        assertTrue(call, call.contains("\"fd_new_photos\":\"upload/notification/FireDanger/lisi"));
    }

    @Test
    public void aPhotoIsStillAddedWhenItsAlbumFolderCannotBeWritten() throws Exception {
        UpdateEquipDangerActivity danger = openDangerWithoutPhotos(Files.createTempDirectory("m5photo"));
        // A plain file where the album folder should be, so the compressed copy cannot be written
        File album = new File(Environment.getExternalStorageDirectory(), "com.torvato/CFS_FireDanger");
        album.getParentFile().mkdirs();
        album.delete();
        assertTrue(album.createNewFile());
        takePhoto(danger);

        assertEquals(2, ((GridView) danger.findViewById(R.id.gv_pic_new)).getAdapter().getCount());
    }

    private UpdateEquipDangerActivity openDangerWithoutPhotos(Path data) throws Exception {
        server = StubServer.start(data, 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("lisi");
        CFS_F_fd fd = new CFS_F_fd();
        fd.setUid("FD2");
        fd.setFd_content("疏散通道堵塞");
        fd.setFd_status("整改中");
        fd.setFd_type("CFS_F_CHECKPOINT");
        fd.setFlist(new ArrayList<>());
        return Robolectric.buildActivity(UpdateEquipDangerActivity.class,
                new Intent().putExtra("fd", fd)).setup().get();
    }

    private static void takePhoto(UpdateEquipDangerActivity danger) throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "fd2.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreRows.install();
        MediaStoreRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, photo.getPath());
        ((GridView) danger.findViewById(R.id.gv_pic_new)).performItemClick(null, 0, 0);
        shadowOf(danger).receiveResult(shadowOf(danger).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
}
