package com.torvato.db;

import com.torvato.notice.entity.noticeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CFS_noticeDBManagerTest {

    private static noticeClass notice(String idx, String title) {
        noticeClass n = new noticeClass();
        n.setIdx(idx);
        n.setNoticeID("N" + idx);
        n.setSimpleTitle(title);
        n.setFullTitle(title + "（全文）");
        n.setViewCount("3");
        n.setOAccount("demo");
        n.setODateTime("2026-12-01 08:00:00");
        return n;
    }

    @Test
    public void addedNoticesAreReadBackByIdx() {
        CFS_noticeDBManager db = new CFS_noticeDBManager(RuntimeEnvironment.getApplication());
        db.add(notice("1", "消防演练通知"), "demo");
        db.add(notice("2", "设备巡检通知"), "demo");

        assertEquals(2, db.query().size());
        List<noticeClass> second = db.query("2");
        assertEquals(1, second.size());
        assertEquals("设备巡检通知", second.get(0).getSimpleTitle());
        assertEquals("N2", second.get(0).getNoticeID());

        db.delall();
        assertEquals(0, db.query().size());
        db.closeDB();
    }
}
