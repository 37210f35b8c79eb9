/*
 * Supplies an item count and the text for each index, and lets a WheelView subscribe to changes so
 * it can redraw; WheelView asks only for indices 0 to getItemsCount() minus 1.
 */
package com.hk.garbelix.widget.view.whellview;

import android.database.DataSetObserver;

/**
 * The items a WheelView shows.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
