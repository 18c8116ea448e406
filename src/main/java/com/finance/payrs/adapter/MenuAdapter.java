/*
 * Supplies one DuoOptionView per menu label to a list view and records which view currently shows
 * each position, so a caller can mark one option as selected. getView keeps that record up to
 * date, and setViewSelected walks it to switch the selected state.
 */
package com.finance.payrs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

public class MenuAdapter extends BaseAdapter {

    private ArrayList<String> mOptions = new ArrayList<>();
    private ArrayList<DuoOptionView> mOptionViews = new ArrayList<>();
    public MenuAdapter(ArrayList<String> options) {
        mOptions = options;
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The view at position gets the flag selected and every other recorded view gets the opposite.
     * Slots with no recorded view are skipped, so positions that getView has not yet shown are
     * left unchanged.
     */
    public void setViewSelected(int position, boolean selected) {

        for(int i =0;i<mOptionViews.size();i++){
            if (mOptionViews.get(i) == null) {
                continue;
            }

            if( i == position) {
                mOptionViews.get(i).setSelected(selected);
            } else {
                mOptionViews.get(i).setSelected(!selected);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String option = mOptions.get(position);

        DuoOptionView view;

        if (convertView == null) {
            view = new DuoOptionView(parent.getContext());
        } else {
            view = (DuoOptionView) convertView;
        }

        view.bind(option, null, null);
        // A recycled view may still be recorded at the position it showed before. Clearing that
        // slot keeps one view from being toggled for two positions; a view moved from 0 to 5
        // leaves slot 0 null.
        int oldPosition = mOptionViews.indexOf(view);
        if (oldPosition >= 0) {
            mOptionViews.set(oldPosition, null);
        }
        // Pads the record with nulls so set(position) is in range; with size 2 and position 4,
        // three nulls are added.
        while (mOptionViews.size() <= position) {
            mOptionViews.add(null);
        }
        mOptionViews.set(position, view);
        return view;
    }
}
