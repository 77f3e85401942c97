package com.torvato.db;

import com.torvato.main.entity.Cfs119Class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CFS_loginDBManagerTest {

    @Test
    public void signedInUserIsStoredQueriedAndUpdated() {
        CFS_loginDBManager db = new CFS_loginDBManager(RuntimeEnvironment.getApplication());
        Cfs119Class user = new Cfs119Class();
        user.setUi_userAccount("demo");
        user.setUi_userPwd("123456");
        user.setUi_userCode("U001");
        user.setCi_companyCode("C01");
        user.setCi_companySNameJP("XFZD");
        user.setCi_companyTypeLevel("2");
        user.setLocation("昆明市");
        user.setSp_xxhzpara1("p1");
        user.setComm_ip("127.0.0.1:8080");
        db.add(user);

        List<Cfs119Class> found = db.query("demo");
        assertEquals(1, found.size());
        Cfs119Class row = found.get(0);
        assertEquals("123456", row.getUi_userPwd());
        assertEquals("U001", row.getUi_userCode());
        assertEquals("XFZD", row.getCi_companySNameJP());
        assertEquals("2", row.getCi_companyTypeLevel());
        assertEquals("昆明市", row.getLocation());
        assertEquals("p1", row.getSp_xxhzpara1());
        assertEquals("127.0.0.1:8080", row.getComm_ip());
        assertEquals(0, db.query("demo", "wrong").size());

        user.setUi_userPwd("654321");
        user.setComm_ip("127.0.0.1:9090");
        db.update(user);

        assertEquals(0, db.query("demo", "123456").size());
        Cfs119Class updated = db.queryByuserAccount("demo", "654321");
        assertEquals("127.0.0.1:9090", updated.getComm_ip());
        assertEquals(1, db.query().size());
        db.closeDB();
    }

    @Test
    public void theSignInLookupReturnsTheStoredNameAndContact() {
        CFS_loginDBManager db = new CFS_loginDBManager(RuntimeEnvironment.getApplication());
        Cfs119Class user = new Cfs119Class();
        user.setUi_userAccount("demo");
        user.setUi_userPwd("123456");
        user.setUi_userName("张三");
        user.setCi_companyLegal("李四");
        user.setCi_companyContact("王五");
        db.add(user);

        Cfs119Class row = db.queryByuserAccount("demo", "123456");
        assertEquals("张三", row.getUi_userName());
        assertEquals("王五", row.getCi_companyContact());
        db.closeDB();
    }
}
