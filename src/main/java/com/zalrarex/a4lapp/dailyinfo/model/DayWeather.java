/*
 * Groups one object per forecast day, ten in all, as public fields that the daily parser fills
 * directly.
 */
package com.zalrarex.a4lapp.dailyinfo.model;

public class DayWeather {

    public DayOne dayOne;
    public DayTwo dayTwo;
    public DayThree dayThree;
    public DayFour dayFour;
    public DaySix daySix;
    public DayFive dayFive;
    public DaySeven daySeven;
    public DayEight dayEight;
    public DayNine dayNine;
    public DayTen dayTen;

/**
 * Creating every day object up front keeps each field non-null after construction, even for days
 * no parser writes.
 */
public DayWeather() {
 this.dayOne = new DayOne();
 this.dayTwo = new DayTwo();
 this.dayThree = new DayThree();
 this.dayFour = new DayFour();
 this.dayFive = new DayFive();
 this.daySix = new DaySix();
 this.daySeven = new DaySeven();
 this.dayEight = new DayEight();
 this.dayNine = new DayNine();
 this.dayTen = new DayTen();
}
}
