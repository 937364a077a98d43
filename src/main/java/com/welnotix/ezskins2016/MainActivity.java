/*
 * Runs the app's main screen: a toolbar with title, balance and sync control, a navigation drawer
 * whose clicks pick numbered sections, and one container that shows a single fragment at a time.
 * onCreate wires the views and shows section 1, then sets up sounds, the sign-in client, the push
 * registration service, billing and the store interstitial, in that order. Server progress arrives
 * through onStatus, onStatusData and onStatusError, which switch the sync button and progress bar
 * and refresh the drawer and balance. onResume checks the account state again on each return.
 * Purchases reported by the billing handler are registered with the server through ApiClient, and
 * sections 100 to 400 open separate activities for a result.
 */
package com.welnotix.ezskins2016;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.welnotix.ezskins2016.adapter.DrawerAdapter;
import com.welnotix.ezskins2016.adapter.FilterAdapter;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.cloud.RegistrationIntentService;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.base.BaseFragment;
import com.welnotix.ezskins2016.base.OnItemClickListener;
import com.welnotix.ezskins2016.fragment.EarnFragment;
import com.welnotix.ezskins2016.fragment.InventoryFragment;
import com.welnotix.ezskins2016.fragment.MarketplaceFragment;
import com.welnotix.ezskins2016.fragment.ProfileFragment;
import com.welnotix.ezskins2016.fragment.SettingsFragment;
import com.welnotix.ezskins2016.fragment.StoreFragment;
import com.welnotix.ezskins2016.fragment.TradeFragment;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.BillingManager;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.util.InterstitialHelper;
import com.welnotix.ezskins2016.util.MathUtil;

public class MainActivity extends BaseActivity implements IBillingHandler, OnItemClickListener {
    /**
     * Time of the last back press that showed the exit toast. It starts at zero, so the first
     * root-level back press always shows the toast instead of closing the app.
     */
    private long lastBackPressTime = 0;
    /**
     * Read by onBackPressed; while false every back press is ignored. setDrawerLocked sets it to
     * the opposite of the lock.
     */
    boolean backNavigationEnabled = true;
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerAdapter drawerAdapter;
    /**
     * Last fragment chosen by showFragment. It is kept between calls, so a section that makes no
     * fragment (5, or 8 while signed out) leaves the old one here, and it is then compared with
     * the container again.
     */
    private BaseFragment currentFragment = null;
    private TextView titleView;
    private TextView moneyView;
    private ImageView syncButton;
    private ProgressBar syncProgress;
    private Spinner filterSpinner;
    private InterstitialHelper storeInterstitial;

    /**
     * Compares by simple class name, so a new instance of the fragment class already in the
     * container counts as current. An empty container gives false.
     */
    private boolean isCurrentFragment(final Fragment fragment) {
        final Fragment fragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return fragmentCurrent != null && fragmentCurrent.getClass().getSimpleName().equals(fragment.getClass().getSimpleName());
    }

    /**
     * Runs on every resume. With no device accounts, local inventory and session are wiped. A
     * signed-in user gets an inventory sync only when the inventory is not synced. A user
     * with only a saved account name has it saved again and is authenticated unless that is
     * already running. The drawer header and menu are refreshed in every case.
     */
    private void syncAccount() {
        if (SessionManager.getInstance().getSignInClient().getAllAccounts().length > 0) {
            if (SessionManager.getInstance().isSignedIn()) {
                if (!InventoryManager.getInstance().isSynced()) {
                    ApiClient.getInstance().syncInventory();
                }
            } else if (SessionManager.getInstance().getSavedAccountName() != null) {
                SessionManager.getInstance().saveAccountName(SessionManager.getInstance().getSavedAccountName());
                if (!SessionManager.getInstance().isAuthenticating()) {
                    ApiClient.getInstance().authenticate();
                }
            }
        } else {
            InventoryManager.getInstance().clearAll();
            SessionManager.getInstance().clear();
        }
        drawerAdapter.refreshHeader();
        drawerAdapter.refreshMenu();
    }

    /**
     * Shows the balance, rounded by MathUtil.round to two places, inside the currency string, or
     * the empty-pocket text when there is no user. The bonus check below only writes a log line
     * and changes nothing on screen.
     */
    private void updateMoney() {
        if (SessionManager.getInstance().getUser() != null) {
            final double money = MathUtil.round(SessionManager.getInstance().getUser().getMoney(), 2);
            moneyView.setText(getString(R.string.currency, String.valueOf(money)));

            // The bonus can be claimed again one day (minus a second) after the last claim
            final long timeStamp = SessionManager.getInstance().getUser().getLastBonusTime() + 86399000L;
            // The test uses <=, so the bonus counts as available from exactly last claim +
            // 86,399,000 ms onward.
            if (timeStamp <= System.currentTimeMillis()) {
                FileLogger.debug(TAG, "Bonus available!!");
            } else {
                FileLogger.warning(TAG, "Bonus not available.");
            }
        } else {
            moneyView.setText(R.string.pocket_empty);
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. A resolvable error shows the platform's
     * fix-up dialog with request code 9000; any other error finishes this activity. Both failure
     * paths return false.
     */
    private boolean checkPlayServices() {
        boolean available = true;

        final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        final int result = api.isGooglePlayServicesAvailable(this);

        if (result != ConnectionResult.SUCCESS) {
            if (api.isUserResolvableError(result)) {
                api.getErrorDialog(this, result, 9000).show();
            } else {
                FileLogger.debug(TAG, "This device is not supported.");
                finish();
            }
            available = false;
        }
        return available;
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    public void setToolbarTitle(final int titleId) {
        titleView.setText(getResources().getString(titleId));
    }

    /**
     * Maps a section code to an activity, passes the bundle under a key of that activity's own and
     * starts it for a result with its own request code. Any code other than 100, 200, 300 or 400
     * does nothing. onActivityResult here acts only on request 2 after billing has had its turn.
     */
    public void startActivityForSection(final int section, final Bundle bundle) {
        switch (section) {
            case 100: {
                final Intent intent = new Intent(this, CaseSimulatorActivity.class);
                intent.putExtra("cs_activity_bundle", bundle);
                startActivityForResult(intent, 1099);
                break;
            }
            case 200: {
                final Intent intent = new Intent(this, ContractActivity.class);
                intent.putExtra("contract_activity_bundle", bundle);
                startActivityForResult(intent, 2099);
                break;
            }
            case 300: {
                final Intent intent = new Intent(this, TradeOfferActivity.class);
                intent.putExtra("new_offer_activity_bundle", bundle);
                startActivityForResult(intent, 3099);
                break;
            }
            case 400: {
                final Intent intent = new Intent(this, RenameItemActivity.class);
                intent.putExtra("rename_activity_bundle", bundle);
                startActivityForResult(intent, 4099);
                break;
            }
        }
    }

    /**
     * Sections 1 to 8 match the drawer positions sent in by onItemClick. Each fragment section
     * also marks itself selected in the drawer. A section with no case leaves currentFragment
     * unchanged.
     */
    public void showFragment(final int section, final boolean addToStack, final Bundle bundle) {
        final FragmentManager fragmentManager = getSupportFragmentManager();

        switch (section) {
            case 1:
                currentFragment = new InventoryFragment();
                drawerAdapter.setSelected(section);
                break;
            case 2:
                currentFragment = new MarketplaceFragment();
                drawerAdapter.setSelected(section);
                break;
            case 3:
                currentFragment = new StoreFragment();
                drawerAdapter.setSelected(section);
                // storeInterstitial is created at the end of onCreate, after the initial
                // showFragment(1). Only sections opened later may use it.
                storeInterstitial.show(null);
                break;
            case 4:
                currentFragment = new TradeFragment();
                drawerAdapter.setSelected(section);
                break;
            // Shows the bonus through ControllerHolder without changing currentFragment or the
            // drawer selection.
            case 5:
                ControllerHolder.getInstance().showBonus(this);
                break;
            case 6:
                currentFragment = new EarnFragment();
                drawerAdapter.setSelected(section);
                break;
            case 7:
                currentFragment = new SettingsFragment();
                drawerAdapter.setSelected(section);
                break;
            case 8:
                if (SessionManager.getInstance().isSignedIn()) {
                    currentFragment = new ProfileFragment();
                    drawerAdapter.setSelected(section);
                } else {
                    // Signed-out users get the account chooser or the create-account dialog
                    // instead of the profile.
                    showLoginPrompt();
                }
                break;
        }

        // Because onCreate always shows section 1 first, currentFragment is set from then on, so
        // this block also runs for sections that made no new fragment.
        if (currentFragment != null) {
            if (bundle != null) {
                currentFragment.setArguments(bundle);
            }
            // Re-selecting the section already on screen skips the transaction, so the visible
            // fragment keeps its state.
            if (!isCurrentFragment(currentFragment)) {
                // Pops every back stack entry first, so after an addToStack replace the stack
                // holds at most that one entry and back returns to the fragment shown before it.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                if (addToStack) {
                    fragmentManager.beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.fragmentContainer, currentFragment, currentFragment.getClass().getSimpleName())
                            .commit();
                } else {
                    fragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, currentFragment, currentFragment.getClass().getSimpleName())
                            .commit();
                }
            }
        }
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // The position given by the drawer adapter is used directly as the section number. Drawer
        // clicks never add to the back stack.
        showFragment(position, false, null);
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void onStatus(final String action) {
        // A sync that has started hides the sync button and shows the progress bar. The
        // "synchronize" branches of onStatusData and onStatusError undo this.
        super.onStatus(action);
        switch (action) {
            case "synchronize":
                syncButton.setEnabled(false);
                syncButton.setVisibility(View.INVISIBLE);
                syncProgress.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStatusData(final String action, final ApiResponse response) {
        super.onStatusData(action, response);
        // The balance is redrawn after every successful action, before the action-specific
        // handling.
        updateMoney();
        switch (action) {
            case "user-auth":
                FileLogger.debug(TAG, "synchronize | onSuccess");
                // A successful authentication starts an inventory sync at once, so a "synchronize"
                // status follows it.
                ApiClient.getInstance().syncInventory();
                drawerAdapter.refreshHeader();
                drawerAdapter.refreshMenu();
                break;
            case "synchronize":
                syncButton.setEnabled(true);
                syncButton.setVisibility(View.VISIBLE);
                syncProgress.setVisibility(View.INVISIBLE);
                break;
            case "user-change-name":
            case "user-set-avatar-url":
                drawerAdapter.refreshHeader();
                drawerAdapter.refreshMenu();
                break;
        }
    }

    /**
     * Locking keeps the drawer closed and turns off back navigation; unlocking turns both back on.
     */
    public void setDrawerLocked(final boolean locked) {
        if (locked) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        setBackNavigationEnabled(!locked);
    }

    /**
     * With device accounts, closes the drawer and opens the account chooser with request code 2,
     * whose result onActivityResult handles. Without any, shows a dialog whose button is handled
     * by MainDialogClickListener.
     */
    public void showLoginPrompt() {
        if (SessionManager.getInstance().getSignInClient().getAllAccounts().length > 0) {
            drawerLayout.closeDrawer(Gravity.LEFT);
            startActivityForResult(SessionManager.getInstance().getSignInClient().newChooseAccountIntent(), 2);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.InfoAlertDialog);
            builder.setTitle(getString(R.string.activity_main_create_account_title));
            builder.setMessage(getString(R.string.activity_main_create_account_desc));
            builder.setPositiveButton(getString(R.string.activity_main_create_account_button), new MainDialogClickListener(this));
            builder.show();
        }
    }

    @Override
    public void onStatusError(final String action, final ApiResponse response) {
        super.onStatusError(action, response);

        // Only sync and authentication failures restore UI here; other actions fall through to the
        // status-code check.
        switch (action) {
            case "synchronize":
                syncButton.setEnabled(true);
                syncButton.setVisibility(View.VISIBLE);
                syncProgress.setVisibility(View.INVISIBLE);
                break;
            case "user-auth":
                updateMoney();
                drawerAdapter.refreshHeader();
                drawerAdapter.refreshMenu();
                break;
        }

        // Status 2002 brings up the login prompt whatever action failed.
        if (response.getStatusCode().intValue() == 2002) {
            showLoginPrompt();
        }
    }

    public void setBackNavigationEnabled(final boolean backNavigationEnabled) {
        this.backNavigationEnabled = backNavigationEnabled;
    }

    public Spinner getFilterSpinner() {
        return filterSpinner;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        FileLogger.debug(TAG, "onActivityResult: Main | Request: " + requestCode);

        // The billing processor gets each result first; only results it does not handle reach the
        // superclass. The switch below runs in both cases.
        if (!BillingManager.getInstance().getBillingProcessor().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            // Authenticates only when the chosen account differs from the saved one and no
            // authentication is running. Choosing the saved account again does nothing.
            case 2:
                if (data != null && data.getExtras() != null) {
                    // "authAccount" is the extra key the platform AccountManager uses for the
                    // chosen account name.
                    final String accountId = data.getExtras().getString("authAccount");
                    if (accountId != null) {
                        FileLogger.debug(TAG, " User is authorized.");
                        if (!accountId.equals(SessionManager.getInstance().getSavedAccountName())) {
                            if (!SessionManager.getInstance().isAuthenticating()) {
                                FileLogger.debug(TAG, "authenticate | onActivityResult");
                                SessionManager.getInstance().saveAccountName(accountId);
                                ApiClient.getInstance().authenticate();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Order of handling: an open drawer closes, else a back stack entry is popped, else a
        // first press shows the exit toast and a second press within 4 seconds leaves. Example: a
        // toast at 10,000 ms, then a press at 13,000 ms fails 10,000 < 9,000 and exits; a press at
        // 15,000 ms passes 10,000 < 11,000 and shows the toast again.
        if (backNavigationEnabled) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                transaction.commit();
            } else if (lastBackPressTime < System.currentTimeMillis() - 4000L) {
                EzSkins.getInstance().showToast(getResources().getString(R.string.exit_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        moneyView = (TextView) toolbar.findViewById(R.id.toolbar_money);
        moneyView.setOnClickListener(new MainMoneyClickListener(this));
        syncProgress = (ProgressBar) toolbar.findViewById(R.id.syncButtonProgress);
        syncButton = (ImageView) toolbar.findViewById(R.id.syncButton);
        syncButton.setOnClickListener(new MainRefreshClickListener(this));
        setToolbarTitle(R.string.title_inventory);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final RecyclerView drawerList = (RecyclerView) findViewById(R.id.drawerList);
        drawerList.setHasFixedSize(true);
        drawerAdapter = new DrawerAdapter(this);
        drawerAdapter.setListener(this);
        drawerList.setAdapter(drawerAdapter);
        drawerList.setLayoutManager(new LinearLayoutManager(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.activity_main_title, R.string.activity_main_title);
        drawerLayout.setDrawerListener(drawerToggle);
        toolbar.setNavigationOnClickListener(new MainBackClickListener(this));
        // Sets the toolbar's drawer icon to match whether the drawer is open.
        drawerToggle.syncState();

        filterSpinner = (Spinner) toolbar.findViewById(R.id.spinner_filter);
        filterSpinner.setAdapter(new FilterAdapter(this));
        filterSpinner.setOnItemSelectedListener(new MainSpinnerListener(this));

        // Runs before the sign-in client, billing and storeInterstitial are set up; section 1 needs none
        // of them.
        showFragment(1, false, null);

        SoundPlayer.getInstance().load(this);
        // Must come before onResume, where syncAccount asks SessionManager for the sign-in client.
        SessionManager.getInstance().initSignInClient(this);

        // The registration service starts only when Play services are available and this
        // stored flag is false (default false).
        if (checkPlayServices() && !EzSkins.getInstance().getPrefs().getBoolean("CyXl6XDkz9", false)) {
            startService(new Intent(this, RegistrationIntentService.class));
        }

        // Passes this activity as the billing handler; onBillingInitialized then marks billing
        // ready.
        BillingManager.getInstance().init(this, this);
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            EzSkins.getInstance().showToast(getString(R.string.validate_in_app_billing_not_available));
        }
        storeInterstitial = new InterstitialHelper(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the app-wide singletons this screen uses: inventory state is reset, the session
        // paused, and controllers, sounds and billing released.
        super.onDestroy();
        InventoryManager.getInstance().reset();
        SessionManager.getInstance().onPause();
        ControllerHolder.getInstance().releaseAll();
        SoundPlayer.getInstance().release();
        BillingManager.getInstance().release();
        FileLogger.debug(TAG, "onDestroy");
    }

    @Override
    public void onProductPurchased(final String productId, final TransactionDetails details) {
        // Registers the purchase with the server using its order id and purchase time in
        // milliseconds; PurchaseConsumeCallback receives the server's reply for this product.
        ApiClient.getInstance().registerPayment(new PurchaseConsumeCallback(this, productId), productId, details.orderId, details.purchaseTime.getTime());
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Not used
    }

    @Override
    public void onBillingError(final int errorCode, final Throwable error) {
        FileLogger.error(TAG, "onBillingError: " + errorCode);
    }

    @Override
    public void onBillingInitialized() {
        // Billing is marked ready before owned purchases are loaded from Google.
        BillingManager.getInstance().setReady(true);
        BillingManager.getInstance().getBillingProcessor().loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onResume() {
        // Results of launched activities, such as the account chooser, arrive in onActivityResult
        // before this runs, so a newly chosen account is already saved when syncAccount checks the
        // session.
        super.onResume();
        syncAccount();
        updateMoney();
    }
}
