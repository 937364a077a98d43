/*
 * Copies a redeem code to the clipboard through an AsyncTask. The background step yields nothing;
 * onPostExecute, on the main thread, passes that null on to copyCode, which writes the code held
 * since construction under the label "redeem_code".
 */
package com.welnotix.ezskins2016.cloud;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Puts the broadcast text on the clipboard once the background step has finished.
 */
class CopyRedeemCodeTask extends AsyncTask {

    final GcmMessageReceiver receiver;
    final String code;

    CopyRedeemCodeTask(GcmMessageReceiver receiver, String code) {
        this.receiver = receiver;
        this.code = code;
    }

    protected String fetchCode(String... params) {
        return null;
    }

    /**
     * The clip holds the code given at construction. The result is only passed on to super.
     */
    protected void copyCode(String result) {
        super.onPostExecute(result);
        // Copy the redeem code to clipboard
        ClipboardManager clipboard = (ClipboardManager) receiver.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("redeem_code", code);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Called without arguments; whatever is passed to execute is ignored.
        return fetchCode();
    }

    @Override
    protected void onPostExecute(Object o) {
        // The cast always succeeds, since the background step returns null.
        copyCode((String) o);
    }
}
