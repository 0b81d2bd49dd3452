/*
 * Parses a JSON forecast into a DayWeather by reading the first eight entries of the "data" array
 * inside "daily". Each entry supplies time, summary, low and high temperature, and icon, which are
 * copied into dayOne through dayEight in order. The method returns null instead of a partial
 * result when the JSON is malformed or too short. Callers must therefore check for null before
 * using any day.
 */
package com.zalrarex.a4lapp.dailyinfo.data;

import com.zalrarex.a4lapp.dailyinfo.Util.Utils;
import com.zalrarex.a4lapp.dailyinfo.model.DayWeather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONWeatherDailyParser {

    public static DayWeather getDailyWeather(String data) {
        // The constructor creates all ten day objects, so the setters below never hit a null
        // field; dayNine and dayTen are left exactly as constructed.
        DayWeather dayWeather = new DayWeather();
        try {
            //creating first json object from string passed as a parameter
            JSONObject jsonObject = new JSONObject(data);
            //json object that holds daily data
            JSONObject dailyObject = jsonObject.getJSONObject("daily");
            // This array must hold at least eight entries, since indices 0 to 7 are read
            // unconditionally.
            JSONArray jsonArray = dailyObject.getJSONArray("data");
            //getting first day (current day)
            JSONObject oneDayObject = jsonArray.getJSONObject(0);
            // Each day reads the same five keys: "temperatureLow" becomes the minimum and
            // "temperatureHigh" the maximum.
            dayWeather.dayOne.setTimeLong(Utils.getLong("time", oneDayObject));
            dayWeather.dayOne.setDescription(Utils.getString("summary", oneDayObject));
            dayWeather.dayOne.setMinTemp(Utils.getFloat("temperatureLow", oneDayObject));
            dayWeather.dayOne.setMaxTemp(Utils.getFloat("temperatureHigh", oneDayObject));
            dayWeather.dayOne.setIcon(Utils.getString("icon", oneDayObject));

            //info about day two
            JSONObject twoDayObject = jsonArray.getJSONObject(1);
            // Index 1 maps to dayTwo; each later block shifts the index by one.
            dayWeather.dayTwo.setTimeLong(Utils.getLong("time", twoDayObject));
            dayWeather.dayTwo.setDescription(Utils.getString("summary", twoDayObject));
            dayWeather.dayTwo.setMinTemp(Utils.getFloat("temperatureLow", twoDayObject));
            dayWeather.dayTwo.setMaxTemp(Utils.getFloat("temperatureHigh", twoDayObject));
            dayWeather.dayTwo.setIcon(Utils.getString("icon", twoDayObject));

            //info about day three
            JSONObject threeDayObject = jsonArray.getJSONObject(2);
            // Index 2 fills dayThree with the same key mapping.
            dayWeather.dayThree.setTimeLong(Utils.getLong("time", threeDayObject));
            dayWeather.dayThree.setDescription(Utils.getString("summary", threeDayObject));
            dayWeather.dayThree.setMinTemp(Utils.getFloat("temperatureLow", threeDayObject));
            dayWeather.dayThree.setMaxTemp(Utils.getFloat("temperatureHigh", threeDayObject));
            dayWeather.dayThree.setIcon(Utils.getString("icon", threeDayObject));

            //info about day four
            JSONObject fourDayObject = jsonArray.getJSONObject(3);
            // Index 3 fills dayFour.
            dayWeather.dayFour.setTimeLong(Utils.getLong("time", fourDayObject));
            dayWeather.dayFour.setDescription(Utils.getString("summary", fourDayObject));
            dayWeather.dayFour.setMinTemp(Utils.getFloat("temperatureLow", fourDayObject));
            dayWeather.dayFour.setMaxTemp(Utils.getFloat("temperatureHigh", fourDayObject));
            dayWeather.dayFour.setIcon(Utils.getString("icon", fourDayObject));

            //info about day five
            JSONObject fiveDayObject = jsonArray.getJSONObject(4);
            // Index 4 fills dayFive.
            dayWeather.dayFive.setTimeLong(Utils.getLong("time", fiveDayObject));
            dayWeather.dayFive.setDescription(Utils.getString("summary", fiveDayObject));
            dayWeather.dayFive.setMinTemp(Utils.getFloat("temperatureLow", fiveDayObject));
            dayWeather.dayFive.setMaxTemp(Utils.getFloat("temperatureHigh", fiveDayObject));
            dayWeather.dayFive.setIcon(Utils.getString("icon", fiveDayObject));

            //info about day six
            JSONObject sixDayObject = jsonArray.getJSONObject(5);
            // Index 5 fills daySix.
            dayWeather.daySix.setTimeLong(Utils.getLong("time", sixDayObject));
            dayWeather.daySix.setDescription(Utils.getString("summary", sixDayObject));
            dayWeather.daySix.setMinTemp(Utils.getFloat("temperatureLow", sixDayObject));
            dayWeather.daySix.setMaxTemp(Utils.getFloat("temperatureHigh", sixDayObject));
            dayWeather.daySix.setIcon(Utils.getString("icon", sixDayObject));

            //info about day seven
            JSONObject sevenDayObject = jsonArray.getJSONObject(6);
            // Index 6 fills daySeven.
            dayWeather.daySeven.setTimeLong(Utils.getLong("time", sevenDayObject));
            dayWeather.daySeven.setDescription(Utils.getString("summary", sevenDayObject));
            dayWeather.daySeven.setMinTemp(Utils.getFloat("temperatureLow", sevenDayObject));
            dayWeather.daySeven.setMaxTemp(Utils.getFloat("temperatureHigh", sevenDayObject));
            dayWeather.daySeven.setIcon(Utils.getString("icon", sevenDayObject));

            //info about day eight
            JSONObject eightDayObject = jsonArray.getJSONObject(7);
            // Index 7 is the last entry read; with only seven entries, getJSONObject(7) throws
            // here after dayOne through daySeven were already filled.
            dayWeather.dayEight.setTimeLong(Utils.getLong("time", eightDayObject));
            dayWeather.dayEight.setDescription(Utils.getString("summary", eightDayObject));
            dayWeather.dayEight.setMinTemp(Utils.getFloat("temperatureLow", eightDayObject));
            dayWeather.dayEight.setMaxTemp(Utils.getFloat("temperatureHigh", eightDayObject));
            dayWeather.dayEight.setIcon(Utils.getString("icon", eightDayObject));

        } catch (JSONException ex) {
            // The trace is only printed, not rethrown.
            ex.printStackTrace();
            // Nulling the reference drops any days filled before the failure, so with the
            // seven-entry example the caller gets null, not seven days.
            dayWeather = null;
        }
        return dayWeather;
    }
}
