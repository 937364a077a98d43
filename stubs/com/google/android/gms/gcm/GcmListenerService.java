// Stand-in for Google Play services GCM (com.google.android.gms:play-services-gcm), which no
// registry serves. A plain Service: the host hands it a push message by starting it with an Intent
// whose extras are the message ("from" holds the sender), and onMessageReceived gets the message.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Receives push messages. Subclasses override {@link #onMessageReceived(String, Bundle)}.
 */
public abstract class GcmListenerService extends Service {

    /**
     * Called on the thread that started the service, once per delivered message.
     *
     * @param from sender of the message
     * @param data the message's key/value pairs, without "from"
     */
    public void onMessageReceived(String from, Bundle data) {
    }

    /**
     * Delivers the message carried by the intent's extras; an intent without extras carries none.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Bundle data = new Bundle(intent.getExtras());
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
