// Stand-in for the app's servers: answers SOAP 1.1 and .asmx GET calls on 127.0.0.1 from reply files in a data folder.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

public class StubServer {
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final int LONG_VALUE = 2000;

    private final Path dataDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private int uploads;

    private StubServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static StubServer start(Path dataDir, int port) throws IOException {
        StubServer stub = new StubServer(dataDir, port);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java stubs/server/stubserver/StubServer.java DATA-DIR PORT");
            System.exit(2);
        }
        StubServer stub = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("stand-in server at " + stub.address() + ", replies from " + args[0]);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String address() {
        return "127.0.0.1:" + port();
    }

    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String lower = path.toLowerCase();
            byte[] body = readAll(exchange.getRequestBody());
            int asmx = lower.indexOf(".asmx/");
            if (asmx >= 0) {
                Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
                }
                String method = path.substring(asmx + 6);
                String text = reply(method, params);
                send(exchange, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<string xmlns=\"http://tempuri.org/\">" + escape(text) + "</string>");
            } else if (lower.endsWith(".asmx") && "POST".equals(exchange.getRequestMethod())) {
                soap(exchange, body);
            } else if ("POST".equals(exchange.getRequestMethod()) || "PUT".equals(exchange.getRequestMethod())) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                Path saved = saveUpload(name.isEmpty() ? "upload" : name, body);
                record("POST path=" + path + " saved=" + dataDir.relativize(saved), null);
                send(exchange, 200, "text/plain; charset=utf-8", "true");
            } else {
                record("GET path=" + path, null);
                Path file = dataDir.resolve(path.substring(1)).normalize();
                if (file.startsWith(dataDir.normalize()) && Files.isRegularFile(file)) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "not found");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e));
            } catch (IOException ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private void soap(HttpExchange exchange, byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setExpandEntityReferences(false);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        Element call = null;
        Element soapBody = firstChild(doc.getDocumentElement(), "Body");
        if (soapBody != null) {
            call = firstChild(soapBody, null);
        }
        String method = call == null ? null : call.getLocalName();
        String namespace = call == null ? null : call.getNamespaceURI();
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        if (action != null) {
            action = action.replace("\"", "");
            int cut = action.lastIndexOf('/');
            if (method == null) {
                method = action.substring(cut + 1);
            }
            if (namespace == null && cut >= 0) {
                namespace = action.substring(0, cut + 1);
            }
        }
        if (method == null) {
            send(exchange, 500, "text/xml; charset=utf-8", fault("no method in the request"));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (call != null) {
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    params.put(n.getLocalName(), n.getTextContent());
                }
            }
        }
        String text = reply(method, params);
        send(exchange, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + "<" + method + "Response xmlns=\"" + escape(namespace == null ? "http://tempuri.org/" : namespace) + "\">"
                + "<" + method + "Result>" + escape(text) + "</" + method + "Result>"
                + "</" + method + "Response></soap:Body></soap:Envelope>");
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String fault(String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body><soap:Fault>"
                + "<faultcode>soap:Client</faultcode><faultstring>" + escape(message) + "</faultstring>"
                + "</soap:Fault></soap:Body></soap:Envelope>";
    }

    /**
     * Logs the call and returns its reply text: METHOD@p=v@....txt when the call carries all those values
     * (the one naming the most values wins), else METHOD.txt, else empty.
     */
    private String reply(String method, Map<String, String> params) throws IOException {
        StringBuilder line = new StringBuilder(method);
        StringBuilder logLine = new StringBuilder(method);
        for (Map.Entry<String, String> p : params.entrySet()) {
            String value = p.getValue() == null ? "" : p.getValue();
            line.append(' ').append(p.getKey()).append('=').append(value);
            if (value.length() > LONG_VALUE) {
                Path saved = saveUpload(method + "-" + p.getKey() + ".txt", value.getBytes(StandardCharsets.UTF_8));
                value = "<" + dataDir.relativize(saved) + ">";
            }
            logLine.append(' ').append(p.getKey()).append('=').append(value);
        }
        record(line.toString(), logLine.toString());

        Path best = null;
        int bestCount = -1;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, method + "@*.txt")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                String[] pairs = name.substring(method.length() + 1, name.length() - 4).split("@");
                boolean match = true;
                for (String pair : pairs) {
                    int eq = pair.indexOf('=');
                    if (eq < 0 || !pair.substring(eq + 1).equals(params.get(pair.substring(0, eq)))) {
                        match = false;
                        break;
                    }
                }
                if (match && pairs.length > bestCount) {
                    best = file;
                    bestCount = pairs.length;
                }
            }
        }
        if (best == null) {
            best = dataDir.resolve(method + ".txt");
        }
        if (!Files.isRegularFile(best)) {
            return "";
        }
        String text = new String(Files.readAllBytes(best), StandardCharsets.UTF_8);
        while (text.endsWith("\n") || text.endsWith("\r")) {
            text = text.substring(0, text.length() - 1);
        }
        return text.replace("{{address}}", address())
                .replace("{{host}}", "127.0.0.1")
                .replace("{{port}}", String.valueOf(port()));
    }

    private void record(String line, String logLine) throws IOException {
        calls.add(line);
        String log = (logLine == null ? line : logLine).replace("\r", "\\r").replace("\n", "\\n") + "\n";
        synchronized (this) {
            Files.write(dataDir.resolve("calls.log"), log.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    private synchronized Path saveUpload(String name, byte[] content) throws IOException {
        Path dir = dataDir.resolve("uploads");
        Files.createDirectories(dir);
        Path file = dir.resolve((++uploads) + "-" + name.replaceAll("[^\\w.\\-]", "_"));
        Files.write(file, content);
        return file;
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
