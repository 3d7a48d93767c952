// Stand-in for the school's server and the central API (not part of the app): one small HTTPS
// server on localhost that answers both bases, the school endpoint (/ws/..., /authorization.php)
// and the central API (login/v1/...), from the data in a Store. Tests start it in-process
// (new StubServer().start(port) ... stop()); main runs it on its own.
package org.jalnorel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    public static final int DEFAULT_PORT = 8443;
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        Reply handle(Request request);
    }

    /** A request with its parameters: the query string and, for a form body, the form fields. */
    public static class Request {
        public final String method;
        /** with repeated slashes made one */
        public final String path;
        public final Headers headers;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        /** the groups of the route's pattern */
        public final List<String> groups = new ArrayList<>();

        Request(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }
    }

    public static class Reply {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply json(Object answer) {
            return json(200, answer);
        }

        public static Reply json(int status, Object answer) {
            return new Reply(status, GSON.toJson(answer));
        }

        /** A file: its bytes, sent with its content type in place of a JSON body. */
        public static Reply file(String type, byte[] bytes) {
            Reply reply = new Reply(200, "");
            reply.type = type;
            reply.bytes = bytes;
            return reply;
        }

        private String type = "application/json; charset=utf-8";
        private byte[] bytes;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final SchoolApi school;
    private HttpsServer server;

    /** Seeds the store from the file named by the system property stub.data. */
    public StubServer() throws IOException {
        this(Store.load(Paths.get(System.getProperty("stub.data", "stubs/server/data.json"))));
    }

    public StubServer(Store store) {
        this.store = store;
        school = new SchoolApi(this);
        new CentralApi(this);
        new MailApi(this);
        new TeacherAttendanceApi(this);
        new TimetableApi(this);
        new DayToDayApi(this);
        new CalendarApi(this);
        new SessionsApi(this);
        new ChatApi(this);
        new GalleryApi(this);
        new NewsResourcesApi(this);
        new ManagementApi(this);
    }

    public Store store() {
        return store;
    }

    /** The school endpoint; the other APIs add their queries to it (SchoolApi.query). */
    public SchoolApi school() {
        return school;
    }

    /** Adds a route: method and a pattern that the whole path must match. */
    public void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathPattern), handler));
    }

    /**
     * Starts on localhost:port (0 picks a free port) with the certificate of the keystore named by
     * the system property stub.keystore. The school's domain follows the port.
     */
    public StubServer start(int port) throws IOException {
        String keystore = System.getProperty("stub.keystore", "stubs/server/localhost.p12");
        SSLContext ssl;
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEYSTORE_PASSWORD);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::exchange);
        server.start();
        synchronized (store) {
            if (store.school.domain.startsWith("localhost:")) store.school.domain = "localhost:" + port();
        }
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            // The raw target: the app's "https://host//ws/..." comes as "//ws/...", which the URI
            // would read as an authority.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            byte[] raw = ex.getRequestBody().readAllBytes();
            Request request = new Request(ex.getRequestMethod(), path, ex.getRequestHeaders(),
                    new String(raw, StandardCharsets.UTF_8));
            parseParams(q < 0 ? null : target.substring(q + 1), request.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(request.body, request.params);
            }

            Reply reply = dispatch(request);
            System.out.println("[stub] " + request.method + " " + path
                    + (request.param("query") != null ? " " + request.param("query") : "") + " -> " + reply.status);

            byte[] out = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Request request) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(request.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) request.groups.add(m.group(i));
            synchronized (store) {
                return route.handler.handle(request);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", pathKnown ? "Method not allowed" : "Not found");
        return Reply.json(pathKnown ? 405 : 404, answer);
    }

    /** Adds the fields of a query string or form body (k=v&k2=v2, URL-encoded) to params. */
    static void parseParams(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Runs the server on its own: [port] (default: system property stub.port, else 8443). The data
     * file and the keystore come from the system properties stub.data and stub.keystore, by
     * default stubs/server/data.json and stubs/server/localhost.p12 (relative to the project).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        StubServer stub = new StubServer().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("[stub] school and central API on https://localhost:" + stub.port() + "/");
    }
}
