package com.torvato.datahandling.analyse;

import com.quavazo.struct.xxhz.WebInfo;
import com.torvato.login.LoginIP;
import com.torvato.main.entity.Cfs119Class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class analyseXmlTest {

    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    @Test
    public void webInfoReplyGivesTheServiceAddress() throws Exception {
        String reply = HEAD + "<customerinfos><customerinfo>"
                + "<webservice_ip_port>127.0.0.1:8080</webservice_ip_port>"
                + "<tomcat_ip>127.0.0.1</tomcat_ip><tomcat_port>5222</tomcat_port>"
                + "<ServerIP>127.0.0.1</ServerIP><ServerProt>9000</ServerProt>"
                + "<ThirdIP></ThirdIP><ThirdProt>null</ThirdProt>"
                + "</customerinfo></customerinfos>";

        List<WebInfo> list = new analyseXml().read_WebInfo_XML(reply);

        assertEquals(1, list.size());
        WebInfo info = list.get(0);
        assertEquals("127.0.0.1:8080", info.getWebservice_ip_port());
        assertEquals("5222", info.getTomcat_port());
        assertEquals("9000", info.getServerProt());
        assertEquals("", info.getThirdIP());
        assertEquals("", info.getThirdProt());
    }

    @Test
    public void userInfoReplyFillsTheSessionAndTheServerPorts() throws Exception {
        String reply = HEAD + "<userinfos><result>验证通过</result><userinfo>"
                + "<userCode>U001</userCode><userAccount>demo</userAccount><userName>张三</userName>"
                + "<userPwd>123456</userPwd><companyCode>C01</companyCode>"
                + "<companySName>消防支队</companySName><companyTypeLevel>2</companyTypeLevel>"
                + "<xxhzPara1>p1</xxhzPara1><location>昆明市</location><webSite>anyType{}</webSite>"
                + "<ServerIP>127.0.0.1</ServerIP><ServerProt>9000</ServerProt>"
                + "<ThirdIP>127.0.0.2</ThirdIP><ThirdProt>9001</ThirdProt>"
                + "</userinfo></userinfos>";

        Cfs119Class user = new analyseXml().read_usercomInfo_XML(reply);

        assertEquals("U001", user.getUi_userCode());
        assertEquals("demo", user.getUi_userAccount());
        assertEquals("张三", user.getUi_userName());
        assertEquals("C01", user.getCi_companyCode());
        assertEquals("消防支队", user.getCi_companySName());
        assertEquals("2", user.getCi_companyTypeLevel());
        assertEquals("p1", user.getSp_xxhzpara1());
        assertEquals("昆明市", user.getLocation());
        assertEquals("", user.getCi_webSite());
        assertEquals("127.0.0.1", LoginIP.server_ip);
        assertEquals(9000, LoginIP.server_port);
        assertEquals("127.0.0.2", LoginIP.third_ip);
        assertEquals(9001, LoginIP.third_port);
    }
}
