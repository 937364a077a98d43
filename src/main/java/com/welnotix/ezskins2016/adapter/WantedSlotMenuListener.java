/*
 * Handles the choice made in a wanted slot's popup: it plays a sound, then either asks
 * TradeOfferActivity to remove the item or opens its details through ControllerHolder.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;

/**
 * reads the item at the stored position on every use, so remove and details act on whatever item
 * sits there when selected
 */
class WantedSlotMenuListener implements PopupMenu.OnMenuItemClickListener {

    final WantedSlotClickListener slotListener;

    WantedSlotMenuListener(WantedSlotClickListener slotListener) {
        this.slotListener = slotListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // plays for every selection, including ids not handled below
        SoundPlayer.getInstance().playSound(R.raw.contract_add);
        switch (menuItem.getItemId()) {
            case R.id.popup_contract_remove:
                FileLogger.debug(WantedSlotAdapter.logTag, "Remove: "+ slotListener.adapter.selectedItems.get(slotListener.position).getName());
                // The list is not changed here; the removal is left to the activity.
                slotListener.adapter.activity.removeFromWanted(slotListener.adapter.selectedItems.get(slotListener.position));
                return true;
            case R.id.popup_details:
                // modal is false, so the details dialog can be cancelled and its Continue button
                // doesn't finish the trade offer screen.
                ControllerHolder.getInstance().showItemDetails(
                        slotListener.adapter.activity, slotListener.adapter.selectedItems.get(slotListener.position),  false);
                return true;
        }
        // any other id is reported as not handled
        return false;
    }
}
