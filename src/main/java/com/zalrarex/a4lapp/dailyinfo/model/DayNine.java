/*
 * An empty subclass of Day; it adds no fields or methods.
 */
package com.zalrarex.a4lapp.dailyinfo.model;

public class DayNine extends Day {
}
