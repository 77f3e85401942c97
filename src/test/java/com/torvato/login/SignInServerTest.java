package com.torvato.login;

import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.datahandling.request.method.service_common;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;
import com.quavazo.struct.xxhz.WebInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInServerTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        Path data = Files.createTempDirectory("stub-data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/server/data"))) {
            for (Path file : files) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        server = StubServer.start(data, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void lookupPointsAtTheServerAndTheDemoAccountSignsIn() throws Exception {
        String lookup = new service_common(server.address()).getCustomerInfoWeb("demo", "demo123");
        WebInfo web = new analyseXml().read_WebInfo_XML(lookup).get(0);
        assertEquals(server.address(), web.getWebservice_ip_port());
        assertEquals(server.port(), Integer.parseInt(web.getTomcat_port()));

        String reply = new service_common(web.getWebservice_ip_port()).Login("demo", "demo123");
        assertTrue(reply, reply.contains("验证通过"));
        Cfs119Class user = new analyseXml().read_usercomInfo_XML(reply);
        assertEquals("demo", user.getUi_userAccount());
        assertEquals("私营企业", user.getCi_companyTypeLevel());
        for (String module : user.getUi_moduleCode().split(";")) {
            assertTrue(module, module.indexOf(':') > 0);
        }
        assertEquals(server.port(), LoginIP.server_port);

        assertEquals(Arrays.asList("getCustomerInfoWeb userAccount=demo userPwd=demo123",
                "checkUser userAccount=demo userPwd=demo123"), server.calls());
    }

    @Test
    public void centralServiceUsesTheSignInSettingBeforeSignIn() {
        Cfs119Class.getInstance().setComm_ip(null);
        ShareData.setShareStringData("LOGIN_IP", server.address());

        new service_cfs_zhaotong().getAppOnlineStatistics("demo", "demo123");

        assertEquals(Arrays.asList("getAppOnlineStatistics userAccount=demo userPwd=demo123"), server.calls());
    }
}
