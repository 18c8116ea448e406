/*
 * Shows one DTH package: its name at the top and its channels in a three-column vertical grid.
 * Both values come from the Intent extras that DthPlanAdapter sets under PACK_NAME and
 * CHANNEL_LIST_TAG.
 */
package com.finance.payrs.activity.planInfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.model.DthChannelList;

import java.util.ArrayList;

public class DthPlanDetailedActivity extends AppCompatActivity {
    /**
     * Extra keys shared with DthPlanAdapter; renaming either side breaks the hand-off.
     */
    public static final String PACK_NAME = "PACK_NAME";
    public static final String CHANNEL_LIST_TAG = "CHANNEL_LIST_TAG";

    TextView tv_planName;
    RecyclerView rv_channelList;

    ArrayList<DthChannelList> dthChannelLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_plan_detailed);
        tv_planName = findViewById(R.id.tv_packagename);
        rv_channelList = findViewById(R.id.recyclerChannelList);
        Intent intent = getIntent();
        tv_planName.setText(intent.getStringExtra(PACK_NAME));
        // Unchecked cast: the sender put an ArrayList of channels, so the cast holds for extras
        // set by DthPlanAdapter.
        dthChannelLists = (ArrayList<DthChannelList>) intent.getSerializableExtra(CHANNEL_LIST_TAG);
        rv_channelList.setLayoutManager(new GridLayoutManager(this,3,RecyclerView.VERTICAL,false));
        // With no channel extra no adapter is attached, and the grid stays empty.
        if(dthChannelLists != null) {
            rv_channelList.setAdapter(new DthPlanDetailsAdapter(dthChannelLists, this));
        }
    }
}
