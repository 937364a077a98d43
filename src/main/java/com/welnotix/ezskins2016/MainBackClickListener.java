/*
 * Handles the navigation button. When the activity allows back navigation, it pops one fragment
 * back-stack entry, or opens the left drawer if the stack is empty. Otherwise the click does
 * nothing.
 */
package com.welnotix.ezskins2016;

import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainBackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.backNavigationEnabled) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                activity.drawerLayout.openDrawer(Gravity.LEFT);
            }
        }
    }
}
