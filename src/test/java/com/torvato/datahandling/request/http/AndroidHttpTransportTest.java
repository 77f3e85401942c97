package com.torvato.datahandling.request.http;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidHttpTransportTest {
    private static final String NAMESPACE = "http://tempuri.org/";

    private HttpServer server;
    private String soapAction;
    private String requestBody;
    private int status;
    private String reply;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                body.write(chunk, 0, n);
            }
            requestBody = new String(body.toByteArray(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private SoapSerializationEnvelope call(String method, String[] names, String[] values) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, method);
        for (int i = 0; i < names.length; i++) {
            request.addProperty(names[i], values[i]);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = request;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        AndroidHttpTransport transport = new AndroidHttpTransport(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/service.asmx", 5000);
        transport.debug = true;
        transport.call(NAMESPACE + method, envelope);
        return envelope;
    }

    @Test
    public void callPostsTheRequestAndReadsTheResultText() throws Exception {
        status = 200;
        reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<LoginResponse xmlns=\"http://tempuri.org/\"><LoginResult>[{\"name\":\"张三\"}] &amp; 1</LoginResult>"
                + "</LoginResponse></soap:Body></soap:Envelope>";

        SoapSerializationEnvelope envelope = call("Login", new String[]{"userName", "pwd"}, new String[]{"张三", "a<b"});

        SoapObject body = (SoapObject) envelope.bodyIn;
        assertEquals("[{\"name\":\"张三\"}] & 1", body.getProperty(0).toString());
        assertEquals("\"http://tempuri.org/Login\"", soapAction);
        assertTrue(requestBody, requestBody.contains("<Login xmlns=\"http://tempuri.org/\">"));
        assertTrue(requestBody, requestBody.contains("<userName>张三</userName><pwd>a&lt;b</pwd></Login>"));
    }

    @Test
    public void faultReplyIsThrownAsSoapFault() throws Exception {
        status = 500;
        reply = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
                + "<faultcode>soap:Server</faultcode><faultstring>服务器无法处理请求</faultstring><detail />"
                + "</soap:Fault></soap:Body></soap:Envelope>";
        try {
            call("Login", new String[]{"userName"}, new String[]{"x"});
            fail("no SoapFault");
        } catch (SoapFault e) {
            assertEquals("soap:Server", e.faultcode);
            assertEquals("服务器无法处理请求", e.faultstring);
        }
    }
}
