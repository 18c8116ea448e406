// Stand-in for SearchListItem of the searchdialog library (com.ajithvgiri), which no registry
// serves: one entry (id and title) of a SearchableDialog.
package com.ajithvgiri.searchdialog;

public class SearchListItem {
    private final int id;
    private final String title;

    public SearchListItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
