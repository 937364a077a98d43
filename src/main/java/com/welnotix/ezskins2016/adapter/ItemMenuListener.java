/*
 * Handles the choice made in an item's popup menu, reaching the item, the adapter and the activity
 * through the ItemPopupListener that built it. The add entry sends the item to the activity's
 * given list when the adapter shows the user's own inventory, and to the wanted list otherwise.
 * The details entry opens the item's detail view.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;

class ItemMenuListener implements PopupMenu.OnMenuItemClickListener {

    final ItemPopupListener popupListener;

    ItemMenuListener(ItemPopupListener popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The sound plays before the switch, so it plays on every click, including clicks on ids
        // that fall through to return false.
        SoundPlayer.getInstance().playSound(R.raw.contract_add);
        switch (menuItem.getItemId()) {
            case R.id.popup_contract_add:
                FileLogger.debug(TradeOfferItemsAdapter.logTag, "Adding: "+ popupListener.item.getName());
                if (popupListener.adapter.own) {
                    popupListener.adapter.activity.addToGiven(popupListener.item);
                } else {
                    popupListener.adapter.activity.addToWanted(popupListener.item);
                }
                return true;
            case R.id.popup_details:
                ControllerHolder.getInstance().showItemDetails(
                        popupListener.adapter.activity, popupListener.item, false);
                return true;
        }
        return false;
    }
}
