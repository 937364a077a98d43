/*
 * Responds to a tap on the drawer header's account area by asking the owning activity to show its
 * login prompt.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {
    final DrawerAdapter adapter;

    DrawerClickListener(DrawerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.showLoginPrompt();
    }
}
