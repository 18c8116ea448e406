/*
 * Shows a list of operators in a bottom sheet through OperatorRecyclerViewAdapter. newInstance
 * puts the operator list and a count string into the arguments Bundle and sets two TextViews and
 * an ImageView directly as fields. onCreate reads the Bundle back, onCreateView inflates and
 * binds, and onViewCreated hands everything, plus this fragment, to the adapter. The hosting
 * context must implement OnFragmentInteractionListener, which onAttach checks; it receives the
 * operator list each time the view is created.
 */
package com.finance.payrs.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.adapter.recycleradapter.OperatorRecyclerViewAdapter;
import com.finance.payrs.model.Operator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class MyBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.my_recycler_viewoperator)
    RecyclerView my_recycler_viewoperator;
    EditText editText;
    @BindView(R.id.textoprators)
    TextView textoprators;

    public TextView getSp() {
        return sp;
    }

    public void setSp(TextView sp) {
        this.sp = sp;
    }

    /**
     * Caller views passed on to the adapter; unlike the operator list and count, they are kept
     * only as fields and are not restored if the system recreates the fragment.
     */
    private TextView sp;
    String mString;

    public TextView getPos() {
        return pos;
    }

    public void setPos(TextView pos) {
        this.pos = pos;
    }

    private TextView pos;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    private ImageView imageView;
    private String count;


    public MyBottomSheetDialogFragment() {
        // Required empty public constructor
    }

    private ArrayList<Operator> operators;
    private OperatorRecyclerViewAdapter mAdapter;

    /**
     * The list goes through putParcelableArrayList, so its Operator items must be Parcelable.
     */
    public static MyBottomSheetDialogFragment newInstance(ArrayList<Operator> mList, TextView s, TextView position, String count,ImageView imageView) {
        MyBottomSheetDialogFragment fragment = new MyBottomSheetDialogFragment();
        fragment.setSp(s);
        fragment.setPos(position);
        fragment.setImageView(imageView);
        Bundle b = new Bundle();
        b.putParcelableArrayList("parceloperator", mList);
        b.putString("count", count);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values come from the arguments and so survive recreation; without arguments,
            // operators stays null and is passed on as null.
            operators = getArguments().getParcelableArrayList("parceloperator");
            count = getArguments().getString("count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_modal, container, false);
        // A process-wide switch that lets compat views load vector drawables from resources, not
        // limited to this sheet.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Binds the two @BindView fields before the view is returned, so onViewCreated can use
        // them.
        ButterKnife.bind(this, v);
        return v;

    }


    /**
     * Set in onAttach to the hosting context.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context without the interface throws, so the host activity must implement
        // it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the list to the host each time the view is created, before the adapter is built;
        // no button press is involved.
        onButtonPressed(operators);
        mAdapter = new OperatorRecyclerViewAdapter(getActivity(), operators, getSp(), getPos(), count, MyBottomSheetDialogFragment.this, getImageView());
        // LinearLayoutManager's default orientation gives a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        my_recycler_viewoperator.setLayoutManager(mLayoutManager);
        my_recycler_viewoperator.setItemAnimator(new DefaultItemAnimator());
        my_recycler_viewoperator.setAdapter(mAdapter);
    }

    /**
     * Does nothing until onAttach has set a listener.
     */
    public void onButtonPressed(ArrayList<Operator> str) {
        if (mListener != null) {
            mListener.onFragmentInteraction(str);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(ArrayList<Operator> str);
    }

}
