/*
 * Sell button handler of SellItemDialog. It reads the price field, turns it into a double and has
 * the host validate it. It then plays the click sound and calls ApiClient.sellItem with a
 * SellCallback that holds this listener and the price. The fields are package-private so
 * SellCallback can reach them.
 */
package com.welnotix.ezskins2016.dialog;

import android.view.View;
import android.widget.TextView;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.view.CurrencyEditText;

class SellClickListener implements View.OnClickListener {

    final SellItemDialog host;
    final CurrencyEditText priceInput;
    final TextView sellButton;
    final Item item;

    SellClickListener(SellItemDialog host, CurrencyEditText priceInput, TextView sellButton, Item item) {
        this.host = host;
        this.priceInput = priceInput;
        this.sellButton = sellButton;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            Long inputValue = priceInput.getRawValue();
            String price = priceInput.format(Long.toString(inputValue));
            // Strips each "$" and "," from the formatted text so Double.parseDouble can read it;
            // for example, "$1,234.50" becomes 1234.5.
            double finalPrice = Double.parseDouble(price.replaceAll("\\$", "").replaceAll(",", ""));

            FileLogger.debug(SellItemDialog.TAG, "Price: " + finalPrice);
            // Runs before the sound and the request. If it throws, the catch below logs and shows
            // the error and nothing is sent.
            host.validatePrice(host.context, finalPrice);

            // Play sound
            SoundPlayer.getInstance().playSound(R.raw.button_click);

            ApiClient.getInstance().sellItem(new SellCallback(this, finalPrice), item.getId(), finalPrice);
        } catch (Exception e) {
            // Any exception in the steps above, including a failed parse, ends here: nothing is
            // sent, and the exception message is logged and shown as a toast.
            FileLogger.error(SellItemDialog.TAG, "Error: " + e.getMessage());
            EzSkins.getInstance().showToast(e.getMessage());
        }
    }
}
