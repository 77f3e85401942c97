package com.cyvirix.service;

import com.cyvirix.maintenance.person.biz.CheckUserAccountBiz;
import com.torvato.main.entity.Cfs119Class;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseRetrofitTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer first;
    private StubServer second;

    private StubServer server(String reply) throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "checkUserAccount@userAccount=demo.txt").toPath(),
                reply.getBytes(StandardCharsets.UTF_8));
        return StubServer.start(dir.toPath(), 0);
    }

    @After
    public void stop() {
        if (first != null) first.stop();
        if (second != null) second.stop();
    }

    @Test
    public void requestsGoToTheSignedInServer() throws Exception {
        first = server("账号已存在");
        second = server("可以使用");
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", "demo");

        Cfs119Class.getInstance().setComm_ip(first.address());
        assertEquals("账号已存在", new CheckUserAccountBiz().checkUserAccount(map).blockingFirst());
        assertEquals("[checkUserAccount userAccount=demo]", first.calls().toString());

        Cfs119Class.getInstance().setComm_ip(second.address());
        assertEquals("可以使用", new CheckUserAccountBiz().checkUserAccount(map).blockingFirst());
        assertEquals(1, second.calls().size());
        assertEquals(1, first.calls().size());
    }
}
