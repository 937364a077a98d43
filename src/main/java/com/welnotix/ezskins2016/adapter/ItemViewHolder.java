/*
 * Holds one inflated item_row view and looks up its image, name, subtitle, description area and
 * popup button once, so binding a row only sets their contents. The description area takes the
 * click listener and the popup button anchors the menu.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    final InventoryAdapter adapter;
    final TextView name;
    final TextView subtitle;
    final ImageView image, popupButton;
    final LinearLayout desc;

    public ItemViewHolder(InventoryAdapter adapter, View view, int viewType) {
        super(view);
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.case_image);
        name = (TextView) view.findViewById(R.id.case_name);
        subtitle = (TextView) view.findViewById(R.id.case_name_2);
        desc = (LinearLayout) view.findViewById(R.id.case_desc);
        popupButton = (ImageView) view.findViewById(R.id.case_popup_button);
    }
}
