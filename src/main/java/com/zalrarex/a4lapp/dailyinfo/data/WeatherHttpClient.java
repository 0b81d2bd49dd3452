package com.zalrarex.a4lapp.dailyinfo.data;

/**
 * Downloads the daily forecast for one place. Call it off the main thread.
 */
public class WeatherHttpClient {

    private static final String BASE_URL = "http://api.darksky.net/forecast/";

    /**
     * latnlon is "lat,lon", as CityPreference stores it. Temperatures come in degrees Celsius.
     */
    public String getWeatherData(String latnlon) {
        return CurrencyHttpClient.getData(BASE_URL + latnlon + "?units=si");
    }
}
