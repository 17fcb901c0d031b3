// Stand-in for the ads-support server: answers every request on a loopback port with the status and JSON it is started with.
package adsupport;

import com.sun.net.httpserver.HttpServer;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AdsSupportServer implements Closeable {
    private final HttpServer server;

    public AdsSupportServer(int port, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Arguments: port and the JSON to serve with status 200. */
    public static void main(String[] args) throws IOException {
        new AdsSupportServer(Integer.parseInt(args[0]), 200, args[1]);
    }
}
