/*
 * Displays a vertical list of eight navigation labels. It passes that list to
 * NavItemRecyclerViewAdapter together with the menu containers, the submenu list and the header
 * image and text. The views are bound in onCreateView; the list and adapter are built in
 * onViewCreated once those bindings exist.
 */
package com.finance.payrs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.adapter.recycleradapter.NavItemRecyclerViewAdapter;

import java.util.ArrayList;

public class MenuListFragment extends Fragment {
    /**
     * The adapter is created in onViewCreated, so it is null before the view exists.
     */
    private NavItemRecyclerViewAdapter mAdapter;
    @BindView(R.id.userlist)
    RecyclerView recyclerView;
    @BindView(R.id.navmenu)
    RelativeLayout navmenu;
    @BindView(R.id.subnav_menu)
    RelativeLayout subnav_menu;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView2)
    TextView textView2;
    private ImageView ivMenuUserProfilePhoto;
    @BindView(R.id.submenulist)
    RecyclerView submenulist;

    /**
     * Takes no arguments, so onCreate finds no bundle to read.
     */
    public static MenuListFragment newInstance() {
        return new MenuListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels are added in display order and resolved through getString, so they follow the
        // current locale.
        ArrayList<String> menuList = new ArrayList<String>();
        menuList.add(getString(R.string.recharge_orpayfor));
        // The second entry joins the book_on text and the app name with a space.
        menuList.add(String.format("%s %s",getString(R.string.book_on), getString(R.string.app_name)));
        menuList.add(getString(R.string.offers));
        menuList.add(getString(R.string.bus));
        menuList.add(getString(R.string.money_transfer));
        menuList.add(getString(R.string.flight_tickets));
        menuList.add(getString(R.string.mobile_recharge));
        menuList.add(getString(R.string.hotel));

        // The adapter receives both menu containers, the submenu RecyclerView and the header
        // views, so it can reach them from its rows.
        mAdapter = new NavItemRecyclerViewAdapter(getActivity(),menuList,navmenu,subnav_menu,submenulist,imageView,textView2);
        // A LinearLayoutManager lays items out in one vertical column by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        setupHeader();
    }

    /**
     * Reads the avatar size from the dimension resources, converted to whole pixels.
     */
    private void setupHeader() {
        int avatarSize = getResources().getDimensionPixelSize(R.dimen.global_menu_avatar_size);
    }

}
