/*
 * Looks up the views of one wanted slot once, for WantedSlotAdapter.bindView and
 * WantedSlotClickListener to read through package-private fields. The viewType argument is
 * ignored, as every slot uses the same layout.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

/**
 * same item_row_trade_offer layout as TradeOfferItemViewHolder, plus mainLayout, coloured for a
 * filled or empty slot, and position, which shows the slot number; a missing id leaves its field
 * null
 */
public class WantedSlotViewHolder extends RecyclerView.ViewHolder {

    final WantedSlotAdapter adapter;
    final LinearLayout descLayout;
    final LinearLayout rowLayout;
    final ImageView image;
    final TextView nameView;
    final TextView subtitleView;
    /**
     * Serves only as the anchor of the slot's popup menu; the click listener itself is set on
     * descLayout.
     */
    final ImageView popupButton;
    /**
     * Visible only in empty slots, where it shows the one-based slot number.
     */
    final TextView positionView;

    public WantedSlotViewHolder(WantedSlotAdapter adapter, View view, int viewType) {
        super(view);
        this.adapter = adapter;

        rowLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
        image = (ImageView) view.findViewById(R.id.case_image);
        nameView = (TextView) view.findViewById(R.id.case_name);
        subtitleView = (TextView) view.findViewById(R.id.case_name_2);
        descLayout = (LinearLayout) view.findViewById(R.id.case_desc);
        popupButton = (ImageView) view.findViewById(R.id.case_popup_button);
        positionView = (TextView) view.findViewById(R.id.position);
    }
}
