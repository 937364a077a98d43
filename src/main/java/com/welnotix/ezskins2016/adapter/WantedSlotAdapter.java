/*
 * Shows the items wanted in a trade offer as ten fixed slots on TradeOfferActivity's screen.
 * bindView either fills a slot from selectedItems by position or blanks it to show its number. A
 * filled slot gets a WantedSlotClickListener, whose popup hands the choice to
 * WantedSlotMenuListener, which calls back into the activity to remove or show the item.
 * prependItem and removeItemById change selectedItems only and notify nothing here, so rows change
 * only once the caller triggers a rebind.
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
 * keeps its items in selectedItems; the constructor leaves the inherited items field unset, so the base
 * getItems() and sortItems() would hit a null list; use getSelectedItems() instead
 */
public class WantedSlotAdapter extends SortedItemAdapter<WantedSlotViewHolder> {

    /**
     * Tag under which WantedSlotMenuListener logs removals.
     */
    static final String logTag = WantedSlotAdapter.class.getSimpleName();
    final TradeOfferActivity activity;

    final ArrayList<Item> selectedItems;

    public WantedSlotAdapter(TradeOfferActivity activity) {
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
    public WantedSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Removes every entry with this id, not just the first, and each later item moves up one slot;
     * an id that is not present leaves the list unchanged.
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
    public void onBindViewHolder(WantedSlotViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(WantedSlotViewHolder holder, int position) {
        Item item = null;
        // positions past the end of selectedItems are expected and become empty slots, e.g. with 3 items
        // positions 0 to 2 are filled and 3 to 9 show the numbers 4 to 10
        try {
            item = selectedItems.get(position);
        } catch (IndexOutOfBoundsException e) {}

        if (item != null) {
            holder.descLayout.setVisibility(View.VISIBLE);
            holder.rowLayout.setVisibility(View.VISIBLE);
            // The row colour marks a filled slot and the empty branch sets the other colour; both
            // branches must set it because holders are reused.
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_marketplace));
            SortedItemAdapter.applyBackground(item, holder.descLayout, activity);
            holder.positionView.setVisibility(View.GONE);

            holder.nameView.setText(getDisplayName(activity, item));
            // The text "null" counts as no skin name and clears the subtitle, so a reused holder
            // doesn't keep the previous item's skin.
            if (!item.getSkinName().equals("null")) {
                holder.subtitleView.setText(item.getSkinName());
            } else {
                holder.subtitleView.setText("");
            }

            ImageHelper.getInstance().displayItemImage(item, holder.image);

            // only filled slots get a listener, and it keeps the position, not the item
            holder.descLayout.setOnClickListener(new WantedSlotClickListener(this, holder, position));

        } else {
            // every view is reset since the holder may have shown an item before; INVISIBLE keeps
            // the row's space, unlike GONE
            ImageHelper.getInstance().applyBackground(holder.image, null);
            holder.nameView.setText(null);
            holder.subtitleView.setText(null);
            holder.descLayout.setVisibility(View.INVISIBLE);
            holder.positionView.setVisibility(View.VISIBLE);
            holder.positionView.setText(String.valueOf(position+1));
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.background_tradeoffer_noitem));
        }
    }

    /**
     * the new item takes slot 1 and pushes the rest down; one pushed past slot 10 is no longer
     * shown
     */
    public void prependItem(Item item) {
        selectedItems.add(0, item);
    }

    public WantedSlotViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout root's parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_row_trade_offer, parent, false);
        return new WantedSlotViewHolder(this, view, viewType);
    }

    /**
     * number of items actually chosen, which can be fewer than the 10 rows
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * live list, not a copy
     */
    public ArrayList<Item> getSelectedItems() {
        return selectedItems;
    }

}
