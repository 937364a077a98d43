/*
 * Click handler that starts an inventory sync through the shared ApiClient, whatever view was
 * clicked.
 */
package com.welnotix.ezskins2016;

import android.view.View;

import com.welnotix.ezskins2016.network.ApiClient;

class MainRefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainRefreshClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        ApiClient.getInstance().syncInventory();
    }
}
