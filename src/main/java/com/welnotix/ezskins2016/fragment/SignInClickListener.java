/*
 * Click listener that InventoryFragment puts on its empty hint when nobody is signed in; a tap
 * asks the hosting MainActivity to show its login prompt.
 */
package com.welnotix.ezskins2016.fragment;

import android.view.View;

import com.welnotix.ezskins2016.MainActivity;

class SignInClickListener implements View.OnClickListener {

    final InventoryFragment fragment;

    SignInClickListener(InventoryFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showLoginPrompt();
    }
}
