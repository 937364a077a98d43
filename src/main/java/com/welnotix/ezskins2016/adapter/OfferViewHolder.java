/*
 * Looks up once the five views of a trade offer row; OffersAdapter sets their text, visibility and
 * click listeners on every bind.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

/**
 * Views of one trade_offer_row.
 */
public class OfferViewHolder extends RecyclerView.ViewHolder {
    final TextView userText;
    final TextView messageText;
    final TextView acceptButton;
    final TextView refuseButton;
    final TextView deleteButton;

    /**
     * Package-private, so only classes in this package create it.
     */
    OfferViewHolder(View v) {
        super(v);
        userText = (TextView) v.findViewById(R.id.offer_user);
        messageText = (TextView) v.findViewById(R.id.offer_message);
        acceptButton = (TextView) v.findViewById(R.id.offer_accept);
        refuseButton = (TextView) v.findViewById(R.id.offer_refuse);
        deleteButton = (TextView) v.findViewById(R.id.offer_delete);
    }
}
