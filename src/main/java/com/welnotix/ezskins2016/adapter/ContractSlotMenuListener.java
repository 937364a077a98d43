/*
 * Runs after a choice in a slot popup: it plays a sound, then by menu id either removes the slot's
 * item through the activity or opens its details. Each time it reads the item from the adapter's
 * selectedItems at owner.position.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;

/**
 * Handles remove and details for the slot position held by the owning click listener.
 */
class ContractSlotMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ContractSlotClickListener owner;

    ContractSlotMenuListener(ContractSlotClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The contract_add sound also plays for remove and for ids not handled here.
        SoundPlayer.getInstance().playSound(R.raw.contract_add);
        switch (item.getItemId()) {
            case R.id.popup_contract_remove:
                // Looked up by position at click time. If the list shrank since binding, get
                // throws IndexOutOfBoundsException.
                FileLogger.debug(ContractSlotAdapter.TAG, "Remove: " + owner.adapter.selectedItems.get(owner.position).getName());
                // The activity receives the Item itself rather than the slot position.
                owner.adapter.activity.removeItem(owner.adapter.selectedItems.get(owner.position));
                return true;

            case R.id.popup_details:
                // Reads the same index again, and passes false as GivenSlotClickListener does.
                ControllerHolder.getInstance().showItemDetails(owner.adapter.activity, owner.adapter.selectedItems.get(owner.position), false);
                return true;
        }

        // Unknown ids return false, leaving the click to the menu's default handling.
        return false;
    }
}
