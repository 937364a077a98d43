package com.welnotix.ezskins2016.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.TradeOfferActivity;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ImageHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * mirrors TradeOfferSlotAdapter with its own list items3; the constructor leaves the inherited
 * items field unset, so use getItems4() rather than the base getItems() or sortItems()
 */
public class OtherSlotAdapter extends SortedItemAdapter<ContractViewHolder> {

    static final String logTag = OtherSlotAdapter.class.getSimpleName();
    final TradeOfferActivity activity;

    final ArrayList<Item> items3;

    public OtherSlotAdapter(TradeOfferActivity activity) {
        super();
        this.activity = activity;
        this.items3 = new ArrayList<>();
    }

    // fixed number of slots; empty ones show their position
    @Override
    public int getItemCount() {
        // items past index 9 stay in items3 but are never bound
        return 10;
    }

    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void removeItemById(long id) {
        Iterator<Item> iterator = items3.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == id) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onBindViewHolder(ContractViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(ContractViewHolder holder, int position) {

        Item item = null;
        // positions past the end of items3 become empty slots, e.g. with 4 items positions 4 to 9
        // show the numbers 5 to 10
        try {
            item = items3.get(position);
        } catch (IndexOutOfBoundsException e) {}

        if (item != null) {
            holder.caseDesc.setVisibility(View.VISIBLE);
            holder.mainLayout.setVisibility(View.VISIBLE);
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_marketplace));
            SortedItemAdapter.applyBackground(item, holder.caseDesc, activity);
            holder.positionText.setVisibility(View.GONE);

            holder.caseName.setText(getDisplayName(activity, item));
            if (!item.getSkinName().equals("null")) {
                holder.caseNameSecond.setText(item.getSkinName());
            } else {
                holder.caseNameSecond.setText("");
            }
            ImageHelper.getInstance().displayItemImage(item, holder.caseImage);
            // only filled slots get a click listener, built with the row position
            holder.caseDesc.setOnClickListener(new OtherSlotClickListener(this, holder, position));

        } else {
            // everything is reset since the holder may have shown an item; INVISIBLE keeps the row
            // height, unlike GONE
            ImageHelper.getInstance().applyBackground(holder.caseImage, null);
            holder.caseName.setText(null);
            holder.caseNameSecond.setText(null);
            holder.caseDesc.setVisibility(View.INVISIBLE);
            holder.positionText.setVisibility(View.VISIBLE);
            holder.positionText.setText(String.valueOf(position+1));
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_tradeoffer_noitem));
        }
    }

    /**
     * inserts at index 0, shifting every filled slot down one row
     */
    public void prependItem(Item item) {
        items3.add(0, item);
    }

    public ContractViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_row_trade_offer, parent, false);
        return new ContractViewHolder(this, view, viewType);
    }

    /**
     * count of items held, possibly fewer than the 10 rows
     */
    public int getSelectedItemCount() {
        return items3.size();
    }

    /**
     * returns the live list, not a copy
     */
    public ArrayList<Item> getItems4() {
        return items3;
    }

}
