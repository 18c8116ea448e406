/*
 * Binds contacts to rows showing the name, a round initials badge and the first phone number.
 * Badge colours are picked from a caller-supplied list by row position. Tapping a row opens
 * `MobileRechargeActivity` with the contact attached. Any exception while binding clears the
 * badge, number and click listener, so a recycled row does not keep the previous contact's data.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.finance.payrs.R;
import com.finance.payrs.activity.service.MobileRechargeActivity;
import com.finance.payrs.model.ContactVO;

import java.util.ArrayList;
import java.util.Random;

public class MyRecyclerContactsAdapter extends RecyclerView.Adapter<MyRecyclerContactsAdapter.MyCustomViewHolder> {

    /**
     * `colorid` and `initial` are fields shared across binds; they only hold the current row's
     * values while `onBindViewHolder` runs.
     */
    private int colorid;
    private ArrayList<ContactVO> listItems;
    private String initial;
    Activity activity;
    MyRecyclerContactsAdapter myRecyclerAdapter;
    /**
     * Colour resource IDs, indexed by position modulo the list size.
     */
    private ArrayList<Integer> integers;


    public MyRecyclerContactsAdapter(Activity activity, ArrayList<ContactVO> listItems, ArrayList<Integer> integers) {
        this.listItems = listItems;
        this.activity = activity;
        this.integers = integers;


    }


    public class MyCustomViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView textname;
        public TextView textmobile;
        public ImageView header;


        public MyCustomViewHolder(View view) {
            super(view);
            mView = view;
            textname = (TextView) view.findViewById(R.id.textname);
            textmobile = (TextView) view.findViewById(R.id.textmobile);
            header = (ImageView) view.findViewById(R.id.header);

        }

    }


    @Override
    public MyCustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contacts_list_layout, parent, false);


        return new MyCustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyCustomViewHolder holder, int position) {


        final ContactVO listItem = listItems.get(position);
        holder.textname.setText(listItem.getContactName());

        try {
            Character f;
            Character s;
            String name = listItem.getContactName();
            // Initials are the first character of the name plus the first character of the second
            // whitespace-separated word. "Ana Maria Lopez" gives "AM" and "Ana" gives "A". An
            // empty name makes `charAt(0)` throw, which lands in the catch block.
            Boolean containsSpace = name.contains(" "); /* Space found? */


            f = name.charAt(0);


            String[] words = name.split("\\s+");
            if (containsSpace && words.length > 1) {
                s = words[1].charAt(0);
                initial = new String(new char[]{f, s});
            } else {
                initial = new String(new char[]{f});
            }


            // The colour is picked from the list by position, so a row keeps the same colour on
            // every bind. With an empty list, teal is used.
            if (integers.isEmpty()) {
                colorid = R.color.teal;
            } else {
                // Example: with 3 colours, position 7 uses index 7 % 3 = 1.
                colorid = integers.get(position % integers.size());
            }


            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(initial, activity.getResources().getColor(colorid));


            holder.header.setImageDrawable(drawable);


            if (listItem.getContactNumbers().size() != 0) {
                // Only the first number is shown, with all whitespace removed: "98 765 43210"
                // becomes "9876543210".
                String number = listItem.getContactNumbers().get(0).replaceAll("\\s", "");
                holder.textmobile.setText(number);
            } else {
                holder.textmobile.setText("");
            }


            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MobileRechargeActivity.class);
                    intent.putExtra("mobfrom", "contact");
                    // This `putExtra` overload requires `ContactVO` to be Parcelable or
                    // Serializable.
                    intent.putExtra("parceluser", listItem);
                    activity.startActivity(intent);

                }
            });


        } catch (Exception e1) {
            // Resets the parts that may hold a previous contact's values; the name set above the
            // try is kept.
            e1.printStackTrace();
            holder.header.setImageDrawable(null);
            holder.textmobile.setText("");
            holder.mView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return (null != listItems ? listItems.size() : 0);
    }
}
