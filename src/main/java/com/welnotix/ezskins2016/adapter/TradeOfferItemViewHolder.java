/*
 * Holds the views of one trade-offer item row, found by id once in item_row_trade_offer. The
 * viewType argument is accepted but not kept.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

public class TradeOfferItemViewHolder extends RecyclerView.ViewHolder {

    final TradeOfferItemsAdapter adapter;
    final LinearLayout descLayout;
    final ImageView image;
    final TextView nameView;
    final TextView subtitleView;
    final ImageView popupButton;

    public TradeOfferItemViewHolder(TradeOfferItemsAdapter adapter, View view, int viewType) {
        super(view);
        this.adapter = adapter;

        image = (ImageView) view.findViewById(R.id.case_image);
        nameView = (TextView) view.findViewById(R.id.case_name);
        subtitleView = (TextView) view.findViewById(R.id.case_name_2);
        // descLayout takes the row's background and the click that opens the item menu, while
        // popupButton only anchors that menu.
        descLayout = (LinearLayout) view.findViewById(R.id.case_desc);
        popupButton = (ImageView) view.findViewById(R.id.case_popup_button);
    }
}
