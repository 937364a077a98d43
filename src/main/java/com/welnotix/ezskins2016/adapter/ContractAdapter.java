/*
 * Lists the inventory items that can be picked for a contract in a RecyclerView. The list comes
 * from InventoryManager.getMatchingItems for the item passed in. replaceWith swaps it for a new
 * matching list and resetItems swaps it for getMatchingItems(null), and both then redraw every
 * row. Each row's action area opens a popup through ContractClickListener. removeById and addFirst
 * let the caller move items out of and back into the list, and they leave change notification to
 * the caller.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.ContractActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryManager;

import java.util.Iterator;

public class ContractAdapter extends SortedItemAdapter<RecyclerView.ViewHolder> {
    final ContractActivity activity;
    static final String TAG = InventoryAdapter.class.getSimpleName();

    public ContractAdapter(final ContractActivity activity, final Item item) {
        this.activity = activity;
        items = InventoryManager.getInstance().getMatchingItems(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((ContractItemViewHolder) holder, position);
    }

    public void bindHolder(final ContractItemViewHolder holder, final int position) {
        final Item item = items.get(position);

        holder.nameText.setText(getDisplayName(activity, item));
        // A skin name equal to the string "null" marks an item without a skin; the subtitle is
        // cleared so a recycled row does not keep an old skin name.
        if(!item.getSkinName().equals("null")) {
            holder.subtitleText.setText(item.getSkinName());
        } else {
            holder.subtitleText.setText("");
        }
        ImageHelper.getInstance().displayItemImage(item, holder.skinImage);
        ImageHelper.getInstance().setRarityGradientSimple(activity, holder.actionLayout, item.getRarity());
        // A new listener is made on every bind and captures this row's item, so a recycled holder
        // acts on the item it now shows.
        holder.actionLayout.setOnClickListener(new ContractClickListener(this, holder, item));
    }

    /**
     * Returns true when at least one entry was removed, so the caller knows a refresh is needed;
     * the adapter is not notified here.
     */
    public boolean removeById(long id) {
        /**
         * Iterate through the entire list of items and
         * remove those that contain an ID that matches the
         * ID that is being removed.
         */
        boolean refresh = false;
        Iterator<Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            Item i = iterator.next();
            if (i.getId() == id) {
                iterator.remove();
                refresh = true;
            }
        }

        return refresh;
    }

    /**
     * Inserts at position 0 without notifying, so the caller has to trigger the redraw.
     */
    public void addFirst(Item item) {
        items.add(0, item);
    }

    public ContractItemViewHolder createHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_contract, parent, false);

        return new ContractItemViewHolder(this, v, viewType);
    }

    public void replaceWith(final Item item) {
        items = InventoryManager.getInstance().getMatchingItems(item);

        this.notifyDataSetChanged();
    }

    public void resetItems() {
        items = InventoryManager.getInstance().getMatchingItems(null);

        this.notifyDataSetChanged();
    }
}
