/*
 * Holds the views of one contract inventory row, next to the owning ContractAdapter; they are
 * looked up once when the holder is built, so each bind can set them directly.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

/**
 * Views of one contract inventory row. It reads the same item_row_contract layout as
 * ContractSlotViewHolder.
 */
public class ContractItemViewHolder extends RecyclerView.ViewHolder {
    final ContractAdapter adapter;
    final ImageView skinImage;
    final TextView nameText;
    final TextView subtitleText;
    final LinearLayout actionLayout;
    final ImageView popupButton;

    public ContractItemViewHolder(ContractAdapter adapter, View v, int viewType) {
        super(v);

        this.adapter = adapter;

        // findViewById gives null for an id the layout lacks, and the cast lets that null through,
        // so a missing view only fails when the field is used.
        skinImage = (ImageView) v.findViewById(R.id.case_image);
        nameText = (TextView) v.findViewById(R.id.case_name);
        subtitleText = (TextView) v.findViewById(R.id.case_name_2);
        actionLayout = (LinearLayout) v.findViewById(R.id.case_desc);
        popupButton = (ImageView) v.findViewById(R.id.case_popup_button);
    }
}
