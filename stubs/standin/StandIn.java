// Stands in for the web servers the app calls: the Google Play store page (play.google.com) and the
// AirMap (api.airmap.com) and Bing Maps (dev.virtualearth.net) elevation APIs. It is an HTTP proxy on
// 127.0.0.1 that answers those hosts itself and ends HTTPS tunnels with the build's own certificate.
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StandIn {
    interface Task { void run() throws Exception; }

    static final Set<String> listed = ConcurrentHashMap.newKeySet();
    static ServerSocket server;
    static SSLSocketFactory tls;

    /** Starts the proxy once and points the http and https proxy properties at it. */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        char[] pw = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        tls = ctx.getSocketFactory();
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        for (String p : new String[]{"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", String.valueOf(server.getLocalPort()));
        }
        daemon(() -> {
            while (true) {
                Socket s = server.accept();
                daemon(() -> serve(s));
            }
        });
    }

    /** Makes the store page of this package id answer 200. */
    public static void list(String id) {
        listed.add(id);
    }

    public static void unlistAll() {
        listed.clear();
    }

    static void daemon(Task t) {
        Thread th = new Thread(() -> {
            try {
                t.run();
            } catch (Exception e) {
            }
        });
        th.setDaemon(true);
        th.start();
    }

    // One request per connection: a proxied "GET http://host/..." or a CONNECT tunnel with a GET inside.
    static void serve(Socket s) throws Exception {
        // Each connection serves exactly one request and then closes, unlike the real servers,
        // which can keep a connection open for more.
        try (s) {
            Socket io = s;
            String target = readHead(s.getInputStream());
            if (target.startsWith("CONNECT ")) {
                String host = target.substring(8, target.indexOf(':'));
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                SSLSocket t = (SSLSocket) tls.createSocket(s, host, 443, true);
                t.setUseClientMode(false);
                io = t;
                target = "https://" + host + readHead(t.getInputStream());
            }
            URI u = new URI(target);
            String[] r = answer(u.getHost() + u.getPath(), u.getRawQuery());
            byte[] b = r[1].getBytes(StandardCharsets.UTF_8);
            OutputStream o = io.getOutputStream();
            o.write(("HTTP/1.1 " + r[0] + "\r\nContent-Type: " + (r[1].startsWith("{") ? "application/json" : "text/html")
                    + "; charset=utf-8\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            o.write(b);
            o.flush();
            io.close();
        }
    }

    // Reads the head of a request and returns its target, e.g. "CONNECT host:443" or "http://host/path?q".
    static String readHead(InputStream in) throws IOException {
        String first = null;
        StringBuilder l = new StringBuilder();
        for (int ch; (ch = in.read()) >= 0; ) {
            if (ch == '\r') continue;
            if (ch != '\n') {
                l.append((char) ch);
                continue;
            }
            if (l.length() == 0) break;
            if (first == null) first = l.toString();
            l.setLength(0);
        }
        String[] p = first.split(" ");
        return p[0].equals("CONNECT") ? "CONNECT " + p[1] : p[1];
    }

    static String[] answer(String where, String query) {
        Map<String, String> q = new HashMap<>();
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        if (where.equals("play.google.com/store/apps/details")) {
            // Any id not passed to list gets 404 here, whatever the real store holds for it.
            return listed.contains(q.get("id")) ? new String[]{"200 OK", "<html><title>" + q.get("id") + "</title></html>"}
                    : new String[]{"404 Not Found", "not listed"};
        }
        // Only the first lat,lon pair of points is read, so a request for several points gets one
        // elevation back, where the real AirMap and Bing services return one per point; any key in
        // the query is ignored.
        String m = elevation(q.get("points"));
        if (where.equals("api.airmap.com/elevation/v1/ele/")) {
            return new String[]{"200 OK", m == null ? "{\"status\":\"fail\",\"data\":[]}"
                    : "{\"status\":\"success\",\"data\":[" + m + "]}"};
        }
        if (where.equals("dev.virtualearth.net/REST/v1/Elevation/List")) {
            return m == null ? new String[]{"400 Bad Request", "{\"statusCode\":400,\"errorDetails\":[\"cannot read points\"]}"}
                    : new String[]{"200 OK", "{\"resourceSets\":[{\"resources\":[{\"elevations\":[" + m + "]}]}]}"};
        }
        // Any other host or path answers 404, so requests routed through this proxy never reach a
        // real server.
        return new String[]{"404 Not Found", "not found"};
    }

    // Metres of the grid row (lat,lon,metres in the file named by standin.grid) nearest to "lat,lon", or null.
    static String elevation(String points) {
        try {
            String[] p = points.split(",");
            double lat = Double.parseDouble(p[0]), lon = Double.parseDouble(p[1]), best = Double.MAX_VALUE;
            String m = null;
            for (String row : Files.readAllLines(Paths.get(System.getProperty("standin.grid")))) {
                if (row.isBlank()) continue;
                String[] r = row.split(",");
                double d = Math.pow(Double.parseDouble(r[0]) - lat, 2) + Math.pow(Double.parseDouble(r[1]) - lon, 2);
                if (d < best) {
                    best = d;
                    m = r[2].trim();
                }
            }
            return m;
        } catch (Exception e) {
            return null;
        }
    }
}
