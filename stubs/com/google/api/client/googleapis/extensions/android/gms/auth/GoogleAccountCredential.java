// Stand-in for Google's sign-in client (google-api-client-android's GoogleAccountCredential), which
// isn't served at a usable version (only 2.x, which needs google-api-client 2.x and Play services
// auth). It picks a "com.google" account of the device and sends its name as the bearer token; the
// game server stand-in identifies the account by it.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

/**
 * Holds the selected device account and signs every request with it.
 */
public class GoogleAccountCredential implements HttpRequestInitializer {

    private static final String ACCOUNT_TYPE = "com.google";

    private final AccountManager accountManager;
    private String selectedAccountName;

    private GoogleAccountCredential(Context context) {
        accountManager = AccountManager.get(context);
    }

    /**
     * The audience only names the server client id; this stand-in sends the account name instead
     * of a token for it.
     */
    public static GoogleAccountCredential usingAudience(Context context, String audience) {
        return new GoogleAccountCredential(context);
    }

    /**
     * Selects the device account of that name; with no such account nothing is selected.
     */
    public final GoogleAccountCredential setSelectedAccountName(String accountName) {
        selectedAccountName = null;
        for (Account account : getAllAccounts()) {
            if (account.name.equals(accountName)) {
                selectedAccountName = accountName;
            }
        }
        return this;
    }

    /**
     * Name of the selected account, or null when none is selected.
     */
    public final String getSelectedAccountName() {
        return selectedAccountName;
    }

    public final Account[] getAllAccounts() {
        return accountManager.getAccountsByType(ACCOUNT_TYPE);
    }

    /**
     * Account picker; its result carries the chosen name under "authAccount".
     */
    @SuppressWarnings("deprecation")
    public final Intent newChooseAccountIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{ACCOUNT_TYPE}, true,
                null, null, null, null);
    }

    /**
     * Sends "Authorization: Bearer <account name>" while an account is selected.
     */
    @Override
    public void initialize(HttpRequest request) {
        // Set once, with nothing fetched; the real credential installs a handler that gets a token
        // from Google Play services as each request is sent and retries once after a 401.
        if (selectedAccountName != null) {
            request.getHeaders().setAuthorization("Bearer " + selectedAccountName);
        }
    }
}
