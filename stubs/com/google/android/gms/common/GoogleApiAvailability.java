// Stand-in for Google Play services (com.google.android.gms:play-services-base), which no registry
// serves. The availability check answers SUCCESS, so the app's push registration runs against the
// gcm/iid stand-ins.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Tells whether Play services can be used on this device.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Always {@link ConnectionResult#SUCCESS}: the stand-ins in this package are always there.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * No error can be resolved by the user here: there is nothing to install or update.
     */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /**
     * A plain dialog naming the error code.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        // requestCode is ignored and the dialog has no button; the real dialog's button starts the
        // resolution activity for a result with that request code.
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .create();
    }
}
