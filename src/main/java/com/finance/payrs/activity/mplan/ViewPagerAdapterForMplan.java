/*
 * Turns the plan categories of a PlanInfoResponseMain into pager pages, one FragmentRechargePlan
 * per category present. The constructor starts from eight labels and removes each one whose list
 * is null, so offerTypes keeps the present categories in a fixed order. getCount, getItem and
 * getPageTitle then all index that list. For example, with only fulltt and topups set, offerTypes
 * is [FullTalkTime, TopUp], getCount gives 2 and position 1 builds a page from topups.
 */
package com.finance.payrs.activity.mplan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.finance.payrs.activity.mplan.model.PlanInfoResponseMain;
import com.finance.payrs.activity.mplan.model.Talktimes;

import java.util.ArrayList;

public class ViewPagerAdapterForMplan extends FragmentPagerAdapter {

    /**
     * Labels serve both as tab titles and as keys matched in getItem and getPageTitle, so each
     * string must be spelled the same in all three places.
     */
    private ArrayList<String> offerTypes = new ArrayList<>();
    PlanInfoResponseMain planInfoResponseMain;
    /**
     * One list per category, kept from the response so getItem can hand them to new fragments.
     */
    ArrayList<Talktimes> fulltt, ratecutter, threegfourg, twog, comboPlan, smsrecharge, roaming, topups;
    int totalActiveServices;

    /**
     * getRecords() must return non-null; each of the eight reads below calls it again.
     */
    public ViewPagerAdapterForMplan(FragmentManager fm,PlanInfoResponseMain planInfoResponseMain) {
        super(fm);
        this.planInfoResponseMain = planInfoResponseMain;
        offerTypes.clear();
        offerTypes.add("FullTalkTime");
        offerTypes.add("RateCutter");
        offerTypes.add("3G/4G");
        offerTypes.add("2G");
        offerTypes.add("Combo");
        offerTypes.add("Sms");
        offerTypes.add("Roaming");
        offerTypes.add("TopUp");


        // Only a null list drops its tab; an empty but non-null list keeps a tab with no rows.
        fulltt = planInfoResponseMain.getRecords().getFulltt();
        if (fulltt == null) {
            offerTypes.remove("FullTalkTime");
        }
        ratecutter = planInfoResponseMain.getRecords().getRateCutter();
        if (ratecutter == null) {
            offerTypes.remove("RateCutter");
        }
        threegfourg = planInfoResponseMain.getRecords().getTheegFourg();
        if (threegfourg == null) {
            offerTypes.remove("3G/4G");
        }
        twog = planInfoResponseMain.getRecords().getTwog();
        if (twog == null) {
            offerTypes.remove("2G");
        }
        comboPlan= planInfoResponseMain.getRecords().getComboPlan();
        if(comboPlan==null){
            offerTypes.remove("Combo");
        }

        smsrecharge= planInfoResponseMain.getRecords().getSmsRecharge();
        if(smsrecharge==null){
            offerTypes.remove("Sms");
        }
        roaming= planInfoResponseMain.getRecords().getRoaming();
        if(roaming==null){
            offerTypes.remove("Roaming");
        }
        topups= planInfoResponseMain.getRecords().getTopup();
        if(topups==null){
            offerTypes.remove("TopUp");
        }
    }


    @Override
    public Fragment getItem(int i) {
        // Maps the label at i back to its list. Every label added in the constructor has a branch,
        // so the trailing null is reached only for a label added without one.
        return offerTypes.get(i).equals("FullTalkTime")? new FragmentRechargePlan(fulltt):
                offerTypes.get(i).equals("RateCutter")?new FragmentRechargePlan(ratecutter):
                        offerTypes.get(i).equals("3G/4G")?new FragmentRechargePlan(threegfourg):
                                offerTypes.get(i).equals("2G")?new FragmentRechargePlan(twog):
                                        offerTypes.get(i).equals("Combo")?new FragmentRechargePlan(comboPlan):
                                                offerTypes.get(i).equals("Sms")?new FragmentRechargePlan(smsrecharge):
                                        offerTypes.get(i).equals("Roaming")?new FragmentRechargePlan(roaming):
                                                offerTypes.get(i).equals("TopUp")?new FragmentRechargePlan(topups):null;
    }


    @Override
    public int getCount() {
        // Ranges from 0 to 8, one per non-null category.
        return offerTypes.size();
    }



    @Override
    public CharSequence getPageTitle(int position) {
        // Every branch returns the label itself, so the title is the offerTypes entry at that
        // position.
        return offerTypes.get(position).equals("FullTalkTime") ? offerTypes.get(position) :
                offerTypes.get(position).equals("RateCutter")?offerTypes.get(position):
                        offerTypes.get(position).equals("3G/4G")?offerTypes.get(position):
                                offerTypes.get(position).equals("2G")?offerTypes.get(position):
                                        offerTypes.get(position).equals("Combo")? offerTypes.get(position):
                                                offerTypes.get(position).equals("Sms")?offerTypes.get(position):
                                                        offerTypes.get(position).equals("Roaming")?offerTypes.get(position):
                                                                offerTypes.get(position).equals("TopUp")?offerTypes.get(position): null;

    }

}
