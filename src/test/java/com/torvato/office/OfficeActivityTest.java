package com.torvato.office;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.office.OfficeActivity;
import com.torvato.office.item.office.OfficeItemActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfficeActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/office_items").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("张三");
        app.setCi_companySName("阳光大厦物业");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ListView openList(OfficeActivity[] opened) throws Exception {
        Intent intent = new Intent().putExtra("IsAdd", "1").putExtra("IsRole", "2");
        OfficeActivity activity = Robolectric.buildActivity(OfficeActivity.class, intent).setup().get();
        opened[0] = activity;
        ListView list = ((PullDownView) activity.findViewById(R.id.fw_main_listview)).getListView();
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsTheRequestsAndApprovesTheTappedOne() throws Exception {
        OfficeActivity[] opened = new OfficeActivity[1];
        ListView list = openList(opened);
        assertEquals("wb_gstG_WB_SQ userAccount=demo userPwd=demo123 curPage=1 pageSize=10 username=张三 shortname=阳光大厦物业",
                server.calls().get(0));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("维修申请", ((TextView) row.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_3)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_4)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(opened[0]).getNextStartedActivityForResult().intent;
        assertEquals(OfficeItemActivity.class.getName(), detail.getComponent().getClassName());
        OfficeItemActivity item = Robolectric.buildActivity(OfficeItemActivity.class, detail).setup().get();
        assertEquals("喷淋头漏水", ((TextView) item.findViewById(R.id.txt_hjkgj_yhdz)).getText().toString());

        ((EditText) item.findViewById(R.id.et_editor)).setText("同意维修");
        item.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> item.isFinishing());

        assertEquals("wb_updateG_WB_SQ userAccount=demo userPwd=demo123 username=张三 idx=5 gh_istongyi=同意 gh_test=同意维修",
                server.calls().get(1));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(item).getResultCode());
    }

    @Test
    public void aFailedCallLeavesTheListEmpty() throws Exception {
        server.stop();
        OfficeActivity[] opened = new OfficeActivity[1];
        ListView list = openList(opened);

        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertFalse(opened[0].isFinishing());
    }
}
