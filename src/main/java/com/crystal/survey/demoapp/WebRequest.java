/*
 * Turns a map of parameters into a form-encoded string and sends it with HttpURLConnection, either
 * as a GET query string or as a POST body. The reply is then read as UTF-8 into a string.
 */
package com.crystal.survey.demoapp;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one request to the survey server and returns the reply body. When no server answers, or
 * it answers with anything but 200, the reply is "", which callers treat as a failed upload.
 */
public class WebRequest {
    /**
     * Any requestmethod other than POST is sent as a GET. The query is added to the url only when
     * the value equals GET, so for example 3 sends a GET with no parameters.
     */
    public final static int GET = 1;
    public final static int POST = 2;

    Context context;

    public WebRequest(Context c){
        context = c;
    }

    /**
     * POST sends the params as a UTF-8 form body; GET appends them to the url as a query string.
     */
    public String makeWebServiceCall(String urladdress, int requestmethod, HashMap<String, String> params) {
        String response = "";
        HttpURLConnection conn = null;
        try {
            String query = getDataString(params);
            // An empty map gives an empty query, so the url is left without a trailing "?".
            if (requestmethod == GET && query.length() > 0) {
                urladdress = urladdress + "?" + query;
            }
            conn = (HttpURLConnection) new URL(urladdress).openConnection();
            // Each limit is 5000 ms. A server slower than either limit causes a
            // SocketTimeoutException, which is an IOException, so the method returns "".
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            if (requestmethod == POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // The body is written before getResponseCode, because that call is what sends the
                // request and waits for the reply.
                OutputStream os = conn.getOutputStream();
                os.write(query.getBytes("UTF-8"));
                os.close();
            } else {
                conn.setRequestMethod("GET");
            }

            // For any other status the body is never read and response stays "".
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();
                Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
                char[] buffer = new char[4096];
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, n);
                }
                reader.close();
                response = sb.toString();
            }
        } catch (IOException e) {
            response = "";
        } finally {
            // This runs on success and on failure, so the connection is released either way.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    /**
     * Each key and value is URL-encoded as UTF-8 and the pairs are joined with "&". For example,
     * a=x y and b=1 give "a=x+y&b=1". The pair order follows HashMap iteration, not the order of
     * insertion.
     */
    private String getDataString(HashMap<String, String> params) throws IOException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");
            // Only IOException is caught by the caller. A null map, key or value therefore makes
            // this throw a NullPointerException out of makeWebServiceCall.
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
