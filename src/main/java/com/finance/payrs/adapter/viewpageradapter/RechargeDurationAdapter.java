/*
 * Supplies the two pages of a date-range pager: position 0 builds a StartDateFragment and position
 * 1 an EndDateFragment. Both pages share the start-date EditText. The end page also gets the
 * end-date field, the bottom sheet and the flag, while the start page gets the ViewPager.
 */
package com.finance.payrs.adapter.viewpageradapter;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.finance.payrs.dialog.RechargeBottomSheetFragment;
import com.finance.payrs.fragment.EndDateFragment;
import com.finance.payrs.fragment.StartDateFragment;

public class RechargeDurationAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    ViewPager viewPager;
    EditText startdate, enddate;

    RechargeBottomSheetFragment rechargeBottomSheetFragment;
    String flag;

    public RechargeDurationAdapter(FragmentManager fm, int NumOfTabs, ViewPager viewPager,
                                   EditText startdate, EditText enddate,
                                   RechargeBottomSheetFragment rechargeBottomSheetFragment, String flag) {
        super(fm);
        mNumOfTabs = NumOfTabs;
        this.viewPager = viewPager;
        this.startdate = startdate;
        this.enddate = enddate;
        this.rechargeBottomSheetFragment = rechargeBottomSheetFragment;
        this.flag = flag;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Position 0 passes "1" and "2" as its own page number and the next one.
                return StartDateFragment.newInstance(String.valueOf(position + 1),
                        String.valueOf(position + 2), viewPager, startdate);
            case 1:
                return EndDateFragment.newInstance(flag,
                        String.valueOf(position + 1), enddate, rechargeBottomSheetFragment, startdate);
            // Only positions 0 and 1 produce a page, so the tab count given to the constructor
            // should not exceed 2.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
