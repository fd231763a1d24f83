package com.veldavex.utils;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls a method of the billing server: POSTs the parameters as a JSON array to the base address
 * plus the method name and hands back the answer's body as text.
 */
public class SendRequest {

    /**
     * The billing server's base address, ending in a slash.
     */
    public static String serverUrl = "http://localhost:8080/";

    /**
     * Returns null when the server cannot be reached or answers with an error status.
     */
    public String uploadToServer(String method, JSONArray params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + method).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(params.toString().getBytes("UTF-8"));
            out.close();

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
