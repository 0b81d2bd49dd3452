/*
 * Carries four exchange-rate values as doubles, which JSONCurrencyParser fills from the
 * "cur_value" entries.
 */
package com.zalrarex.a4lapp.dailyinfo.model;

public class Currency {


    /**
     * Each rate stays 0.0 until set, so an unset rate cannot be told apart from a real zero.
     */
    private double us;
    private double ru;
    private double eu;
    private double gb;

    public double getUs() {
        return us;
    }

    public void setUs(double us) {
        this.us = us;
    }

    public double getRu() {
        return ru;
    }

    public void setRu(double ru) {
        this.ru = ru;
    }

    public double getEu() {
        return eu;
    }

    public void setEu(double eu) {
        this.eu = eu;
    }

    public double getGb() {
        return gb;
    }

    public void setGb(double gb) {
        this.gb = gb;
    }


}
