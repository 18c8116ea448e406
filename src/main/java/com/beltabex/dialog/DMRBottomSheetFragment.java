/*
 * Presents a bottom sheet with two tabs, labelled yyyy-MM-dd with the date 30 days back and today,
 * whose ViewPager pages come from DMRDurationAdapter. The caller's start and end date EditTexts
 * are held by the constructor, while the flag string travels in the arguments bundle. The two
 * EditTexts, the flag, the pager and this sheet are all passed to the adapter. Tab taps and page
 * swipes are linked both ways, so each follows the other.
 */
package com.beltabex.dialog;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.beltabex.R;
import com.beltabex.adapter.DMRDurationAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("ValidFragment")
public class DMRBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tabsduration)
    TabLayout tabsduration;
    @BindView(R.id.viewpagerduration)
    ViewPager viewpagerduration;
    private SimpleDateFormat df;
    private String todate;
    private String fromdate;
    private EditText endate;
    private EditText startdate;
    EditText editText;
    String mString;
    private String count;
    private String flag;

    /**
     * Only the EditText fields are set here; flag must still arrive through the arguments that
     * newInstance supplies.
     */
    public DMRBottomSheetFragment(EditText startdate, EditText endate) {
        this.startdate = startdate;
        this.endate = endate;
    }

    /**
     * A sheet built this way has null date fields; onCreate dismisses any sheet restored from
     * saved state.
     */
    public DMRBottomSheetFragment() {
    }

    public static DMRBottomSheetFragment newInstance(EditText startdate, EditText endate, String flag) {
        DMRBottomSheetFragment fragment = new DMRBottomSheetFragment(startdate, endate);
        Bundle args = new Bundle();
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            flag = getArguments().getString("flag");
        }
        // Rebuilt by the system (rotation, process restore): the date fields it fills belonged to
        // the screen that is gone, so the sheet closes and is opened again from the new one.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_date_modal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Calendar instance = Calendar.getInstance();

        df = new SimpleDateFormat("yyyy-MM-dd");
        // Adding zero days leaves the calendar at the current moment, so todate is today's date.
        instance.add(Calendar.DAY_OF_MONTH, 0);
        todate = df.format(instance.getTime());

        // The same Calendar is moved back 30 days, so fromdate is 30 days before todate, and
        // Calendar rolls back across month and year ends as needed.
        instance.add(Calendar.DAY_OF_MONTH, -30);
        fromdate = df.format(instance.getTime());

        // Tab order fixes page positions: position 0 is the earlier date and position 1 is today.
        // The adapter takes its count from getTabCount, so both tabs must be added first.
        tabsduration.addTab(tabsduration.newTab().setText(fromdate));
        tabsduration.addTab(tabsduration.newTab().setText(todate));
        final DMRDurationAdapter adapter = new DMRDurationAdapter
                (getChildFragmentManager(), tabsduration.getTabCount(), viewpagerduration, startdate, endate, this, flag);

        // With a limit of 1 and only two pages, both pages stay alive while switching.
        viewpagerduration.setOffscreenPageLimit(1);
        viewpagerduration.setAdapter(adapter);
        // A swipe on the pager updates the selected tab; the listener below moves the pager when a
        // tab is tapped.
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
