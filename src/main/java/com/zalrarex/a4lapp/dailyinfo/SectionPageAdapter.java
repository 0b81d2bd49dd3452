/*
 * Gives the two pages of the main ViewPager.
 */
package com.zalrarex.a4lapp.dailyinfo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The main screen's pages: the currency page first, then the horoscope.
 */
public class SectionPageAdapter extends FragmentPagerAdapter {

    public SectionPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives a HoroscopeFragment; getCount keeps positions to 0 and
        // 1.
        return position == 0 ? new CurrencyFragment() : new HoroscopeFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
