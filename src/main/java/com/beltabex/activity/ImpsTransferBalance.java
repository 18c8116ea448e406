package com.beltabex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltabex.R;
import com.beltabex.fragment.BeneficiaryFragment;
import com.beltabex.fragment.PaymentFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The checked remitter's screen, opened for result by the check screen with its beneficiaries
 * ("parceloutput"), mobile, remitter id and the bank list ("parcelifsc"): one tab pays a
 * beneficiary, the other adds one. A successful transfer finishes it with result code 1 and the
 * receipt extras (set by DMROperations.payDmrPayment).
 */
public class ImpsTransferBalance extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_transfer_balance);

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(getString(R.string.money_transfer));
        toolbar.setSubtitle(getIntent().getStringExtra("mobile"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final String[] titles = {getString(R.string.money_transfer), getString(R.string.imps_add_beneficiary)};
        ViewPager pager = findViewById(R.id.imps_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new PaymentFragment() : new BeneficiaryFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabs = findViewById(R.id.imps_tabs);
        tabs.setupWithViewPager(pager);
    }
}
