// Stand-in for the status feed at http://statusfeed.example, which can't be had here: a file server
// on this machine for stubs/feed/www, whose folders mirror the feed's paths. start() points
// Concert.Concert1-4 and Zoncert.Splash at it.
package com.zenberia.TuAshiquiVideoStatus;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class FeedServer {
    static final File WWW = new File("stubs/feed/www");
    static final String ROOT = "/status_shayari_world_app/VideoStatus/00status";
    private static HttpServer server;

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                File file = new File(WWW, URI.create(exchange.getRequestURI().getRawPath()).getPath());
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] body = Files.readAllBytes(file.toPath());
                    String name = file.getName();
                    exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                            : name.endsWith(".php") ? "text/html" : Files.probeContentType(file.toPath()) + "");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
        Concert.Concert1 = base;
        Concert.Concert2 = base + "/0_Picture_Status";
        Concert.Concert3 = base + "/0_DP_Shayari_Status";
        Concert.Concert4 = base + "/0_Full_Screen_Video_Status";
        Zoncert.Splash = base + "/0_Symbol_Gif/0_splash.gif";
        return base;
    }
}
