/*
 * Forwards spinner selections to the shared ListenerRegistry as an item-changed notice for the
 * chosen position, with null as the payload.
 */
package com.welnotix.ezskins2016;

import android.view.View;
import android.widget.AdapterView;

import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.util.FileLogger;

class MainSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MainActivity activity;

    MainSpinnerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 5 is the only selection not forwarded, so picking it leaves registered
        // listeners untouched.
        if (position != 5) {
            ListenerRegistry.getInstance().notifyItemChanged(position, null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection only writes a debug log line.
        FileLogger.debug(MainActivity.TAG, "onNothingSelected");
    }
}
