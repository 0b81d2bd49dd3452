/*
 * Shows an eight-day forecast list above a two-page ViewPager. onCreate builds the list and the
 * pager, then starts a WeatherTask with the coordinates CityPreference holds. The task downloads
 * and parses the forecast on a background thread. Back on the main thread, it turns each Day into
 * a Georgian weekday, rounded temperatures and a drawable id, and hands these to MainAdapter.
 */
package com.zalrarex.a4lapp.dailyinfo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalrarex.a4lapp.dailyinfo.data.CityPreference;
import com.zalrarex.a4lapp.dailyinfo.data.JSONWeatherDailyParser;
import com.zalrarex.a4lapp.dailyinfo.data.WeatherHttpClient;
import com.zalrarex.a4lapp.dailyinfo.model.Day;
import com.zalrarex.a4lapp.dailyinfo.model.DayWeather;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The week's forecast for the stored place above a ViewPager with the currency and horoscope pages.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Gets its adapter only in WeatherTask.onPostExecute, so until then, or after a failed fetch,
     * it shows no rows.
     */
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.mainRecView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new SectionPageAdapter(getSupportFragmentManager()));

        // The task is started last, so recyclerView is already assigned when onPostExecute runs on
        // the main thread.
        new WeatherTask().execute(new CityPreference(this).getLatnLon());
    }

    /**
     * Fetches and parses the forecast off the main thread, then fills the list with its 8 days.
     */
    private class WeatherTask extends AsyncTask<String, Void, DayWeather> {

        @Override
        protected DayWeather doInBackground(String... strings) {
            // strings[0] is the "lat,lon" pair passed to execute; any further arguments are
            // ignored.
            return JSONWeatherDailyParser.getDailyWeather(new WeatherHttpClient().getWeatherData(strings[0]));
        }

        @Override
        protected void onPostExecute(DayWeather dayWeather) {
            // A null result leaves the list without an adapter rather than failing.
            if (dayWeather == null) {
                return;
            }
            ArrayList<String> days = new ArrayList<>();
            ArrayList<String> maxTemps = new ArrayList<>();
            ArrayList<String> minTemps = new ArrayList<>();
            ArrayList<Integer> icons = new ArrayList<>();
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", new Locale("ka"));
            for (Day day : new Day[]{dayWeather.dayOne, dayWeather.dayTwo, dayWeather.dayThree, dayWeather.dayFour,
                    dayWeather.dayFive, dayWeather.daySix, dayWeather.daySeven, dayWeather.dayEight}) {
                // getTimeLong is in Unix seconds and Date takes milliseconds, so 86400 becomes
                // 86400000; the weekday is taken in the default time zone.
                days.add(dayFormat.format(new Date(day.getTimeLong() * 1000)));
                // Math.round on a float gives an int, so -3.5 becomes -3 and 5.25 becomes 5.
                maxTemps.add(Math.round(day.getMaxTemp()) + "°");
                minTemps.add(Math.round(day.getMinTemp()) + "°");
                // Icon names such as "partly-cloudy-day" name the drawables, dashes as underscores.
                icons.add(getResources().getIdentifier(day.getIcon().replace('-', '_'), "drawable", getPackageName()));
            }
            // The four lists are index-aligned, eight entries each, in dayOne to dayEight order.
            recyclerView.setAdapter(new MainAdapter(days, maxTemps, minTemps, icons));
        }
    }
}
