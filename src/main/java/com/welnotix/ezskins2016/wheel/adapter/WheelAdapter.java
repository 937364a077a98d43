/*
 * Abstract source of the views a wheel shows: a subclass reports how many items there are and
 * builds, or reuses, the view for each index.
 */
package com.welnotix.ezskins2016.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of a WheelView. The wheel reads getCount() on every layout, so the
 * count may change after the adapter is set.
 */
public abstract class WheelAdapter {

    public abstract int getCount();

    /**
     * convertView is null or a view this adapter returned earlier, now off screen.
     */
    public abstract View getView(int index, View convertView, ViewGroup parent);
}
