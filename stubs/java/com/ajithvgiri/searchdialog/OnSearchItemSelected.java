// Stand-in for OnSearchItemSelected of the searchdialog library (com.ajithvgiri), which no
// registry serves: told which item of a SearchableDialog was tapped.
package com.ajithvgiri.searchdialog;

public interface OnSearchItemSelected {
    /** position is the item's index in the list the dialog was built with. */
    void onClick(int position, SearchListItem searchListItem);
}
