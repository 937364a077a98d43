/*
 * Gates entry to the main screen on the rules checkbox. When it is checked, the listener stores
 * false under a fixed preference key and opens the main activity. When it is unchecked, the
 * listener only shows the rules toast.
 */
package com.welnotix.ezskins2016;

import android.view.View;
import android.widget.CheckBox;

class StartRulesClickListener implements View.OnClickListener {
    final StartActivity activity;
    final CheckBox checkBox;

    StartRulesClickListener(StartActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (checkBox.isChecked()) {
            EzSkins.getInstance().getPrefs().putBoolean("CGDF6Xlkz8", false);
            activity.openMainActivity();
        } else {
            EzSkins.getInstance().showToast(activity.getString(R.string.app_rules_toast));
        }
    }
}
