package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
public class OfferAdapter extends SortedItemAdapter<RecyclerView.ViewHolder> {

    public OfferAdapter(BaseActivity activity, TradeOffer offer) {
        context = activity;
        items = new ArrayList<>();
    }

    /**
     * shows the given list itself, not a copy, and redraws
     */
    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_trade_offer, parent, false);
        view.findViewById(R.id.case_popup_button).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.case_name)).setText(getDisplayName(context, item));
        ((TextView) view.findViewById(R.id.case_name_2)).setText(item.getSkinName().equals("null") ? "" : item.getSkinName());
        SortedItemAdapter.applyBackground(item, (LinearLayout) view.findViewById(R.id.case_desc), context);
        ImageHelper.getInstance().displayItemImage(item, (ImageView) view.findViewById(R.id.case_image));
    }
}
