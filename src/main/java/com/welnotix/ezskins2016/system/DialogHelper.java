/*
 * Shows the app's modal feedback on one Activity: a non-cancellable spinner built from a string
 * resource, error alerts chosen by numeric error code, and plain info alerts. One shared instance
 * holds the Activity given to setActivity, the last progress dialog and the last error dialog.
 * setActivity must therefore run before any dialog is built, and every caller shares this state.
 * showErrorDialog closes the error alert it showed before, and dismissDialogs closes the progress
 * dialog.
 */
package com.welnotix.ezskins2016.system;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;

import com.welnotix.ezskins2016.R;

import java.util.Arrays;
import java.util.List;

public class DialogHelper {

    /**
     * Created on the first getInstance call and returned to every later caller, which is what
     * makes the fields below shared.
     */
    private static DialogHelper instance = null;
    // Error codes for which no error dialog is shown
    private final List<Integer> ignoredErrorCodes = Arrays.asList(
            6002,
            2008,
            2002
    );
    /**
     * Last dialog built by createProgressDialog, kept so dismissDialogs can close it even though
     * the caller shows it; building a new one replaces the reference without dismissing the old
     * one.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Context for every dialog; while null, showErrorDialog and showInfoDialog do nothing, but
     * createProgressDialog still reads from it.
     */
    private Activity activity;
    /**
     * Holds only error alerts; info alerts are never stored here.
     */
    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Maps a code to its message resource, and any code without a case, such as 6002 or 7000,
     * falls to the unknown-error text. Example: 3005 gives error_message_3005.
     */
    private int getErrorMessageResId(final int errorCode) {
        int errorMessage;
        switch (errorCode) {
            case 1000:
                errorMessage = R.string.error_message_1000;
                break;
            case 1001:
                errorMessage = R.string.error_message_1001;
                break;
            case 2001:
                errorMessage = R.string.error_message_2001;
                break;
            case 2002:
                errorMessage = R.string.error_message_2002;
                break;
            case 2003:
                errorMessage = R.string.error_message_2003;
                break;
            case 2004:
                errorMessage = R.string.error_message_2004;
                break;
            case 2005:
                errorMessage = R.string.error_message_2005;
                break;
            case 2006:
                errorMessage = R.string.error_message_2006;
                break;
            case 2007:
                errorMessage = R.string.error_message_2007;
                break;
            case 2008:
                errorMessage = R.string.error_message_2008;
                break;
            case 2009:
                errorMessage = R.string.error_message_2009;
                break;
            case 2010:
                errorMessage = R.string.error_message_2010;
                break;
            case 3001:
                errorMessage = R.string.error_message_3001;
                break;
            case 3002:
                errorMessage = R.string.error_message_3002;
                break;
            case 3003:
                errorMessage = R.string.error_message_3003;
                break;
            case 3004:
                errorMessage = R.string.error_message_3004;
                break;
            case 3005:
                errorMessage = R.string.error_message_3005;
                break;
            case 3006:
                errorMessage = R.string.error_message_3006;
                break;
            case 3007:
                errorMessage = R.string.error_message_3007;
                break;
            case 3008:
                errorMessage = R.string.error_message_3008;
                break;
            case 3009:
                errorMessage = R.string.error_message_3009;
                break;
            case 3010:
                errorMessage = R.string.error_message_3010;
                break;
            case 3011:
                errorMessage = R.string.error_message_3011;
                break;
            case 4001:
                errorMessage = R.string.error_message_4001;
                break;
            case 4002:
                errorMessage = R.string.error_message_4002;
                break;
            case 4003:
                errorMessage = R.string.error_message_4003;
                break;
            case 4004:
                errorMessage = R.string.error_message_4004;
                break;
            case 4005:
                errorMessage = R.string.error_message_4005;
                break;
            case 4006:
                errorMessage = R.string.error_message_4006;
                break;
            case 5001:
                errorMessage = R.string.error_message_5001;
                break;
            case 5002:
                errorMessage = R.string.error_message_5002;
                break;
            case 5003:
                errorMessage = R.string.error_message_5003;
                break;
            case 5004:
                errorMessage = R.string.error_message_5004;
                break;
            case 5005:
                errorMessage = R.string.error_message_5005;
                break;
            case 5006:
                errorMessage = R.string.error_message_5006;
                break;
            case 5007:
                errorMessage = R.string.error_message_5007;
                break;
            case 6003:
                errorMessage = R.string.error_message_6003;
                break;
            case 6004:
                errorMessage = R.string.error_message_6004;
                break;
            case 6005:
                errorMessage = R.string.error_message_6005;
                break;
            case 9001:
                errorMessage = R.string.error_message_9001;
                break;
            case 9002:
                errorMessage = R.string.error_message_9002;
                break;
            default:
                errorMessage = R.string.error_message_unknown;
                break;
        }

        return errorMessage;
    }

    // PROGRESS DIALOG

    public ProgressDialog createProgressDialog(final int message) {
        // Built on the Activity with the progress theme and returned unshown, so the caller
        // decides when to call show.
        progressDialog = new ProgressDialog(
                activity,
                R.style.ProgressDialogTheme
        );
        // Back presses and outside taps can't close it; it stays until dismissDialogs or the
        // caller dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        final String accountName = SessionManager.getInstance().getSavedAccountName();
        // Only the auth title is formatted with an argument, the saved account name, which is null
        // when none was ever saved; every other message is used as it stands.
        if (message == R.string.dialog_auth_title) {
            progressDialog.setMessage(activity.getResources().getString(message, accountName));
        } else {
            progressDialog.setMessage(activity.getResources().getString(message));
        }
        return progressDialog;
    }

    // SHOW DIALOG

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showErrorDialog(final String message, final int errorCode) {
        if (activity != null) {
            try {
                // Closes the previous error alert so alerts never stack. Any exception from
                // dismissing is swallowed, and finally clears the reference, so a failed dismiss
                // never blocks the new alert.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final Exception ignored) {
            } finally {
                dialog = null;
            }

            // Ignored codes still close the previous alert but show nothing. Example: 2008 clears
            // the old dialog and returns, while 3005 shows a new one.
            if (!ignoredErrorCodes.contains(errorCode)) {
                dialogBuilder = new AlertDialog.Builder(activity, R.style.ErrorAlertDialog);

                // The code is passed as text into the title format, e.g. 3005 becomes "3005"; the
                // body text comes from the code's own resource.
                dialogBuilder.setTitle(activity.getString(R.string.error_message_title, String.valueOf(errorCode)));
                dialogBuilder.setMessage(activity.getString(getErrorMessageResId(errorCode)));
                // A null listener makes OK simply close the dialog.
                dialogBuilder.setPositiveButton(activity.getString(R.string.error_message_button_ok), null);
                // Kept so the next showErrorDialog call can close it.
                dialog = dialogBuilder.create();
                dialog.show();
            }
        }
    }

    public void showInfoDialog(final String title, final String message) {
        if (activity != null) {
            dialogBuilder = new AlertDialog.Builder(activity, R.style.InfoAlertDialog);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton(activity.getString(R.string.error_message_button_ok), null);
            // Builder.show creates and shows the dialog in one step. The result is not kept, so
            // neither showErrorDialog nor dismissDialogs can close it later.
            dialogBuilder.show();
        }
    }

    /**
     * Works when no progress dialog exists. An open error alert is not touched here and stays
     * until the next showErrorDialog call.
     */
    public void dismissDialogs() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        // Clearing the builder closes no dialog; dialogs already created from it stay as they are.
        if (dialogBuilder != null) {
            dialogBuilder = null;
        }
    }

}
