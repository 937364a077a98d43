package com.welnotix.ezskins2016.system;

import android.content.Context;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.api.model.User;

public class SessionManager {

    private static SessionManager instance = null;
    private boolean authenticating = false;
    private String token;
    private User user = null;
    private GoogleAccountCredential signInClient;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public String getToken() {
        return token;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setAuthenticating(final boolean value) {
        this.authenticating = value;
    }

    /**
     * Requires initSignInClient first. Writes under the same key getSavedAccountName reads.
     */
    public void saveAccountName(final String value) {
        EzSkins.getInstance().getPrefs().putString("LSBSkr2z7x", value);
        signInClient.setSelectedAccountName(value);
    }

    public boolean isAuthenticating() {
        return authenticating;
    }

    /**
     * Returns null when no account name was ever saved.
     */
    public String getSavedAccountName() {
        return EzSkins.getInstance().getPrefs().getString("LSBSkr2z7x", null);
    }

    public User getUser() {
        return user;
    }

    public GoogleAccountCredential getSignInClient() {
        return signInClient;
    }

    /**
     * Needs a ready client plus the in-memory user and token. isClientReady checks only the
     * client part.
     */
    public boolean isSignedIn() {
        return signInClient != null &&
                signInClient.getSelectedAccountName() != null
                && user != null
                && token != null;
    }

    public boolean isClientReady() {
        return signInClient != null && signInClient.getSelectedAccountName() != null;
    }

    public void onPause() {
    }

    /**
     * Resets only the in-memory user and token. authenticating, the client and the saved account
     * name are kept.
     */
    public void clear() {
        user = null;
        token = null;
    }
}
