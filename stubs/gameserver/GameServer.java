/*
 * Stand-in for the game server (the real one can't be had): a small HTTP server on 127.0.0.1,
 * JDK com.sun.net.httpserver, that serves the app's Cloud Endpoints calls under
 * /_ah/api/caseSimulatorApi/v1/ from the in-memory Game. Every answer is HTTP 200 with a JSON
 * ApiResponse written by google-http-client's GsonFactory, as the app's parser reads it.
 */
package gameserver;

import com.google.api.client.json.gson.GsonFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welnotix.ezskins2016.api.model.ApiResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Start with {@link #start(int)}, point the app at {@link #getRootUrl()} (system property
 * "ezskins.rootUrl"), {@link #stop()} when done. The account is the one the sign-in stand-in names
 * in "Authorization: Bearer &lt;account&gt;".
 */
public final class GameServer {

    static final GsonFactory JSON = GsonFactory.getDefaultInstance();
    private static final String BASE = "/_ah/api/caseSimulatorApi/v1/";

    private final HttpServer http;
    private final ExecutorService workers;
    private final Game game;

    private GameServer(int port, Map<String, Double> redeemCodes) throws IOException {
        game = new Game(redeemCodes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        workers = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "gameserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(workers);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server without redeem codes; port 0 takes a free port. */
    public static GameServer start(int port) {
        return start(port, Collections.<String, Double>emptyMap());
    }

    /** Starts a server whose redeemCode call knows these codes (any case) and amounts. */
    public static GameServer start(int port, Map<String, Double> redeemCodes) {
        try {
            return new GameServer(port, redeemCodes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The app's root URL for this server, e.g. "http://127.0.0.1:8080/_ah/api/". */
    public String getRootUrl() {
        return "http://127.0.0.1:" + getPort() + "/_ah/api/";
    }

    /** The push token the account last signed in with, or null. */
    public String gcmToken(String account) {
        synchronized (game) {
            return game.gcmTokens.get(account);
        }
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    /**
     * Usage: GameServer [port] [code[=amount] ...]. Port 8080 by default; the redeem codes are
     * "welcome" (10.0) and those given (10.0 unless an amount follows "=").
     */
    public static void main(String[] args) {
        Map<String, Double> codes = new LinkedHashMap<>();
        codes.put("welcome", 10.0);
        for (int i = 1; i < args.length; i++) {
            String[] code = args[i].split("=", 2);
            codes.put(code[0], code.length > 1 ? Double.parseDouble(code[1]) : 10.0);
        }
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, codes);
        System.out.println("Game server stand-in: " + server.getRootUrl() + " redeem codes " + codes);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ApiResponse response;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (!path.startsWith(BASE)) {
                throw new IllegalArgumentException("not under " + BASE);
            }
            // Decode each segment on its own: a value may hold an encoded '/', '?' or '&'.
            String[] segments = path.substring(BASE.length()).split("/", -1);
            for (int i = 0; i < segments.length; i++) {
                segments[i] = decode(segments[i]);
            }
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(decode(nameValue[0]), nameValue.length > 1 ? decode(nameValue[1]) : "");
            }
            String body = readBody(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String account = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            synchronized (game) {
                response = game.call(segments, query, body, account);
            }
        } catch (RuntimeException | IOException e) {
            response = new ApiResponse().setStatusCode(9001).setErrorMessage("Bad request: " + e);
        }
        byte[] out = JSON.toByteArray(response);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** '+' or %20 for a space, as the callers may send either. */
    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** The request body as text; google-api-client gzips request content unless told not to. */
    private static String readBody(HttpExchange exchange) throws IOException {
        byte[] bytes;
        try (InputStream raw = exchange.getRequestBody()) {
            bytes = raw.readAllBytes();
        }
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (bytes.length > 0 && encoding != null && encoding.contains("gzip")) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                bytes = in.readAllBytes();
            }
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
