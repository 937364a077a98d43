/*
 * Shows the user's own items in a trade offer as ten fixed slots for TradeOfferActivity. Callers
 * change selectedItems through prependItem, removeItemById and getSelectedItems, and each bind
 * reads that list by row index. A filled row shows the item and gets a GivenSlotClickListener
 * holding its position; an empty row shows its number. None of these methods notifies the
 * RecyclerView, so a change shows only after a redraw.
 */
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
 * mirrors WantedSlotAdapter with its own list selectedItems; the constructor leaves the inherited
 * items field unset, so use getSelectedItems() rather than the base getItems() or sortItems()
 */
public class GivenSlotAdapter extends SortedItemAdapter<GivenSlotViewHolder> {

    static final String logTag = GivenSlotAdapter.class.getSimpleName();
    final TradeOfferActivity activity;

    /**
     * Index i fills row i, so the list order is the slot order.
     */
    final ArrayList<Item> selectedItems;

    public GivenSlotAdapter(TradeOfferActivity activity) {
        super();
        this.activity = activity;
        this.selectedItems = new ArrayList<>();
    }

    // fixed number of slots; empty ones show their position
    @Override
    public int getItemCount() {
        // items past index 9 stay in selectedItems but are never bound
        return 10;
    }

    @Override
    public GivenSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Iterator.remove avoids the ConcurrentModificationException that removing inside a for-each
     * would throw, and every item with the id is dropped, not just the first.
     */
    public void removeItemById(long id) {
        Iterator<Item> iterator = selectedItems.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == id) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onBindViewHolder(GivenSlotViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(GivenSlotViewHolder holder, int position) {

        Item item = null;
        // positions past the end of selectedItems become empty slots, e.g. with 4 items positions 4 to 9
        // show the numbers 5 to 10
        try {
            item = selectedItems.get(position);
        } catch (IndexOutOfBoundsException e) {}

        if (item != null) {
            holder.caseDesc.setVisibility(View.VISIBLE);
            holder.mainLayout.setVisibility(View.VISIBLE);
            // Both branches set the row color, since a recycled holder keeps the last one.
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_marketplace));
            SortedItemAdapter.applyBackground(item, holder.caseDesc, activity);
            holder.positionText.setVisibility(View.GONE);

            holder.caseName.setText(getDisplayName(activity, item));
            // getSkinName must not return null; the text "null" becomes an empty subtitle.
            if (!item.getSkinName().equals("null")) {
                holder.subtitleText.setText(item.getSkinName());
            } else {
                holder.subtitleText.setText("");
            }
            ImageHelper.getInstance().displayItemImage(item, holder.caseImage);
            // only filled slots get a click listener, built with the row position
            holder.caseDesc.setOnClickListener(new GivenSlotClickListener(this, holder, position));

        } else {
            // everything is reset since the holder may have shown an item; INVISIBLE keeps the row
            // height, unlike GONE
            ImageHelper.getInstance().applyBackground(holder.caseImage, null);
            holder.caseName.setText(null);
            holder.subtitleText.setText(null);
            // An INVISIBLE view takes no touches, so a listener left from an earlier filled bind
            // cannot fire.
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
        selectedItems.add(0, item);
    }

    public GivenSlotViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_row_trade_offer, parent, false);
        return new GivenSlotViewHolder(this, view, viewType);
    }

    /**
     * count of items held, possibly fewer than the 10 rows
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * returns the live list, not a copy
     */
    public ArrayList<Item> getSelectedItems() {
        return selectedItems;
    }

}
