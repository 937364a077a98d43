package com.welnotix.ezskins2016.system;

import android.content.Context;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.api.model.User;

public class SessionManager {

    private static SessionManager instance = null;
    private boolean loggedIn = false;
    private String userId;
    private User user = null;
    private GoogleAccountCredential signInClient;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public void initSignInClient(final Context context) {
        signInClient = GoogleAccountCredential.usingAudience(
                context,
                "server:client_id:YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        );
    }

    public void setUser(final User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoggedIn(final boolean value) {
        this.loggedIn = value;
    }

    /**
     * Requires initSignInClient first. Writes under the same key getSavedUserId reads.
     */
    public void saveUserId(final String value) {
        EzSkins.getInstance().getComponents().putString("LSBSkr2z7x", value);
        signInClient.setSelectedAccountName(value);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Returns null when no id was ever saved.
     */
    public String getSavedUserId() {
        return EzSkins.getInstance().getComponents().getString("LSBSkr2z7x", null);
    }

    public User getUser() {
        return user;
    }

    public GoogleAccountCredential getSignInClient() {
        return signInClient;
    }

    /**
     * Needs a ready client plus the in-memory user and userId. isClientReady checks only the
     * client part.
     */
    public boolean isSignedIn() {
        return signInClient != null &&
                signInClient.getSelectedAccountName() != null
                && user != null
                && userId != null;
    }

    public boolean isClientReady() {
        return signInClient != null && signInClient.getSelectedAccountName() != null;
    }

    public void onPause() {
    }

    /**
     * Resets only the in-memory user and id. loggedIn, the client and the saved id are kept.
     */
    public void clear() {
        user = null;
        userId = null;
    }
}
