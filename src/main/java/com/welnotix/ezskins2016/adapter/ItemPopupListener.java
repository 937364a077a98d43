/*
 * Opens the popup menu for one item row when its description area is clicked, anchors it at the
 * row's popup button, and hands selections to an ItemMenuListener built around this listener.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;

class ItemPopupListener implements View.OnClickListener {

    final Item item;
    final TradeOfferItemsAdapter adapter;
    final TradeOfferItemViewHolder holder;

    ItemPopupListener(TradeOfferItemsAdapter adapter, TradeOfferItemViewHolder holder, Item item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.activity, holder.popupButton);
        popup.getMenuInflater().inflate(R.menu.contract_add_popup, popup.getMenu());

        // details entry hidden for item types 500, 300 and 402; WantedSlotClickListener checks the same
        // three types, so keep both in step
        if (item.getItemType() == 500 || item.getItemType() == 300 || item.getItemType() == 402) {
            popup.getMenu().findItem(R.id.popup_details).setVisible(false);
        }

        // Each click builds its own menu and listener, and that listener reads item, adapter and
        // holder back through this object.
        popup.setOnMenuItemClickListener(new ItemMenuListener(this));
        popup.show();
    }
}
