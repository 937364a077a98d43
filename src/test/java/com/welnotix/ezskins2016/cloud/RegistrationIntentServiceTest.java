/*
 * Runs the registration intent service once, then checks two things: it stored the instance-id
 * token for the app's sender id under one preference key, and it set to true a boolean preference
 * that starts false.
 */
package com.welnotix.ezskins2016.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    @Test
    public void registrationStoresTheTokenAndMarksItReceived() throws Exception {
        EzSkins app = EzSkins.getInstance();
        Prefs prefs = app.getPrefs();
        // The flag must start false, so the true read at the end can only come from the service
        // run.
        assertFalse(prefs.getBoolean("CyXl6XDkz9", false));

        Robolectric.buildIntentService(RegistrationIntentService.class,
                new Intent(app, RegistrationIntentService.class)).create().handleIntent();

        // Requests the token with the same sender id and scope the service would use. The expected
        // value is whatever InstanceID hands out here, not a fixed string.
        String token = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_sender_id),
                GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        assertEquals(token, prefs.getString("5f9scla8JC", ""));
        assertTrue(prefs.getBoolean("CyXl6XDkz9", false));
    }
}
