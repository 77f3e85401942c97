package com.torvato.notice;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.entity.WriteNoteClass;
import com.torvato.notice.presenter.ContactsPresenter;
import com.torvato.notice.view.IGetContactsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactsPresenterTest {
    private StubServer server;
    private List<WriteNoteClass> shown;
    private String error;

    @After
    public void tearDown() {
        server.stop();
    }

    private void load(String replies, boolean serverDown) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        if (serverDown) {
            server.stop();
        }
        new ContactsPresenter(new IGetContactsView() {
            public void showProgress() {
            }

            public void hideProgress() {
            }

            public void showData(List<WriteNoteClass> list) {
                shown = list;
            }

            public void setError(String msg) {
                error = msg;
            }

            public List<WriteNoteClass> getList() {
                return new ArrayList<>();
            }

            public void setList(List<WriteNoteClass> list) {
            }

            public Map<String, String> getParams_2() {
                Map<String, String> map = new HashMap<>();
                map.put("companycode", "C001");
                map.put("type", "联系人");
                return map;
            }
        }).showData();
        waitFor(() -> !(shown == null && error == null));
    }

    @Test
    public void contactsComeGroupedByTheirNamesFirstLetterWithOthersLast() throws Exception {
        load("/com/torvato/notice/contacts", false);

        assertNull(error);
        StringBuilder order = new StringBuilder();
        for (WriteNoteClass c : shown) {
            order.append(c.getFirstLetter()).append(c.getUserName()).append(' ');
        }
        assertEquals("L李四 W王五 Z张三 #1号值班 ", order.toString());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getNotesListNew") && call.contains("userAccount=demo")
                && call.contains("companyCode=C001") && call.contains("level=联系人"));
    }

    @Test
    public void noContactsOrAFailedCallReportsThatTheUnitHasNone() throws Exception {
        load("/com/torvato/notice/contacts_none", false);
        assertEquals("无该单位联系人", error);
        server.stop();
        error = null;
        load("/com/torvato/notice/contacts_none", true);
        assertEquals("无该单位联系人", error);
    }
}
