package com.torvato.patrol_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.equip_inspect.activity.UpdateEquipDangerActivity;
import com.torvato.patrol_new.equip_inspect.fragment.CheckPointDangerFragment;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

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
        server = StubServer.start(Paths.get(getClass().getResource("/m5/cpdanger").toURI()), 0);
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
}
