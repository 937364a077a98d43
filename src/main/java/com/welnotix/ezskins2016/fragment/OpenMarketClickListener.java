package com.welnotix.ezskins2016.fragment;

import android.view.View;

import com.welnotix.ezskins2016.MainActivity;

class OpenMarketClickListener implements View.OnClickListener {

    final InventoryFragment fragment;

    OpenMarketClickListener(InventoryFragment fragment) {this.fragment = fragment;}

    /**
     * Shown from the empty-inventory hint. Passes index 3 to showFragment unchanged.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showFragment(3, false, null);
    }
}
