package com.zalrarex.a4lapp.dailyinfo.model;

/**
 * One day of the forecast, as JSONWeatherDailyParser fills it. DayOne to DayTen add nothing to it.
 */
public class Day {

    private long timeLong;
    private String description;
    private float minTemp;
    private float maxTemp;
    private String icon;

    /**
     * The day's start, in Unix seconds.
     */
    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
