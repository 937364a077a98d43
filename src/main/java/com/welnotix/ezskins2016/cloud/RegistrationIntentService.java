package com.welnotix.ezskins2016.cloud;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.util.FileLogger;

/**
 * Fetches the messaging token on a worker thread and stores it, together with a flag marking it as
 * received.
 */
public class RegistrationIntentService extends IntentService {

    private static final String[] GCM_SCOPES = {"global"};

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Initially this call goes out to the network to retrieve the token, subsequent calls
            // are local.
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_sender_id),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

            // Save the token for later use.
            if (token != null && token.length() > 0) {
                EzSkins.getInstance().getPrefs().putString("5f9scla8JC", token);
                EzSkins.getInstance().getPrefs().putBoolean("CyXl6XDkz9", true);
            }

            // The token itself is kept out of the log.
            FileLogger.debug("RegIntentService", "GCM Token received: " + (token != null && token.length() > 0));

        } catch (Exception e) {
            // Failures are only logged. Nothing here retries, but the next token refresh starts
            // this service again.
            FileLogger.error("RegIntentService", "Failed to complete token refresh" + e.getLocalizedMessage());
        }
    }
}
