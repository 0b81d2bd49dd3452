/*
 * Stores and reads a few string settings in the activity's private SharedPreferences: a city
 * query, a coordinate pair and two temperature strings. Each getter returns a fixed default when
 * its key has never been written.
 */
package com.zalrarex.a4lapp.dailyinfo.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class CityPreference {

    SharedPreferences prefs;

    public CityPreference(Activity activity){
        // getPreferences ties the file to this activity, so another activity reading these keys
        // gets its own separate store.
        prefs = activity.getPreferences(Context.MODE_PRIVATE);
    }
    //setters and getters

    public String getCity(){
        return prefs.getString("city","q=\u10d2\u10dd\u10e0\u10d8");
    }
    public void setCity(String city){
        // apply() commits asynchronously, so a getter called right after sees the new value in
        // memory even before it reaches disk.
        prefs.edit().putString("city", city).apply();
    }


    public void setLatnLon(String latnlon){
        prefs.edit().putString("latnlon", latnlon).apply();
    }

    public String getLatnLon(){
        return prefs.getString("latnlon", "41.7556,42.8315");
    }

    public void setTemp(String temp){
        prefs.edit().putString("temp", temp).apply();
    }
    public String getTemp(){
        return prefs.getString("temp", "5");
    }

    /**
     * Uses the key "temperature", separate from the "temp" key, so the two values never overwrite
     * each other.
     */
    public void setWidgetTemp(String temperature) {
        prefs.edit().putString("temperature", temperature).apply();
    }

    public String getWidgetTemp() {
        return prefs.getString("temperature", "5");
    }
}
