/*
 * Fills the sell dialog's minimum price line from a price history request. It shows a checking
 * message while the request runs, then the rounded median price, a no-data message, or an error
 * message.
 */
package com.welnotix.ezskins2016.dialog;

import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.MathUtil;

class MinPriceCallback implements StatusListener{
    final SellItemDialog owner;
    final TextView priceText;

    MinPriceCallback(SellItemDialog dialog, TextView priceText) {

        this.owner = dialog;
        this.priceText = priceText;
    }

    @Override
    public void onStatus(String status) {
        priceText.setText(owner.context.getString(R.string.dialog_sell_min_price_checking));
    }

    @Override
    public void onStatusData(String status, ApiResponse data) {
        // The response's median price is shown. Zero or below shows no-data, and a
        // positive value is rounded with 2 as the places argument.
        double price = data.getData().getMedianPrice();
        // For example, a median of 3.456 goes through MathUtil.round with 2 places and is
        // formatted with the currency string. A median of 0 shows the no-data text.
        if (price > 0) {
            priceText.setText(owner.context.getString(R.string.currency, MathUtil.round(price, 2)));
        } else {
            priceText.setText(owner.context.getString(R.string.dialog_sell_min_price_checking_no_data));
        }
    }

    @Override
    public void onStatusError(String status, ApiResponse data) {
        priceText.setText(owner.context.getString(R.string.dialog_sell_min_price_checking_error));
    }
}
