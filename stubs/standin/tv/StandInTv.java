/**
 * Stand-in TV: a device on this machine that answers what the app's TV paths ask, for runs and
 * tests. Each brand has its own loopback address (Roku 127.0.0.2, Samsung .3, Sony .4, LG .5,
 * Fire TV .6, Android TV .7) on the ports the app fixes. SSDP M-SEARCH is answered by unicast on
 * 127.0.0.1:1900 (the app's discovery goes there with -Dconnectsdk.ssdp.target=127.0.0.1 or
 * SSDP_TARGET=127.0.0.1) and on the multicast group 239.255.255.250:1900, where only searches
 * sent from this machine are answered.
 * Every request is printed, and so is every PIN or code a TV "shows".
 *
 * Start: java -cp target/classes standin.tv.StandInTv   (as root: Sony needs port 80)
 * In a test: StandInTv tv = StandInTv.start(); ... tv.close();
 * -Dstandin.tv.net=127.0.1 moves every address to that network, so a second one can run beside.
 */
package standin.tv;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInTv implements AutoCloseable {
    /** The loopback network of the TVs (brands at .2 to .7, SSDP at .1); a second one can run beside. */
    public static final String NET = System.getProperty("standin.tv.net", "127.0.0");
    public static final String SSDP_HOST = NET + ".1";
    private static final String SSDP_GROUP = "239.255.255.250";
    private static final int SSDP_PORT = 1900;

    public final RokuTv roku = new RokuTv(this);
    public final SamsungTv samsung = new SamsungTv(this);
    public final SonyTv sony = new SonyTv(this);
    public final LgTv lg = new LgTv(this);
    public final FireTv fireTv = new FireTv(this);
    public final AndroidTv androidTv = new AndroidTv(this);
    private final List<Brand> brands = List.of(roku, samsung, sony, lg, fireTv, androidTv);

    /** Every request and event, as printed ("<brand> <line>"). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<AutoCloseable> servers = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-tv");
        t.setDaemon(true);
        return t;
    });
    private SSLContext tls;

    public static void main(String[] args) throws Exception {
        StandInTv tv = start();
        System.out.println("Stand-in TV ready. Point the app's discovery at it with "
                + "-Dconnectsdk.ssdp.target=" + SSDP_HOST + " (or SSDP_TARGET=" + SSDP_HOST + ").");
        Runtime.getRuntime().addShutdownHook(new Thread(tv::close));
        Thread.currentThread().join();
    }

    public static StandInTv start() throws Exception {
        StandInTv tv = new StandInTv();
        try {
            for (Brand brand : tv.brands) {
                brand.open();
                tv.log(brand.name, "listening on " + brand.ip + ", description " + brand.location());
            }
            tv.openSsdp();
        } catch (Exception e) {
            tv.close();
            throw e;
        }
        return tv;
    }

    public void log(String brand, String line) {
        requests.add(brand + " " + line);
        System.out.println("[" + brand + "] " + line);
    }

    // ---- SSDP ----

    private void openSsdp() throws Exception {
        // No NOTIFY ssdp:alive or byebye advertisements are ever sent, so the TVs are found only
        // through M-SEARCH, unlike UPnP devices, which announce themselves.
        DatagramSocket unicast = new DatagramSocket(null);
        unicast.setReuseAddress(true);
        unicast.bind(new InetSocketAddress(InetAddress.getByName(SSDP_HOST), SSDP_PORT));
        servers.add(unicast);
        executor.execute(() -> answerSearches(unicast, unicast));
        try {
            MulticastSocket multicast = new MulticastSocket(null);
            multicast.setReuseAddress(true);
            multicast.bind(new InetSocketAddress(InetAddress.getByName(SSDP_GROUP), SSDP_PORT));
            int joined = 0;
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || !ni.supportsMulticast()) continue;
                multicast.joinGroup(new InetSocketAddress(InetAddress.getByName(SSDP_GROUP), SSDP_PORT), ni);
                joined++;
            }
            servers.add(multicast);
            if (joined == 0) throw new IllegalStateException("no multicast interface");
            executor.execute(() -> answerSearches(multicast, unicast));
        } catch (Exception e) {
            log("SSDP", "no multicast on loopback (" + e.getMessage() + "); unicast only");
        }
        log("SSDP", "answering M-SEARCH on " + SSDP_HOST + ":" + SSDP_PORT);
    }

    /** Answers the searches socket receives, sending from replies (a multicast socket cannot). */
    private void answerSearches(DatagramSocket socket, DatagramSocket replies) {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                // Only searches sent from this machine are answered.
                if (!message.startsWith("M-SEARCH") || NetworkInterface.getByInetAddress(packet.getAddress()) == null) continue;
                String st = "";
                for (String line : message.split("\r?\n")) {
                    if (line.toUpperCase(Locale.ROOT).startsWith("ST:")) st = line.substring(3).trim();
                }
                log("SSDP", "M-SEARCH " + st + " from " + packet.getSocketAddress());
                for (Brand brand : brands) {
                    // Only an ST exactly equal, case included, to a brand's target or to ssdp:all
                    // gets an answer; a UPnP device also answers upnp:rootdevice and its own uuid
                    // target, which get no reply here.
                    if (!st.equals(brand.searchTarget()) && !st.equals("ssdp:all")) continue;
                    // The USN is not a UUID in the standard hex form: for Fire TV it becomes
                    // uuid:standin-fire-tv::urn:dial-multiscreen-org:service:dial:1.
                    byte[] answer = ("HTTP/1.1 200 OK\r\n"
                            + "CACHE-CONTROL: max-age=1800\r\n"
                            + "EXT:\r\n"
                            + "LOCATION: " + brand.location() + "\r\n"
                            + "SERVER: Linux/5 UPnP/1.0 StandInTv/1.0\r\n"
                            + "ST: " + brand.searchTarget() + "\r\n"
                            + "USN: uuid:standin-" + brand.name.toLowerCase(Locale.ROOT).replace(' ', '-')
                            + "::" + brand.searchTarget() + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                    // Replies go out at once, without the random wait of up to MX seconds that a
                    // UPnP device makes before answering.
                    replies.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            } catch (Exception e) {
                if (!socket.isClosed()) log("SSDP", "error " + e);
            }
        }
    }

    // ---- HTTP ----

    /** One HTTP request, body read. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final Headers headers;

        Request(HttpExchange exchange, String body) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = exchange.getRequestURI().getRawQuery();
            this.body = body;
            this.headers = exchange.getRequestHeaders();
        }

        public String header(String name) {
            return headers.getFirst(name);
        }
    }

    /** One HTTP answer. */
    public static final class Response {
        final int code;
        final String contentType;
        final String body;
        byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int code, String contentType, String body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response ok() {
            return new Response(200, null, null);
        }

        public static Response status(int code) {
            return new Response(code, null, null);
        }

        public static Response xml(String body) {
            return new Response(200, "text/xml; charset=utf-8", body);
        }

        public static Response json(int code, String body) {
            return new Response(code, "application/json", body);
        }

        /** A 64x64 PNG in a colour of its own for name, served as an app icon. */
        public static Response icon(String name) {
            java.awt.image.BufferedImage image =
                    new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) image.setRGB(x, y, name.hashCode() & 0xffffff);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", out);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            Response response = new Response(200, "image/png", null);
            response.bytes = out.toByteArray();
            return response;
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public interface Route {
        Response handle(Request request) throws Exception;
    }

    /** Serves HTTP (or HTTPS with the self-signed certificate) for a brand; logs every request. */
    void http(Brand brand, int port, boolean secure, Route route) throws Exception {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(brand.ip), port);
        HttpServer server;
        if (secure) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                Request request = new Request(exchange, body);
                brand.log(request.method + " " + exchange.getRequestURI() + " (:" + port + ")"
                        + (body.isEmpty() ? "" : " " + body.replaceAll("\\s+", " ")));
                Response response;
                try {
                    response = route.handle(request);
                } catch (Exception e) {
                    brand.log("error " + e);
                    response = Response.status(500);
                }
                if (response == null) response = Response.status(404);
                if (response.contentType != null) exchange.getResponseHeaders().set("Content-Type", response.contentType);
                response.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
                byte[] bytes = response.bytes != null ? response.bytes
                        : response.body == null ? new byte[0] : response.body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(response.code, bytes.length == 0 ? -1 : bytes.length);
                if (bytes.length > 0) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(bytes);
                    }
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        servers.add(() -> server.stop(0));
    }

    /** A websocket server for a brand (TLS with the self-signed certificate if secure). */
    void webSocket(Brand brand, int port, boolean secure, WebSocketServer.Handler handler) throws Exception {
        servers.add(new WebSocketServer(brand.ip, port, secure ? tls() : null, handler));
    }

    /** A plain TCP server for a brand; each connection runs on its own thread. */
    void tcp(Brand brand, int port, Consumer<Socket> connection) throws Exception {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(brand.ip));
        servers.add(server);
        executor.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    executor.execute(() -> connection.accept(socket));
                } catch (Exception e) {
                    return;
                }
            }
        });
    }

    /** A TLS context with a self-signed certificate made by keytool at first use. */
    synchronized SSLContext tls() throws Exception {
        if (tls != null) return tls;
        File store = File.createTempFile("standin-tv", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "tv", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=Stand-in TV",
                "-keystore", store.getPath(), "-storetype", "PKCS12",
                "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, "standin".toCharArray());
        }
        store.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        tls = context;
        return context;
    }

    /** The string value of "key" in a JSON text (or 'key' in Sony's single-quoted bodies), unescaped. */
    public static String jsonString(String text, String key) {
        Matcher m = Pattern.compile("([\"'])" + Pattern.quote(key) + "\\1\\s*:\\s*([\"'])((?:\\\\.|(?!\\2).)*)\\2")
                .matcher(text);
        if (!m.find()) return null;
        return m.group(3).replaceAll("\\\\(.)", "$1");
    }

    @Override
    public void close() {
        for (AutoCloseable server : servers) {
            try {
                server.close();
            } catch (Exception ignored) {
            }
        }
        servers.clear();
        executor.shutdownNow();
    }
}
