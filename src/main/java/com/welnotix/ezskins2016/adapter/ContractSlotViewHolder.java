/*
 * Holds the views of one contract slot, looked up once when the holder is built;
 * ContractSlotClickListener anchors its popup on popupButton through this holder.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

/**
 * Views of one contract slot. bindHolder shows mainLayout only for a filled slot and positionText
 * only for an empty one.
 */
public class ContractSlotViewHolder extends RecyclerView.ViewHolder {
    final ContractSlotAdapter adapter;
    final LinearLayout mainLayout;
    final ImageView skinImage;
    final TextView nameText;
    final TextView subtitleText;
    final LinearLayout actionLayout;
    /**
     * The listener reads this from the holder at click time, so a rebound holder still anchors the
     * popup on its own button.
     */
    final ImageView popupButton;
    final TextView positionText;

    public ContractSlotViewHolder(ContractSlotAdapter adapter, View v, int viewType) {
        super(v);

        this.adapter = adapter;

        // mainLayout and position come from the same item_row_contract layout that
        // ContractItemViewHolder reads.
        mainLayout = (LinearLayout) v.findViewById(R.id.mainLayout);
        skinImage = (ImageView) v.findViewById(R.id.case_image);
        nameText = (TextView) v.findViewById(R.id.case_name);
        subtitleText = (TextView) v.findViewById(R.id.case_name_2);
        actionLayout = (LinearLayout) v.findViewById(R.id.case_desc);
        popupButton = (ImageView) v.findViewById(R.id.case_popup_button);
        positionText = (TextView) v.findViewById(R.id.position);
    }
}
