/*
 * Opens the store section from the inventory fragment; the fragment must be attached to a
 * MainActivity when clicked, or the cast fails.
 */
package com.welnotix.ezskins2016.fragment;

import android.view.View;

import com.welnotix.ezskins2016.MainActivity;

class OpenStoreClickListener implements View.OnClickListener {

    final InventoryFragment fragment;

    OpenStoreClickListener(InventoryFragment fragment) {this.fragment = fragment;}

    /**
     * Shown from the empty-inventory hint. Opens the store, section 3.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showFragment(3, false, null);
    }
}
