/*
 * Handles the server's reply to a bonus request started from BonusDialog by switching which of the
 * dialog's three layouts is visible. While the request runs, onStatus disables the item and dims
 * the clicked view. onStatusData shows the result layout when a positive bonus arrives, and
 * otherwise re-enables the item. onStatusError handles status code 6002 by showing the error
 * layout and possibly starting a BonusCountdown; any other error just restores the item.
 */
package com.welnotix.ezskins2016.dialog;

import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

class BonusCallback implements StatusListener {
    final BonusDialog owner;
    final View view;

    BonusCallback(BonusDialog dialog, View view) {
        this.owner = dialog;
        this.view = view;
    }

    @Override
    public void onStatus(String status) {

        owner.setItemEnabled(false);

        // The view stays at half opacity while the request runs, and each path that allows a retry
        // sets it back to 1.0.
        view.setAlpha(0.5f);
    }

    @Override
    public void onStatusData(String status, ApiResponse data) {

        // A null or zero bonus counts as no win. For example, a bonus of 0 re-enables the item so
        // the user can tap again, and the result layout stays hidden.
        if (data.getData().getBonus() != null && data.getData().getBonus() > 0) {


            FileLogger.debug(BonusDialog.TAG, "Bonus: " + data.getData().getBonus());
            owner.bonusLayout.setVisibility(View.GONE);
            owner.errorLayout.setVisibility(View.GONE);
            owner.resultLayout.setVisibility(View.VISIBLE);
            owner.resultText.setText(owner.context.getString(R.string.currency, String.valueOf(data.getData().getBonus())));
            owner.souvenirName.setText(data.getData().getItem().getName());
        } else {

            owner.setItemEnabled(true);

            view.setAlpha(1.0f);
        }
    }

    @Override
    public void onStatusError(String status, ApiResponse data) {
        // Only status 6002 switches to the error layout. A positive timeToBonus value is used as
        // milliseconds for a countdown ticking every 1000 ms.
        if (data.getStatusCode() == 6002) {
            owner.bonusLayout.setVisibility(View.GONE);
            owner.errorLayout.setVisibility(View.VISIBLE);
            owner.resultLayout.setVisibility(View.GONE);


            if (data.getData().getTimeToBonus() > 0) {
                (new BonusCountdown(this, data.getData().getTimeToBonus(), 1000L)).start();
            } else {

                // With no wait left, the dialog goes straight back to the bonus layout instead of
                // starting a timer.
                owner.setItemEnabled(true);

                owner.bonusLayout.setVisibility(View.VISIBLE);
                owner.errorLayout.setVisibility(View.GONE);
                owner.resultLayout.setVisibility(View.GONE);
            }
        } else {

            owner.setItemEnabled(true);

            view.setAlpha(1.0f);
        }
    }
}
