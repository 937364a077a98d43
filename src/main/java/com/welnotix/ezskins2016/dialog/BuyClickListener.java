/*
 * Sends a purchase request for the dialog's item and current quantity when the buy button is
 * tapped; a new BuyCallback handles the replies.
 */
package com.welnotix.ezskins2016.dialog;

import android.view.View;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;

class BuyClickListener implements View.OnClickListener {
    final BuyItemDialog parent;
    final TextView buyButton;
    final Item item;

    BuyClickListener(BuyItemDialog dialog, TextView buyButton, Item item) {
        this.parent = dialog;
        this.buyButton = buyButton;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // validateQuantity throws for a quantity outside 1 to 20, which skips both the sound and
        // the request. The exception is only logged with its message.
        try {
            parent.validateQuantity(parent.context);

            SoundPlayer.getInstance().playSound(R.raw.button_click);

            ApiClient.getInstance().buyFromStore(new BuyCallback(this),item.getId(), parent.quantity);
        } catch (Exception ex) {
            FileLogger.error(BuyItemDialog.TAG, "Error: " + ex.getMessage());
        }
    }
}
