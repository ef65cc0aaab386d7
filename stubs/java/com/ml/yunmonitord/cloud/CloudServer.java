/*
 * Runs an HTTP server on a free loopback port, whose daemon threads answer requests from a JSON
 * data file read once at start. POST /api/<type> parses the body (an empty body counts as {}) and,
 * while holding the data object's lock, builds a reply with result OK plus fields from the data,
 * or result ERROR with a code and msg. An unknown type gets error 404 inside a 200 response. Any
 * /page/<name> request gets a small HTML page titled with the name and any lang value, and other
 * paths get a plain 404. Call start, use url as the base address, and stop when done.
 */
package com.ml.yunmonitord.cloud;

/*
 * Stand-in for the app's own cloud server (not served here). A small loopback HTTP server that
 * answers POST /api/<message type> from its data file (cloud-data.json) and the request, and
 * serves the app's web pages under GET /page/<name>.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class CloudServer {
    private final HttpServer server;
    private final JsonObject data;

    private CloudServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static CloudServer start(String dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CloudServer cloud = new CloudServer(server, data);
        server.createContext("/", cloud::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return cloud;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (InputStream in = exchange.getRequestBody()) {
            if (path.startsWith("/api/") && "POST".equals(exchange.getRequestMethod())) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonObject answer;
                synchronized (data) {
                    answer = answer(path.substring(5), request);
                }
                send(exchange, 200, "application/json", answer.toString());
            } else if (path.startsWith("/page/")) {
                String title = path.substring(6);
                String query = exchange.getRequestURI().getQuery();
                if (query != null && query.contains("lang=")) {
                    title += " (" + query.substring(query.indexOf("lang=") + 5).split("&")[0] + ")";
                }
                title = title.replace("&", "&amp;").replace("<", "&lt;");
                send(exchange, 200, "text/html", "<html><head><title>" + title + "</title></head><body><h1>"
                        + title + "</h1></body></html>");
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        }
    }

    private JsonObject answer(String what, JsonObject request) {
        boolean maintenance = data.has("maintenance") && data.get("maintenance").getAsBoolean();
        switch (what) {
            case "65538":
            case "65548":
                if (maintenance) {
                    return error(1024, "Server maintenance");
                }
                boolean byPassword = what.equals("65538");
                for (JsonElement e : data.getAsJsonArray("accounts")) {
                    JsonObject account = e.getAsJsonObject();
                    if (byPassword ? same(account, request, "account") && same(account, request, "password")
                            : same(account, request, "tid") && same(account, request, "uid")) {
                        JsonObject ok = ok();
                        ok.add("tid", account.get("tid"));
                        ok.add("uid", account.get("uid"));
                        return ok;
                    }
                }
                return byPassword ? error(1001, "Wrong account or password") : error(1002, "Login expired");
            case "65633":
                return ok("body", data.get("notices"));
            case "65634":
                return ok("body", data.get("deviceBatch"));
            case "65622":
            case "69651":
                JsonElement version = data.get("version");
                if (version == null || version.isJsonNull()) {
                    return error(1018, "Already the latest version");
                }
                if (what.equals("65622")) {
                    return ok("body", version);
                }
                JsonObject body = new JsonObject();
                body.add("versionInfo", version);
                JsonElement notice = data.get("notice");
                if (notice != null && !notice.isJsonNull()) {
                    body.add("notifyInfo", notice);
                }
                return ok("body", body);
            case "20622":
                JsonObject policy = new JsonObject();
                policy.add("language", request.get("language"));
                policy.add("editTime", data.get("privacyPolicyEditTime"));
                policy.add("created", data.get("privacyPolicyEditTime"));
                policy.add("updated", data.get("privacyPolicyEditTime"));
                return ok("body", policy);
            default:
                return error(404, "Unknown request");
        }
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return b.has(key) && a.has(key) && a.get(key).equals(b.get(key));
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("result", "OK");
        return ok;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject ok = ok();
        ok.add(key, value == null ? new JsonArray() : value.deepCopy());
        return ok;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("result", "ERROR");
        error.addProperty("code", code);
        error.addProperty("msg", msg);
        return error;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
