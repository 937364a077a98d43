/*
 * Holds the views of one given slot, looked up once when the holder is built; GivenSlotAdapter
 * switches between the filled and empty look by toggling caseDesc and positionText.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

/**
 * Views of one GivenSlotAdapter slot, from the item_row_trade_offer layout that
 * WantedSlotViewHolder also reads.
 */
public class GivenSlotViewHolder extends RecyclerView.ViewHolder {
    final GivenSlotAdapter adapter;
    final LinearLayout mainLayout;
    /**
     * The view that receives the slot's click listener; the popup itself anchors on popupButton.
     */
    final LinearLayout caseDesc;
    final ImageView caseImage;
    final TextView caseName;
    final TextView subtitleText;
    final ImageView popupButton;
    /**
     * Shows the 1-based slot number.
     */
    final TextView positionText;

    public GivenSlotViewHolder(GivenSlotAdapter adapter, View v, int viewType) {
        super(v);
        this.adapter = adapter;

        mainLayout = (LinearLayout) v.findViewById(R.id.mainLayout);
        caseDesc = (LinearLayout) v.findViewById(R.id.case_desc);
        caseImage = (ImageView) v.findViewById(R.id.case_image);
        caseName = (TextView) v.findViewById(R.id.case_name);
        subtitleText = (TextView) v.findViewById(R.id.case_name_2);
        popupButton = (ImageView) v.findViewById(R.id.case_popup_button);
        positionText = (TextView) v.findViewById(R.id.position);
    }
}
