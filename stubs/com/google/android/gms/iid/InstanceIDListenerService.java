// Stand-in for Google Play services Instance ID (com.google.android.gms:play-services-iid), which
// no registry serves. A plain Service: starting it means the token has to be fetched again, and
// onTokenRefresh is called.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Told when the install's token must be fetched again. Subclasses override onTokenRefresh.
 */
public class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
