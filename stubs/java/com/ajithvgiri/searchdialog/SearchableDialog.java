// Stand-in for SearchableDialog of the searchdialog library (com.ajithvgiri), which no registry
// serves: a dialog with a title, a search box and the items; typing filters the items (case-
// insensitive, by title) and a tap reports the item and its index in the given list.
package com.ajithvgiri.searchdialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds its views on the first show() and reuses them later; each show() refills the shown list
 * with every item before opening. A tap maps the filtered row back through indexOf on the given
 * list, so an instance listed twice reports its first index.
 */
public class SearchableDialog {
    private final Activity activity;
    private final List<SearchListItem> items;
    private final String title;
    private final List<SearchListItem> shown = new ArrayList<>();
    private OnSearchItemSelected onItemSelected;
    private Dialog dialog;
    private ArrayAdapter<SearchListItem> adapter;

    public SearchableDialog(Activity activity, List<SearchListItem> searchListItems, String dialogTitle) {
        this.activity = activity;
        this.items = searchListItems;
        this.title = dialogTitle;
    }

    public void setOnItemSelected(OnSearchItemSelected listener) {
        this.onItemSelected = listener;
    }

    public void show() {
        if (dialog == null) build();
        filter("");
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void build() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(titleView);
        EditText search = new EditText(activity);
        search.setHint("Search");
        search.setSingleLine(true);
        root.addView(search);
        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, shown);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { filter(s.toString()); }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            SearchListItem item = shown.get(position);
            if (onItemSelected != null) onItemSelected.onClick(items.indexOf(item), item);
        });
        dialog = new Dialog(activity);
        dialog.setContentView(root);
    }

    private void filter(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (SearchListItem item : items) {
            String t = item.getTitle() == null ? "" : item.getTitle().toLowerCase(Locale.ROOT);
            if (t.contains(q)) shown.add(item);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
