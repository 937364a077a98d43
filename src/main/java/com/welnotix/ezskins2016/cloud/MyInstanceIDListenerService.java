/*
 * Whenever the instance ID token is refreshed, starts RegistrationIntentService, which fetches and
 * stores the new token.
 */
package com.welnotix.ezskins2016.cloud;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
