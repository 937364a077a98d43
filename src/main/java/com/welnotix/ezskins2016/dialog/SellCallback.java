/*
 * Status listener for the sell request sent by SellClickListener. onStatus locks the dialog
 * against cancelling and dims and disables the sell button. On success it stores the chosen price
 * on the item, puts the item first in MY_SELLS and dismisses the dialog. On error it restores
 * cancelling and the button.
 */
package com.welnotix.ezskins2016.dialog;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.StatusListener;

class SellCallback implements StatusListener {

    final SellClickListener listener;
    final double price;

    SellCallback(SellClickListener listener, double price) {
        this.listener = listener;
        this.price = price;
    }

    @Override
    public void onStatus(String message) {
        listener.host.dialog.setCancelable(false);
        listener.host.dialog.setCanceledOnTouchOutside(false);
        listener.sellButton.setEnabled(false);
        listener.sellButton.setAlpha(0.5f);
    }

    @Override
    public void onStatusData(String message, ApiResponse response) {
        // Populate the item state
        listener.item.setPrice(price);

        // Add the item to MySells
        InventoryManager.getInstance().getItems(InventoryGroup.MY_SELLS).add(0, listener.item);

        // Close the dialog now as sell was successful
        listener.host.dialog.dismiss();
    }

    /**
     * Undoes each change onStatus made, so the user can change the price and try again or close
     * the dialog.
     */
    @Override
    public void onStatusError(String message, ApiResponse response) {
        listener.host.dialog.setCancelable(true);
        listener.host.dialog.setCanceledOnTouchOutside(true);
        listener.sellButton.setEnabled(true);
        listener.sellButton.setAlpha(1.0f);
    }
}
