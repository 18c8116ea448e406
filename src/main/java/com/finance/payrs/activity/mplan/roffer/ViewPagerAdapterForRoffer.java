/*
 * ViewPager adapter with a single "Roffer" tab whose page is a FragmentRechargeRoffer. The
 * constructor reads the offer list out of the response, and each page fragment gets that same list
 * object. Title and fragment are both picked by matching the tab name at the given position.
 */
package com.finance.payrs.activity.mplan.roffer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.finance.payrs.activity.mplan.model.RofferMobile;
import com.finance.payrs.activity.mplan.model.RofferMobileResponseMain;

import java.util.ArrayList;

public class ViewPagerAdapterForRoffer extends FragmentPagerAdapter
{

    RofferMobileResponseMain rofferMobileResponseMain;
    private ArrayList<String> offerTypes = new ArrayList<>();
    ArrayList<RofferMobile> roffer;
    int totalActiveServices;

    public ViewPagerAdapterForRoffer(FragmentManager fm, RofferMobileResponseMain rofferMobileResponseMain) {
        super(fm);

        this.rofferMobileResponseMain = rofferMobileResponseMain;

        // Only one tab type exists, so getCount is always 1.
        offerTypes.clear();
        offerTypes.add("Roffer");

        // Kept by reference, so each fragment built in getItem receives this same list.
        roffer = rofferMobileResponseMain.getRooferMobiles();
    }


    @Override
    public Fragment getItem(int position) {
        if (offerTypes.get(position).equals("Roffer")){
            return new FragmentRechargeRoffer(roffer);
        }
        // Only reached for a tab name other than "Roffer", which the constructor never adds.
        return null;
    }

    @Override
    public int getCount() {
        return (offerTypes.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab's title is its name from offerTypes.
        if (offerTypes.get(position).equals("Roffer")){
            return offerTypes.get(position);
        }
        return null;
    }
}
