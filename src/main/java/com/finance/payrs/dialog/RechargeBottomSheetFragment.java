/*
 * Shows a bottom sheet for picking a date range that runs from 30 days ago to today. It holds two
 * date EditTexts owned by the screen that opened it, plus a flag string, and passes all of them to
 * RechargeDurationAdapter. The adapter fills a two-page ViewPager that is kept in step with a
 * two-tab TabLayout. newInstance must be used to create the sheet, because it stores the EditTexts
 * in fields and the flag in the fragment arguments before the sheet is shown.
 */
package com.finance.payrs.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.adapter.viewpageradapter.RechargeDurationAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("ValidFragment")
public class RechargeBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tabsduration)
    TabLayout tabsduration;
    @BindView(R.id.viewpagerduration)
    ViewPager viewpagerduration;
    private SimpleDateFormat df;
    String mString;
    EditText editText;

    private String fromdate;
    private String todate;
    private String count;
    private String flag;


    /**
     * The target fields come from the opening screen through newInstance. They live only in this
     * object, so a rebuilt fragment has none, which is why onCreate dismisses on restore.
     */
    private EditText startdate;
    private EditText endate;


    public EditText getStartdate() {
        return startdate;
    }

    public void setStartdate(EditText startdate) {
        this.startdate = startdate;
    }

    public EditText getEndate() {
        return endate;
    }

    public void setEndate(EditText endate) {
        this.endate = endate;
    }

    /**
     * The flag goes into the arguments Bundle so the framework keeps it, and onCreate reads it
     * back under the key "flag". The EditTexts are plain object references and are held only in
     * fields.
     */
    public static RechargeBottomSheetFragment newInstance(EditText startdate, EditText endate,String flag) {
        RechargeBottomSheetFragment bottomSheetDialogFragment = new RechargeBottomSheetFragment();
        bottomSheetDialogFragment.setStartdate(startdate);
        bottomSheetDialogFragment.setEndate(endate);

        Bundle bundle = new Bundle();
        bundle.putString("flag",flag);
        bottomSheetDialogFragment.setArguments(bundle);
        return bottomSheetDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only if the sheet was built without newInstance, and flag then stays
        // null.
        if (this.getArguments() != null) {
            flag = this.getArguments().getString("flag");
        }
        // Rebuilt by the system (rotation, process restore): the date fields it fills belonged to
        // the screen that is gone, so the sheet closes and is opened again from the new one.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills tabsduration and viewpagerduration from this view, so those
        // fields are non-null from onViewCreated onward.
        View recharge_sheet_view = inflater.inflate(R.layout.recharge_bottom_sheet, container, false);
        ButterKnife.bind(this, recharge_sheet_view);
        return recharge_sheet_view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Calendar c = Calendar.getInstance();
        df = new SimpleDateFormat("yyyy-MM-dd");
        // Adding zero days leaves c at the current moment, so todate is today in yyyy-MM-dd form.
        // The next add moves the same Calendar back 30 days, and Calendar carries the change
        // across month and year boundaries.
        c.add(Calendar.DATE, 0);
        todate = df.format(c.getTime());
        c.add(Calendar.DATE, -30);
        fromdate = df.format(c.getTime());
        // The first tab is labelled with the start date and the second with today, so tab position
        // 0 is the "from" page and position 1 is the "to" page.
        tabsduration.addTab(tabsduration.newTab().setText(fromdate));
        tabsduration.addTab(tabsduration.newTab().setText(todate));

        // getTabCount() is 2 at this point, so the adapter is sized to the two tabs just added. It
        // also receives this sheet, the caller's date fields and the flag.
        final RechargeDurationAdapter pager = new RechargeDurationAdapter(getChildFragmentManager(), tabsduration.getTabCount(), viewpagerduration, getStartdate(), getEndate(),this,flag);
        // A limit of 1 keeps the one other page alive while either page is shown, so neither date
        // page is destroyed when the user swipes between them.
        viewpagerduration.setOffscreenPageLimit(1);
        viewpagerduration.setAdapter(pager);
        // Together with the tab listener below, this links the two widgets both ways: a swipe
        // selects the matching tab, and a tab tap moves the pager.
        viewpagerduration.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsduration));
        tabsduration.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerduration.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



    }


}
