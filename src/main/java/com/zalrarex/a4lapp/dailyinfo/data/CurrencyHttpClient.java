package com.zalrarex.a4lapp.dailyinfo.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the rate table. Call it off the main thread.
 */
public class CurrencyHttpClient {

    private static final String BASE_URL = "http://nbg.gov.ge/rates/";

    /**
     * "yvela" asks for every currency. Returns the body's text, or null when the request fails.
     */
    public String getCurrencyData(String code) {
        return getData(BASE_URL + code);
    }

    static String getData(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
            reader.close();
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
