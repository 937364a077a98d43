// Stand-in for Google Play services GCM (com.google.android.gms:play-services-gcm), which no
// registry serves. Only the token scope constant the app passes to InstanceID.getToken is kept.
package com.google.android.gms.gcm;

/**
 * Google Cloud Messaging constants.
 */
public class GoogleCloudMessaging {

    /** Scope of a token that receives GCM messages. */
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
