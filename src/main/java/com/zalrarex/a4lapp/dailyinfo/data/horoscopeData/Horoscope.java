/*
 * Holds one text per zodiac sign, twelve String fields with a getter and setter each and no other
 * logic.
 */
package com.zalrarex.a4lapp.dailyinfo.data.horoscopeData;

public class Horoscope {
    /**
     * Every field starts as null until its setter runs, so readers must handle a missing sign.
     */
    private String Aries;
    private String Taurus;
    private String Gemini;
    private String Cancer;
    private String Leo;
    private String Virgo;
    private String Libra;
    private String Scorpio;
    private String Sagittarius;
    private String Capricorn;
    private String Aquarius;
    private String Pisces;


    /**
     * Getters return the stored reference as is, with no default substituted for null.
     */
    public String getAries() {
        return Aries;
    }

    /**
     * Setters assign without checks, so null or empty text replaces any earlier value.
     */
    public void setAries(String aries) {
        Aries = aries;
    }

    public String getTaurus() {
        return Taurus;
    }

    public void setTaurus(String taurus) {
        Taurus = taurus;
    }

    public String getGemini() {
        return Gemini;
    }

    public void setGemini(String gemini) {
        Gemini = gemini;
    }

    public String getCancer() {
        return Cancer;
    }

    public void setCancer(String cancer) {
        Cancer = cancer;
    }

    public String getLeo() {
        return Leo;
    }

    public void setLeo(String leo) {
        Leo = leo;
    }

    public String getVirgo() {
        return Virgo;
    }

    public void setVirgo(String virgo) {
        Virgo = virgo;
    }

    public String getLibra() {
        return Libra;
    }

    public void setLibra(String libra) {
        Libra = libra;
    }

    public String getScorpio() {
        return Scorpio;
    }

    public void setScorpio(String scorpio) {
        Scorpio = scorpio;
    }

    public String getSagittarius() {
        return Sagittarius;
    }

    public void setSagittarius(String sagittarius) {
        Sagittarius = sagittarius;
    }

    public String getCapricorn() {
        return Capricorn;
    }

    public void setCapricorn(String capricorn) {
        Capricorn = capricorn;
    }

    public String getAquarius() {
        return Aquarius;
    }

    public void setAquarius(String aquarius) {
        Aquarius = aquarius;
    }

    public String getPisces() {
        return Pisces;
    }

    /**
     * Pisces follows the same pattern as the other eleven signs; a new sign needs its own field,
     * getter and setter.
     */
    public void setPisces(String pisces) {
        Pisces = pisces;
    }
}
