package com.torvato.beidaihe.SocialUnit;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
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
public class SocialUnitInspectRecordTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private FragmentActivity open(String companyCode) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/SocialUnit/social_unit").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setCi_companyCode(companyCode);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SocialUnitInspectRecordFragment()).commitNow();
        return activity;
    }

    @Test
    public void listsTheUnitsInspectionsAndOpensOnesDetails() throws Exception {
        FragmentActivity activity = open("C001");
        ListView list = activity.findViewById(R.id.lv_record);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", text(row, R.id.tv_value1));
        assertEquals("2026-12-01", text(row, R.id.tv_value2));
        assertEquals("有隐患", text(row, R.id.tv_value3));
        assertTrue(server.calls().contains("getSocialUnitRecord companyCode=C001"));

        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SocialUnitInspectDetailActivity.class.getName(), next.getComponent().getClassName());

        SocialUnitInspectDetailActivity detail = Robolectric.buildActivity(SocialUnitInspectDetailActivity.class, next).setup().get();
        ListView content = detail.findViewById(R.id.lv_content);
        waitFor(() -> content.getAdapter() != null);
        assertEquals("李四", text(detail.getWindow().getDecorView(), R.id.tv_person));
        assertEquals(2, content.getAdapter().getCount());
        assertEquals("0.疏散通道 (堵塞)", text(content.getAdapter().getView(0, null, content), R.id.tv_desc));
        assertEquals("1.灭火器", text(content.getAdapter().getView(1, null, content), R.id.tv_desc));
        assertTrue(server.calls().contains("getSocialUnitRecirdInfo uid=R1"));
    }

    @Test
    public void emptyReplyShowsNoRecordsAndAFailedCallSaysSo() throws Exception {
        FragmentActivity activity = open("C002");
        ListView list = activity.findViewById(R.id.lv_record);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        server.stop();

        FragmentActivity failed = open("C404");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无法连接到服务器..请检查网络后重试", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(null, ((ListView) failed.findViewById(R.id.lv_record)).getAdapter());
    }
}
