/*
 * Lists the items on one side of a trade offer: another user's items from TradeCache for a
 * payload, or the signed-in user's INVENTORY group. Each row shows the name, skin subtitle, border
 * and image. Clicking a row opens a menu through ItemPopupListener, which adds the item to the
 * activity's given or wanted list according to own. removeItemById and prependItem change only
 * this adapter's copy of the list.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.TradeOfferActivity;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;

import java.util.ArrayList;
import java.util.Iterator;

public class TradeOfferItemsAdapter extends SortedItemAdapter<TradeOfferItemViewHolder> {

    /**
     * Shared with ItemMenuListener, which logs under this tag.
     */
    static final String logTag = TradeOfferItemsAdapter.class.getSimpleName();
    final TradeOfferActivity activity;
    /**
     * true for the user's own inventory, whose menu adds to the given items instead of the wanted
     * ones
     */
    boolean own;

    /**
     * copies the cached items into a new list, so removing or prepending here leaves the list kept
     * by TradeCache unchanged; the Item objects themselves are shared
     */
    public TradeOfferItemsAdapter(TradeOfferActivity activity, long payload) {
        super();
        this.activity = activity;
        items = new ArrayList<>();
        items.addAll(TradeCache.getInstance().getUserItems(payload));
    }

    /**
     * the signed-in user's own inventory, copied in the same way
     */
    public TradeOfferItemsAdapter(TradeOfferActivity activity) {
        // Neither constructor sets the base context field, so bindView passes activity to the
        // helpers for strings and drawables.
        this.activity = activity;
        this.own = true;
        items = new ArrayList<>(InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY));
    }

    @Override
    public TradeOfferItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Removes every item with that id, not just the first. The removal goes through the iterator
     * so it does not throw ConcurrentModificationException. No notify call is made here, so
     * redrawing is left to the caller.
     */
    public void removeItemById(long id) {
        Iterator<Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == id) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onBindViewHolder(TradeOfferItemViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(TradeOfferItemViewHolder holder, int position) {
        final Item item = items.get(position);

        holder.nameView.setText(getDisplayName(activity, item));
        if (!item.getSkinName().equals("null")) {
            holder.subtitleView.setText(item.getSkinName());
        } else {
            holder.subtitleView.setText("");
        }

        SortedItemAdapter.applyBackground(item, holder.descLayout, activity);
        ImageHelper.getInstance().displayItemImage(item, holder.image);

        // A new listener on each bind ties the click to the item now at this position.
        holder.descLayout.setOnClickListener(new ItemPopupListener(this, holder, item));
    }

    public void prependItem(Item item) {
        // Inserts at index 0, which shifts every existing row down by one, and as with removal the
        // redraw is left to the caller.
        items.add(0, item);
    }

    public TradeOfferItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_row_trade_offer, parent, false);
        return new TradeOfferItemViewHolder(this, view, viewType);
    }
}
