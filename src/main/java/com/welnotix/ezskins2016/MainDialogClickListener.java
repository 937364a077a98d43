/*
 * Dialog button handler that sends the user to the account chooser of the session's sign-in
 * client. The same action runs for every button, because the which argument is never checked.
 */
package com.welnotix.ezskins2016;

import android.content.DialogInterface;
import android.view.Gravity;

import com.welnotix.ezskins2016.system.SessionManager;

class MainDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the drawer first, then starts sign-in. The result returns under request
        // code 2.
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
        activity.startActivityForResult(SessionManager.getInstance().getSignInClient().newChooseAccountIntent(), 2);
    }
}
