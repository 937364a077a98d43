/*
 * Updates a MySellsAdapter row's remove button and the inventory groups as status calls arrive,
 * reaching the holder, item and adapter through the MySellsRemoveListener it was given.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.StatusListener;

class RemoveCallback implements StatusListener {

    final MySellsRemoveListener listener;

    RemoveCallback(MySellsRemoveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStatus(String response) {
        // Disables and fades the button, and onStatusError restores both.
        listener.holder.removeView.setEnabled(false);
        listener.holder.removeView.setAlpha(0.5f);
    }

    @Override
    public void onStatusData(String response, ApiResponse data) {
        // Marks the item 103, which bindView draws as a disabled removed button. It then drops the
        // id from both the MY_SELLS and SEARCH groups and lets the fragment update its empty
        // states.
        listener.item.setStatusCode(103);
        InventoryManager.getInstance().removeById(InventoryGroup.MY_SELLS, listener.item.getId());
        InventoryManager.getInstance().removeById(InventoryGroup.SEARCH, listener.item.getId());
        listener.adapter.fragment.refreshEmptyStates();
    }

    @Override
    public void onStatusError(String response, ApiResponse data) {
        listener.holder.removeView.setEnabled(true);
        listener.holder.removeView.setAlpha(1f);
    }
}
