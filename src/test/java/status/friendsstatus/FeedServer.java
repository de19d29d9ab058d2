package status.friendsstatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import status.friendsstatus.RetriveAddData.AppFetcher;

/**
 * Serves the "more apps" feed and its logos on this machine, with the JDK's own HTTP server, and
 * points AppFetcher at it. Logos live under /logo/; any other path answers 404.
 */
public final class FeedServer implements AutoCloseable {
    private final HttpServer server;
    private final byte[] logo;
    /**
     * Volatile because serveRaw runs on the test thread while the server's own thread reads the
     * feed.
     */
    private volatile String feed = "[]";
    public final String base;

    public FeedServer() throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        logo = png.toByteArray();
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server off
        // the network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        // Built after start from the bound address, so it carries the port actually chosen.
        base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        // A static field, so every new server redirects AppFetcher; only the latest one is fetched
        // from.
        AppFetcher.feedUrl = base + "/feed.json";
    }

    /** One feed entry: the app's name, its logo's path on this server and its store link. */
    public String app(String name, String logoPath) {
        return "{\"appName\":\"" + name + "\",\"imageUrl\":\"" + base + logoPath
                + "\",\"appLink\":\"market://details?id=com.example." + name.toLowerCase() + "\"}";
    }

    /** Serves a feed of these entries, in the shape the app reads: [{"AllAppsDetail":[...]}]. */
    public FeedServer serve(String... apps) {
        return serveRaw("[{\"AllAppsDetail\":[" + String.join(",", apps) + "]}]");
    }

    /**
     * Serves any text as-is, to test feeds that are not in the expected shape.
     */
    public FeedServer serveRaw(String body) {
        feed = body;
        return this;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = path.equals("/feed.json") ? feed.getBytes(StandardCharsets.UTF_8)
                : path.startsWith("/logo/") ? logo : null;
        if (body == null) {
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        // Closing ends the exchange on both paths, including the 404.
        exchange.close();
    }

    /** Runs the main looper, where Volley and Picasso deliver, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds in all, so a condition that never holds fails instead of
        // hanging.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // idleFor moves the main looper's clock on and runs what fell due; the sleep gives the
            // server and loader threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
