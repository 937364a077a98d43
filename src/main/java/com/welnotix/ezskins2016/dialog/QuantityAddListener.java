/*
 * Raises the purchase quantity by one when tapped, after playing a click sound.
 * BuyItemDialog.changeQuantity caps the quantity at 20 and updates both the quantity title and the
 * price on the buy button.
 */
package com.welnotix.ezskins2016.dialog;

import android.view.View;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.SoundPlayer;

class QuantityAddListener implements View.OnClickListener {
    final BuyItemDialog parent;
    final Item item;
    final TextView quantityTitle;
    final TextView buyButton;

    QuantityAddListener(BuyItemDialog parent, Item item, TextView quantityTitle, TextView buyButton) {
        this.parent = parent;
        this.item = item;
        this.quantityTitle = quantityTitle;
        this.buyButton = buyButton;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance().playSound(R.raw.button_click);

        parent.changeQuantity(parent.context, item, 1, quantityTitle, buyButton);
    }
}
