/*
 * Handles the choice made in a contract row's popup menu and reaches the item, adapter and
 * activity through the ContractClickListener that created it. Adding passes the item to the
 * activity's addItem, and details opens the item details screen. Any other menu id returns false,
 * so the event counts as unhandled.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;

class ContractMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ContractClickListener owner;

    ContractMenuListener(ContractClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The sound plays before the id is checked, so it sounds for every choice, including one
        // that falls to default.
        SoundPlayer.getInstance().playSound(R.raw.contract_add);
        switch (item.getItemId()) {
            case R.id.popup_contract_add: {
                FileLogger.debug(ContractAdapter.TAG, "Adding: " + owner.item.getName());
                owner.adapter.activity.addItem(owner.item);
                break;
            }
            case R.id.popup_details: {
                ControllerHolder.getInstance().showItemDetails(owner.adapter.activity, owner.item, false);
                break;
            }
            default:
                return false;
        }

        return true;
    }
}
