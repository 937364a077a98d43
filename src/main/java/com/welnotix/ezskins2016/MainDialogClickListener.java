package com.welnotix.ezskins2016;

import android.content.DialogInterface;

import com.welnotix.ezskins2016.system.SessionManager;

class MainDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Calls e(3) on the drawer first, then starts sign-in. The result returns under request
        // code 2.
        activity.drawerLayout.e(3);
        activity.startActivityForResult(SessionManager.getInstance().getSignInClient().getSignInIntent(), 2);
    }
}
