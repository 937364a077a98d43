/*
 * Opens the remove/details popup for one filled wanted slot. The popup is anchored on the holder's
 * popupButton, although this listener sits on the description layout, and it uses the adapter's
 * activity as context. It passes itself to a new WantedSlotMenuListener, which reads the adapter
 * and the position back from it.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.welnotix.ezskins2016.R;

/**
 * the item is looked up by position at click time, not bind time, so selectedItems must still hold an
 * entry there; a shorter list throws IndexOutOfBoundsException
 */
class WantedSlotClickListener implements View.OnClickListener {

    final WantedSlotAdapter adapter;
    final WantedSlotViewHolder holder;
    final int position;

    WantedSlotClickListener(WantedSlotAdapter adapter, WantedSlotViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.activity, holder.popupButton);
        popup.getMenuInflater().inflate(R.menu.contract_remove_popup, popup.getMenu());

        // same three hidden types as ItemPopupListener
        if (adapter.selectedItems.get(position).getItemType() == 500 ||
                adapter.selectedItems.get(position).getItemType() == 300||
                adapter.selectedItems.get(position).getItemType() == 402) {
            popup.getMenu().findItem(R.id.popup_details).setVisible(false);
        }

        // A new menu listener is made on each click and shares this listener's stored position.
        popup.setOnMenuItemClickListener(new WantedSlotMenuListener(this));
        popup.show();
    }
}
