/*
 * Runs the action for the popup entry the user picked on an inventory row. It reaches the adapter,
 * the activity and the item through the ItemClickListener that created it. It returns true for
 * each of its seven menu ids and false for any other id.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.BundleMapper;
import com.welnotix.ezskins2016.util.FileLogger;

class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ItemClickListener listener;

    PopupMenuListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;
        // The sound plays before the switch, so it sounds for every entry, including ids the
        // switch does not handle.
        SoundPlayer.getInstance().playSound(R.raw.contract_add);
        switch (menuItem.getItemId()) {
            case R.id.popup_details:
                ControllerHolder.getInstance().showItemDetails(listener.adapter.activity, listener.item, false);
                handled = true;
                break;
            case R.id.popup_inv_open_by_key:
                // Spinner position 5 is selected first; after that the adapter's list is replaced
                // with the cases that fit this key.
                listener.adapter.activity.getFilterSpinner().setSelection(5);
                listener.adapter.filterCasesForKey(listener.item);
                // filterCasesForKey does not refresh the list itself, so the refresh happens here.
                listener.adapter.notifyDataSetChanged();
                handled = true;
                break;
            case R.id.popup_inv_open:
                // Types 200, 201 and 202 all start section 100 with the item as a bundle. Any
                // other type starts nothing but still counts as handled.
                if (listener.item.getItemType() == 200 || listener.item.getItemType() == 201) {
                    listener.adapter.activity.startActivityForSection(100, BundleMapper.toBundle(listener.item));
                } else if (listener.item.getItemType() == 202) {
                    listener.adapter.activity.startActivityForSection(100, BundleMapper.toBundle(listener.item));
                }
                handled = true;
                break;
            case R.id.popup_inv_contract:
                // An item of type 200 or higher with rarity 6 or more is only logged. Every other
                // item starts section 200.
                if (listener.item.getItemType() >= 200 && listener.item.getRarity() >= 6) {
                    FileLogger.error(InventoryAdapter.TAG, "Incorrect item for contract: " + listener.item.getName());
                } else {
                    listener.adapter.activity.startActivityForSection(200, BundleMapper.toBundle(listener.item));
                }
                handled = true;
                break;
            case R.id.popup_inv_use_name_tag:
                listener.adapter.activity.startActivityForSection(400, BundleMapper.toBundle(listener.item));
                handled = true;
                break;
            case R.id.popup_inv_set_avatar:
                // The request is sent only for type 400 and with a null callback. For any other
                // type the entry is consumed without a request.
                if (listener.item.getItemType() == 400) {
                    ApiClient.getInstance().setAvatar(null, listener.item.getId());
                }
                handled = true;
                break;
            case R.id.popup_inv_sell:
                FileLogger.debug(InventoryAdapter.TAG, "Selling: " + listener.item.getName());
                ControllerHolder.getInstance().showSellItem(listener.adapter.activity, listener.item);
                handled = true;
                break;
        }
        return handled;
    }
}
