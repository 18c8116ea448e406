/*
 * Pager adapter for the report's date sheet. Each page gets the views it writes to: the start page
 * gets the pager itself so it can turn it, and the end page gets the sheet, the flag and both date
 * fields. Pages are built on demand in getItem, and the state-saving base class may destroy and
 * rebuild them as the user swipes.
 */
package com.beltabex.adapter;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltabex.dialog.DMRBottomSheetFragment;
import com.beltabex.fragment.EndDateFragment;
import com.beltabex.fragment.StartDateFragment;

/**
 * The two pages of the report's date sheet: start date, then end date.
 */
public class DMRDurationAdapter extends FragmentStatePagerAdapter {

    private final int mNumOfTabs;
    private final ViewPager viewPager;
    private final EditText startdate, enddate;
    private final DMRBottomSheetFragment dmrBottomSheetFragment;
    private final String flag;

    public DMRDurationAdapter(FragmentManager fm, int NumOfTabs, ViewPager viewPager, EditText startdate, EditText enddate,
                              DMRBottomSheetFragment dmrBottomSheetFragment, String flag) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.viewPager = viewPager;
        this.startdate = startdate;
        this.enddate = enddate;
        this.dmrBottomSheetFragment = dmrBottomSheetFragment;
        this.flag = flag;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 yields the start page with "1" and "2" as its string arguments. Every other
        // position yields an end page whose number argument is position + 1, so position 1 gives
        // "2".
        if (position == 0) {
            return StartDateFragment.newInstance(String.valueOf(position + 1), String.valueOf(position + 2), viewPager, startdate);
        }
        return EndDateFragment.newInstance(flag, String.valueOf(position + 1), enddate, dmrBottomSheetFragment, startdate);
    }

    @Override
    public int getCount() {
        // The page count comes from the caller, not from the two page kinds built above.
        return mNumOfTabs;
    }
}
