// Stand-in for Google Play services (com.google.android.gms:play-services-base), which no registry
// serves. Only the result code the app compares against is kept.
package com.google.android.gms.common;

/**
 * Result codes of the Play services availability check.
 */
public final class ConnectionResult {

    /** Play services are present and usable. */
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
