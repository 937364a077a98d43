/*
 * Feeds the inventory list to a RecyclerView and lets the user narrow it by item type. The view
 * shows whatever list the inherited items field points at. The constructor starts with the whole
 * inventory. setFilter swaps in either that inventory sorted by date, or the shared filteredItems
 * list rebuilt for one type range and sorted. filterCasesForKey fills that same list with the
 * cases that match a key. Each bound row gets its name, subtitle, image and rarity background,
 * plus an ItemClickListener that opens the row's popup menu.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.util.FileLogger;

import java.util.ArrayList;
import java.util.Collections;

public class InventoryAdapter extends SortedItemAdapter<RecyclerView.ViewHolder> {
    static final String TAG = InventoryAdapter.class.getSimpleName();
    final MainActivity activity;
    /**
     * Every filter reuses this list: it is cleared and refilled in place, then assigned to items,
     * so after any filter items and this field are the same list object.
     */
    private ArrayList<Item> filteredItems;

    public InventoryAdapter(MainActivity activity) {
        this.activity = activity;
        // Until setFilter runs, rows come straight from the list the manager returns, in whatever
        // order it holds.
        this.items = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
    }

    /**
     * Show only items of type 100 to 150
     */
    private void filterKnives() {
        // Created on the first filter call only and kept for every later one, so no filter
        // allocates a new list after that.
        if (filteredItems == null) {
            filteredItems = new ArrayList<>();
        }
        filteredItems.clear();
        ArrayList<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
        for (Item item : inventory) {
            // The upper bound is exclusive, so types 100 to 150 pass and 151 falls to the weapons
            // filter.
            if (item.getItemType() >= 100 && item.getItemType() < 151) {
                filteredItems.add(item);
            }
        }
        Collections.sort(filteredItems, createNameComparator());
        items = filteredItems;
    }

    /**
     * Show only items of type 151 to 199
     */
    private void filterWeapons() {
        if (filteredItems == null) {
            filteredItems = new ArrayList<>();
        }
        filteredItems.clear();
        ArrayList<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
        for (Item item : inventory) {
            if (item.getItemType() >= 151 && item.getItemType() < 200) {
                filteredItems.add(item);
            }
        }
        // Weapons are sorted by rarity; every other filtered view is sorted by name.
        Collections.sort(filteredItems, createRarityComparator());
        items = filteredItems;
    }

    /**
     * Show only items of type 200 to 299
     */
    private void filterCases() {
        if (filteredItems == null) {
            filteredItems = new ArrayList<>();
        }
        filteredItems.clear();
        ArrayList<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
        for (Item item : inventory) {
            if (item.getItemType() >= 200 && item.getItemType() < 300) {
                filteredItems.add(item);
            }
        }
        Collections.sort(filteredItems, createNameComparator());
        items = filteredItems;
    }

    /**
     * Show only keys (item type 300)
     */
    private void filterKeys() {
        if (filteredItems == null) {
            filteredItems = new ArrayList<>();
        }
        filteredItems.clear();
        ArrayList<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
        for (Item item : inventory) {
            // Only the exact type 300 passes. Together with the other filters this covers types
            // 100 to 300, so an item of any other type appears only in the unfiltered view.
            if (item.getItemType() == 300) {
                filteredItems.add(item);
            }
        }
        Collections.sort(filteredItems, createNameComparator());
        items = filteredItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // The position must be valid for the list currently in items, which setFilter or
        // filterCasesForKey may have swapped.
        final Item item = items.get(position);
        holder.name.setText(getDisplayName(activity, item));

        // The skin name is compared with the literal text "null", so an item whose skin name is
        // that text gets an empty subtitle.
        if (!item.getSkinName().equals("null")) {
            holder.subtitle.setText(getSubtitle(activity, item));
        } else {
            holder.subtitle.setText("");
        }
        ImageHelper.getInstance().displayItemImage(item, holder.image);
        ImageHelper.getInstance().setRarityGradientSimple(activity, holder.desc, item.getRarity());
        // A new listener is made on every bind, so a recycled row always opens the menu for the
        // item it currently shows.
        holder.desc.setOnClickListener(new ItemClickListener(this, holder, item));
    }

    /**
     * Show the items of type 200 to 299 that match the given key
     *
     * @param item key
     */
    public void filterCasesForKey(Item item) {
        // A case is kept only when its key type equals the given key's key type. The key itself
        // has type 300 and never passes the range check. Unlike setFilter, this does not refresh
        // the view.
        if (filteredItems == null) {
            filteredItems = new ArrayList<>();
        }
        filteredItems.clear();
        final ArrayList<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
        for (Item currentItem : inventory) {
            if (currentItem.getItemType() >= 200 && currentItem.getItemType() < 300) {
                if (item.getKeyType().equals(currentItem.getKeyType())) {
                    filteredItems.add(currentItem);
                }
            }
        }
        Collections.sort(filteredItems, createNameComparator());
        items = filteredItems;
    }

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself; the view
        // type is passed on to the holder unchanged.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        return new ItemViewHolder(this, view, viewType);
    }

    /* Filter the shown items by the given filter index */
    public void setFilter(int type) {
        FileLogger.debug(TAG, "onFilterChange: " + type);
        // Only indices 0 to 4 are handled. Any other value leaves items as it was, but the list is
        // still refreshed below.
        switch (type) {
            case 0:
                // All items
                this.items = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
                // Sorts the list object the manager returned, in place, and shows it directly
                // instead of filteredItems.
                Collections.sort(items, createDateComparator());
                break;
            case 1:
                filterKnives();
                break;
            case 2:
                filterWeapons();
                break;
            case 3:
                filterCases();
                break;
            case 4:
                filterKeys();
                break;
        }

        // Refresh the list
        notifyDataSetChanged();
    }
}
