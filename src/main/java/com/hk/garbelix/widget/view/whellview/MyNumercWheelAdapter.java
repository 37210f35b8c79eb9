package com.hk.garbelix.widget.view.whellview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * The numbers from min to max, each written with the given format such as "%02d".
 */
public class MyNumercWheelAdapter implements WheelViewAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    private final int min;
    private final int max;
    private final String format;
    private int current;

    public MyNumercWheelAdapter(Context context, int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    /**
     * The index the wheel stands on; the wheel itself draws it highlighted.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.format(format, min + index);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
