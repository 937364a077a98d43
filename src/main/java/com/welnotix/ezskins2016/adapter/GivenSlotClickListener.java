/*
 * One listener per filled slot, built with the row position. A click opens the
 * contract_remove_popup menu on the slot's popup button. The chosen entry either asks
 * TradeOfferActivity to remove the item from the given side or opens its details.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;

/**
 * Remove/details popup of one GivenSlotAdapter slot, i.e. one of the user's own items in the
 * offer; like WantedSlotClickListener it looks the item up by position when a choice is made.
 */
class GivenSlotClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    final GivenSlotAdapter adapter;
    final GivenSlotViewHolder holder;
    final int position;

    GivenSlotClickListener(GivenSlotAdapter adapter, GivenSlotViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.activity, holder.popupButton);
        popup.getMenuInflater().inflate(R.menu.contract_remove_popup, popup.getMenu());
        // same three hidden types as WantedSlotClickListener
        long type = adapter.selectedItems.get(position).getItemType();
        if (type == 500 || type == 300 || type == 402) {
            popup.getMenu().findItem(R.id.popup_details).setVisible(false);
        }
        // The same object handles the menu, so both steps read the one stored position.
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        SoundPlayer.getInstance().playSound(R.raw.contract_add);
        // Read before the switch, so even an unhandled menu id looks the item up.
        Item item = adapter.selectedItems.get(position);
        switch (menuItem.getItemId()) {
            case R.id.popup_contract_remove:
                adapter.activity.removeFromGiven(item);
                return true;
            case R.id.popup_details:
                ControllerHolder.getInstance().showItemDetails(adapter.activity, item, false);
                return true;
        }
        return false;
    }
}
