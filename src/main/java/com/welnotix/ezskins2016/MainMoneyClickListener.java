/*
 * Click handler that only forwards each click to the MainActivity it was built with, and holds no
 * other state.
 */
package com.welnotix.ezskins2016;

import android.view.View;

class MainMoneyClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMoneyClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Every click shows fragment 3, with false and no extra argument.
        activity.showFragment(3, false, null);
    }
}
