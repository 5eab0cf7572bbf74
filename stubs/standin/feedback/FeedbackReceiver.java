/**
 * Stand-in for the server that receives the app's feedback (RateUtils.postInfo): an HTTP server
 * on this machine that keeps the body of every POST it gets in memory, prints it and answers 200.
 *
 * Start: java -cp target/classes standin.feedback.FeedbackReceiver [port]   (default 8099, the
 * port of the app's feedback_url string; on another port start the app with
 * -Dfeedback.url=http://127.0.0.1:<port>/feedback)
 * In a test: FeedbackReceiver r = FeedbackReceiver.start(0); System.setProperty("feedback.url", r.url()); ... r.close();
 */
package standin.feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

public class FeedbackReceiver implements AutoCloseable {
    public static final String HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 8099;

    /** Every POST body received, oldest first (form-encoded: app, device, country, language, content). */
    public final LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private final HttpServer server;

    private FeedbackReceiver(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        FeedbackReceiver receiver = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Feedback receiver listening on " + receiver.url());
        Runtime.getRuntime().addShutdownHook(new Thread(receiver::close));
        Thread.currentThread().join();
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one). */
    public static FeedbackReceiver start(int port) throws IOException {
        return new FeedbackReceiver(port);
    }

    public String url() {
        return "http://" + HOST + ":" + server.getAddress().getPort() + "/feedback";
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 405;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            bodies.add(body);
            System.out.println("[feedback] " + exchange.getRequestURI() + " " + body);
            status = 200;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
