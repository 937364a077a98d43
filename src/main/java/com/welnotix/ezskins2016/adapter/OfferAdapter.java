/*
 * Binds a list of Items to rows that show name, skin name, rarity background and image. It uses
 * SortedItemAdapter's shared helpers and its context and items fields.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.system.ImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one side of a trade offer, read-only: item_row_trade_offer rows without the popup
 * button. Empty until setItems.
 */
public class OfferAdapter extends SortedItemAdapter<TradeOfferItemViewHolder> {

    public OfferAdapter(BaseActivity activity, TradeOffer offer) {
        context = activity;
        items = new ArrayList<>();
    }

    /**
     * shows the given list itself, not a copy, and redraws
     */
    public void setItems(List<Item> items) {
        // The caller keeps the same list object, so its later edits show after the next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public TradeOfferItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_trade_offer, parent, false);
        // no TradeOfferItemsAdapter: these rows have no popup menu
        TradeOfferItemViewHolder holder = new TradeOfferItemViewHolder(null, view, viewType);
        // GONE rather than INVISIBLE, so the row reserves no space for the button.
        holder.popupButton.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(TradeOfferItemViewHolder holder, int position) {
        // Reads, by row index, whatever list setItems last gave.
        Item item = items.get(position);
        holder.nameView.setText(getDisplayName(context, item));
        // getSkinName must not return null; the text "null" is shown as an empty subtitle.
        holder.subtitleView.setText(item.getSkinName().equals("null") ? "" : item.getSkinName());
        SortedItemAdapter.applyBackground(item, holder.descLayout, context);
        ImageHelper.getInstance().displayItemImage(item, holder.image);
    }
}
