/*
 * Shows the contract's chosen items as a fixed list of ten slots. selectedItems holds the choices
 * in order: slot n shows entry n when it exists, and otherwise shows an empty slot with its
 * 1-based number. addFirst and removeById change the list without notifying. getSelectedCount and
 * getSelectedItems let the activity read the list, and the latter hands out the list itself.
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

import java.util.ArrayList;
import java.util.Iterator;

public class ContractSlotAdapter extends SortedItemAdapter {
    final ContractActivity activity;
    static final String TAG = InventoryAdapter.class.getSimpleName();
    final ArrayList<Item> selectedItems;

    public ContractSlotAdapter(final ContractActivity activity) {
        this.activity = activity;
        selectedItems = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Always ten rows, however many items are chosen; entries past index 9 are not displayed.
        return 10; // fixed number of contract slots
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((ContractSlotViewHolder) holder, position);
    }

    public void bindHolder(final ContractSlotViewHolder holder, final int position) {
        Item item = null;
        // A position past the end of selectedItems throws IndexOutOfBoundsException, which is
        // caught so item stays null and the empty slot is drawn. With 3 items, positions 3 to 9
        // show the numbers 4 to 10.
        try {
            item = selectedItems.get(position);
        } catch (IndexOutOfBoundsException ignored) {

        }

        if(item != null) {
            holder.mainLayout.setVisibility(View.VISIBLE);
            holder.positionText.setVisibility(View.GONE);

            holder.nameText.setText(getDisplayName(activity, item));
            if(!item.getSkinName().equals("null")) {
                holder.subtitleText.setText(item.getSkinName());
            } else {
                holder.subtitleText.setText("");
            }
            ImageHelper.getInstance().displayItemImage(item, holder.skinImage);
            ImageHelper.getInstance().setRarityGradientSimple(activity, holder.actionLayout, item.getRarity());
            // Only filled slots get a listener here, and it is bound to the slot position rather
            // than to the item.
            holder.actionLayout.setOnClickListener(new ContractSlotClickListener(this, holder, position));
        } else {
            // Clears the image and texts, then hides the main layout with INVISIBLE, which keeps
            // its space so empty slots stay the same size as filled ones.
            ImageHelper.getInstance().applyBackground(holder.skinImage, null);
            holder.nameText.setText(null);
            holder.subtitleText.setText(null);
            holder.mainLayout.setVisibility(View.INVISIBLE);
            holder.positionText.setVisibility(View.VISIBLE);
            holder.positionText.setText(String.valueOf(position + 1));
        }
    }

    /**
     * Because slots map straight to list positions, removing a choice moves every later choice up
     * one slot on the next bind.
     */
    public boolean removeById(long id) {
        /**
         * Iterate through the entire list of items and
         * remove those that contain an ID that matches the
         * ID that is being removed.
         */
        boolean refresh = false;
        Iterator<Item> iterator = selectedItems.iterator();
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
     * A new choice takes slot 1 and pushes the earlier ones down one slot on the next redraw.
     */
    public void addFirst(Item item) {
        selectedItems.add(0, item);
    }

    public ContractSlotViewHolder createHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_contract, parent, false);

        return new ContractSlotViewHolder(this, v, viewType);
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public ArrayList<Item> getSelectedItems() {
        return selectedItems;
    }
}
