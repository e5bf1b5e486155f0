/*
 * Stands in for the survey project's web server that the app uploads to (R.string.url):
 * api/insert (a household's sections), api/sanstha_insert (an institution and its staff) and
 * api/image (one household photo). It checks what it is sent, keeps what is good in memory and
 * answers {"success":"1"}, or {"success":"0"} when the upload is not what the app sends.
 */
package com.crystal.survey.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyServer {
    public static final int PORT = 18089;

    static final String[] INSERT_KEYS = {"samanya_bibaran", "vadama_basneko_bibaran", "paribarik_bibaran_p1",
            "paribarik_bibaran_p2", "paribarik_bibaran_p3", "utpadan_sambandhi_data", "sadasyaharuko_bibaran", "bibhid"};
    static final String[] SANSTHA_KEYS = {"sanstha_bibaran", "karmachari_bibaran"};
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    HttpServer server;
    Map<String, List<JSONObject>> received = new HashMap<String, List<JSONObject>>();
    Map<String, List<byte[]>> images = new HashMap<String, List<byte[]>>();

    /** Serves on 127.0.0.1:port until stop(). */
    public static SurveyServer start(int port) throws IOException {
        final SurveyServer s = new SurveyServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                s.handle(exchange);
            }
        });
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** The upload elements kept for "/api/insert" or "/api/sanstha_insert", oldest first. */
    public synchronized List<JSONObject> received(String path) {
        List<JSONObject> list = received.get(path);
        return list == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(list);
    }

    /** The PNG images kept for one ghardhuri_no, oldest first. */
    public synchronized List<byte[]> images(String ghardhuriNo) {
        List<byte[]> list = images.get(ghardhuriNo);
        return list == null ? new ArrayList<byte[]>() : new ArrayList<byte[]>(list);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        String reply;
        if (post && path.equals("/api/insert")) {
            reply = keepData(path, readForm(exchange).get("data"), INSERT_KEYS);
        } else if (post && path.equals("/api/sanstha_insert")) {
            reply = keepData(path, readForm(exchange).get("data"), SANSTHA_KEYS);
        } else if (post && path.equals("/api/image")) {
            Map<String, String> form = readForm(exchange);
            reply = keepImage(form.get("ghardhuri_no"), form.get("image"));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = ("{\"success\":\"" + reply + "\"}").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    synchronized String keepData(String path, String data, String[] keys) {
        if (data == null) return "0";
        try {
            JSONObject element = new JSONObject(data).getJSONArray("data").getJSONObject(0);
            StringBuilder summary = new StringBuilder();
            for (String key : keys) {
                JSONArray rows = element.getJSONArray(key);
                summary.append(" ").append(key).append("=").append(rows.length());
            }
            if (!received.containsKey(path)) received.put(path, new ArrayList<JSONObject>());
            received.get(path).add(element);
            System.out.println("kept " + path + ":" + summary);
            return "1";
        } catch (JSONException e) {
            return "0";
        }
    }

    synchronized String keepImage(String ghardhuriNo, String image) {
        if (ghardhuriNo == null || ghardhuriNo.isEmpty() || image == null) return "0";
        byte[] bytes;
        try {
            // The app's Base64 has no padding and breaks lines every 76 characters.
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return "0";
        }
        if (bytes.length < PNG.length) return "0";
        for (int i = 0; i < PNG.length; i++) {
            if (bytes[i] != PNG[i]) return "0";
        }
        if (!images.containsKey(ghardhuriNo)) images.put(ghardhuriNo, new ArrayList<byte[]>());
        images.get(ghardhuriNo).add(bytes);
        System.out.println("kept /api/image: ghardhuri_no=" + ghardhuriNo + " png " + bytes.length + " bytes");
        return "1";
    }

    static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : out.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        start(PORT);
        System.out.println("survey server on http://127.0.0.1:" + PORT + "/");
    }
}
