/*
 * Serves the tests on 127.0.0.1. handle takes the method name from the last path segment, parses
 * the body and asks answer, replying 200, 404 for an unknown method, or 500 for a body that is not
 * JSON. A login stores a fresh UUID key per user, which GetAdvertize and InsertPoint must match.
 * InsertPoint credits each advertisement once per user and sums the points of all credited ones.
 * handle is synchronized, so requests use the maps one at a time.
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's web service behind Appheart.KEY_URL (an ASP.NET .asmx service), on
 * 127.0.0.1. Each method is a POST to the base URL + method name with a JSON body of strings, and
 * is answered {"d": "[...]"}: a JSON array as a string, each element with "status" and "msg".
 * Users, sessions, advertisements and credited points are kept in memory.
 */
public class WebService implements HttpHandler {
    private final HttpServer server;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String[]> advertizes = new LinkedHashMap<>();
    private final Map<String, Set<String>> credited = new HashMap<>();

    /**
     * Starts the service on the given port of 127.0.0.1; 0 takes any free one.
     */
    public WebService(int port) throws IOException {
        // id -> title, YouTube video id, points
        advertizes.put("1", new String[]{"Daily bonus", "Ad1Video001", "10"});
        advertizes.put("2", new String[]{"New offers", "Ad2Video002", "20"});
        advertizes.put("3", new String[]{"Weekend deal", "Ad3Video003", "15"});
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * The base URL that method names are appended to, as Appheart.KEY_URL.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        int code = 404;
        String body = "Unknown method " + method;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONArray answer = answer(method, request);
            if (answer != null) {
                code = 200;
                body = new JSONObject().put("d", answer.toString()).toString();
            }
        } catch (JSONException e) {
            code = 500;
            body = e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONArray answer(String method, JSONObject request) throws JSONException {
        // login and Signup name the user "username", the others "userid".
        String userid = request.optString("userid", request.optString("username"));
        JSONArray answer = new JSONArray();
        switch (method) {
            case "login":
                JSONObject user = users.get(userid);
                if (user != null && user.getString("password").equals(request.optString("password"))) {
                    String seckey = UUID.randomUUID().toString();
                    sessions.put(userid, seckey);
                    return answer.put(element("1", "Login successful").put("userid", userid).put("seckey", seckey));
                }
                return answer.put(element("0", "Invalid User ID or Password").put("userid", "").put("seckey", ""));
            case "Signup":
                if (users.containsKey(userid)) {
                    return answer.put(element("0", "User ID already exists"));
                }
                users.put(userid, request);
                return answer.put(element("1", "Signup successful"));
            case "GetAdvertize":
                if (!isLoggedIn(userid, request)) {
                    return answer.put(element("0", "Please login again"));
                }
                for (Map.Entry<String, String[]> advertize : advertizes.entrySet()) {
                    answer.put(element("1", "").put("id", advertize.getKey())
                            .put("title", advertize.getValue()[0]).put("videourl", advertize.getValue()[1]));
                }
                return answer;
            case "InsertPoint":
                if (!isLoggedIn(userid, request)) {
                    return answer.put(element("0", "Please login again"));
                }
                String id = request.optString("advertizeid");
                if (!advertizes.containsKey(id)) {
                    return answer.put(element("2", "Unknown advertisement"));
                }
                Set<String> done = credited.computeIfAbsent(userid, k -> new HashSet<>());
                if (!done.add(id)) {
                    return answer.put(element("2", "Points for this advertisement are already credited"));
                }
                int total = 0;
                for (String creditedId : done) {
                    total += Integer.parseInt(advertizes.get(creditedId)[2]);
                }
                String points = advertizes.get(id)[2];
                return answer.put(element("1", "You earned " + points + " points. Your total is " + total + " points."));
            default:
                return null;
        }
    }

    private boolean isLoggedIn(String userid, JSONObject request) {
        String seckey = sessions.get(userid);
        return seckey != null && seckey.equals(request.optString("seckey"));
    }

    private static JSONObject element(String status, String msg) throws JSONException {
        return new JSONObject().put("status", status).put("msg", msg);
    }
}
