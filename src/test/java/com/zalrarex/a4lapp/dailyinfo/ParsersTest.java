/*
 * Plain JUnit tests for the two JSON parsers: fixed index picks from a generated currency array,
 * eight days from a daily array, and null for short arrays or text that is not JSON.
 */
package com.zalrarex.a4lapp.dailyinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalrarex.a4lapp.dailyinfo.data.JSONCurrencyParser;
import com.zalrarex.a4lapp.dailyinfo.data.JSONWeatherDailyParser;
import com.zalrarex.a4lapp.dailyinfo.model.Currency;
import com.zalrarex.a4lapp.dailyinfo.model.DayWeather;

import org.junit.Test;

public class ParsersTest {

    /** A JSON array of n objects, each made by the template with %d replaced by the entry's index. */
    private static String array(int n, String template) {
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // array(3, "{\"v\":%d}") gives [{"v":0},{"v":1},{"v":2}].
            entries.append(i == 0 ? "" : ",").append(template.replace("%d", String.valueOf(i)));
        }
        return "[" + entries + "]";
    }

    @Test
    public void currencyParserPicksItsFourIndexesOrGivesNull() {
        Currency currency = JSONCurrencyParser.getCurrency("{\"currency\":" + array(42, "{\"cur_value\":%d.5}") + "}");
        // Entry i holds i.5, so these values show the parser reads indexes 41, 34, 13 and 14.
        assertEquals(41.5, currency.getUs(), 0);
        assertEquals(34.5, currency.getRu(), 0);
        assertEquals(13.5, currency.getEu(), 0);
        assertEquals(14.5, currency.getGb(), 0);
        assertNull(JSONCurrencyParser.getCurrency("<html>not json</html>"));
        // With 41 entries, index 41 is missing, so the whole result is null.
        assertNull(JSONCurrencyParser.getCurrency("{\"currency\":" + array(41, "{\"cur_value\":%d}") + "}"));
    }

    @Test
    public void weatherParserReadsEightDaysOrGivesNull() {
        // Day i gets time i00, low -i.5 and high i.25, so day 0 has time 0 and day 7 has 700.
        String day = "{\"time\":%d00,\"summary\":\"Rain\",\"icon\":\"rain\",\"temperatureLow\":-%d.5,\"temperatureHigh\":%d.25}";
        DayWeather weather = JSONWeatherDailyParser.getDailyWeather("{\"daily\":{\"data\":" + array(8, day) + "}}");
        assertEquals(0, weather.dayOne.getTimeLong());
        assertEquals(700, weather.dayEight.getTimeLong());
        assertEquals(-3.5f, weather.dayFour.getMinTemp(), 0);
        assertEquals(5.25f, weather.daySix.getMaxTemp(), 0);
        assertEquals("rain", weather.dayFive.getIcon());
        // Seven days leave dayEight unfilled and give null.
        assertNull(JSONWeatherDailyParser.getDailyWeather("{\"daily\":{\"data\":" + array(7, day) + "}}"));
        assertNull(JSONWeatherDailyParser.getDailyWeather("not json"));
    }
}
