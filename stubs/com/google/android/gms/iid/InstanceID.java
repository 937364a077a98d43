// Stand-in for Google Play services Instance ID (com.google.android.gms:play-services-iid), which
// no registry serves. The token is made once per install (a random UUID) and kept in the stand-in's
// own SharedPreferences file, so later calls return the same token.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

/**
 * Gives out the messaging token of this app install.
 */
public class InstanceID {

    private static final String PREFS = "com.google.android.gms.iid.standin";

    private final SharedPreferences store;

    private InstanceID(Context context) {
        store = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /**
     * The token for the sender and scope; the same one on every call of this install.
     */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        // extras are ignored and nothing here throws IOException; the real getToken asks Google's
        // servers and throws it when that fails.
        String key = authorizedEntity + "|" + scope;
        synchronized (InstanceID.class) {
            String token = store.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                store.edit().putString(key, token).commit();
            }
            return token;
        }
    }
}
