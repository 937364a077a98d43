/*
 * Test harness shared by the launcher and the job tests, all of it held in static state. start()
 * clears the app's singletons, starts a GameServer, publishes its root URL through the
 * ezskins.rootUrl system property and registers ACCOUNT with the shadow AccountManager. stop()
 * undoes all of that and destroys every activity that launch() recorded, so a test pairs the two
 * calls. In between, signIn() and the popup, drawer and list helpers drive the UI on the paused
 * main looper, while runUntil() polls until the app's background threads have answered. The
 * remaining helpers read InventoryManager and SessionManager, or POST straight to the server.
 */
package com.welnotix.ezskins2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.api.client.json.gson.GsonFactory;
import com.welnotix.ezskins2016.adapter.SortedItemAdapter;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The host's part for the launcher and the job tests: the game server stand-in, one Google account
 * on the device, the root URL setting pointing at the stand-in, and a main looper that runs until
 * the app's background tasks have answered; and the helpers the job tests share.
 */
public final class Host {
    /**
     * This is the account that start() puts on the device and that signIn() hands back from the
     * chooser; callGameServerAs uses the same string as a bearer token.
     */
    public static final String ACCOUNT = "player@example.com";
    /** A second account, the other side of trades and market sales; start() does not add it to the device. */
    public static final String TRADER = "trader@example.com";
    /**
     * Set by start() and cleared by stop(); callGameServerAs builds its URL from it, so calls to
     * it need start() to have run first.
     */
    private static GameServer server;
    /**
     * Collects every controller launch() builds, until stop() destroys them and empties the list.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private Host() {
    }

    /**
     * The singletons are reset before the new server starts, so no state from a previous test
     * reaches it.
     */
    public static GameServer start() {
        // the app's singletons outlive a test in this JVM
        SessionManager.getInstance().clear();
        InventoryManager.getInstance().clearAll();
        // offer details and the found partner are kept by offer and user id, which a new server
        // gives out again
        ReflectionHelpers.setStaticField(TradeCache.class, "instance", null);
        server = GameServer.start(0, Collections.singletonMap("welcome", 10.0));
        // The app's root URL is taken from this property; stop() clears it again.
        System.setProperty("ezskins.rootUrl", server.getRootUrl());
        // An account of type "com.google" on the shadow AccountManager gives the account chooser
        // in signIn() something to return.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account(ACCOUNT, "com.google"));
        return server;
    }

    /**
     * Creates, starts and resumes an activity; stop() closes it again.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that stop() can tear the activity down even when the test does not.
        launched.add(controller);
        return controller.get();
    }

    /**
     * Opens the main screen and signs the device's account in through the account chooser, as a
     * user does; returns once the sign-in and the sync that follows it have answered.
     */
    public static MainActivity signIn() {
        MainActivity main = launch(MainActivity.class, null);
        main.showLoginPrompt();
        // showLoginPrompt() is expected to start the chooser for a result; Robolectric records
        // that intent instead of launching anything.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // Answers the chooser with RESULT_OK and KEY_ACCOUNT_NAME, the same shape a real chooser
        // returns.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));
        // Waiting only for isSignedIn() would return before the sync that follows it has finished.
        runUntil(() -> SessionManager.getInstance().isSignedIn() && InventoryManager.getInstance().isSynced());
        return main;
    }

    public static void stop() {
        for (ActivityController<?> controller : launched) {
            // Activities that are already destroyed, by the test or by the app, are not driven
            // through pause, stop and destroy a second time.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        launched.clear();
        System.clearProperty("ezskins.rootUrl");
        if (server != null) {
            server.stop();
            // Nulling the field makes a second stop() skip the server.
            server = null;
        }
    }

    /**
     * Runs the main looper until done holds; the app's tasks work on their own threads.
     */
    public static void runUntil(BooleanSupplier done) {
        // The deadline is 30 seconds of wall-clock time, because the work runs on real threads
        // rather than on the paused looper.
        long end = System.currentTimeMillis() + 30000;
        // Idling once before the first check lets results that are already posted count; with a
        // condition that is already true, as in Launcher, nothing more happens.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("the app did not get there in time", System.currentTimeMillis() < end);
            // The 5 ms sleep gives the background threads time to work; each following idle()
            // delivers whatever they posted. A condition that becomes true after 100 ms takes
            // about 20 passes.
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * POSTs one call to the game server stand-in as that account (or token) would, past the app:
     * "Authorization: Bearer &lt;account&gt;", path under the API root; the answer must be 200.
     */
    public static ApiResponse callGameServerAs(String account, String path) throws IOException {
        return callGameServerAs(account, path, null);
    }

    /** As {@link #callGameServerAs(String, String)}, with jsonBody (if not null) sent as JSON. */
    public static ApiResponse callGameServerAs(String account, String path, Object jsonBody) throws IOException {
        // The path is appended to the root URL after "caseSimulatorApi/v1/", so it must not begin
        // with a slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                server.getRootUrl() + "caseSimulatorApi/v1/" + path).openConnection();
        connection.setRequestMethod("POST");
        // The account name itself is sent as the bearer token.
        connection.setRequestProperty("Authorization", "Bearer " + account);
        // A body is only written when one is given; without it, the POST is sent with no body.
        if (jsonBody != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GsonFactory.getDefaultInstance().toByteArray(jsonBody));
            }
        }
        // HttpURLConnection.getInputStream throws an IOException for HTTP error statuses, so such
        // a failure surfaces before any parsing takes place.
        try (InputStream in = connection.getInputStream()) {
            ApiResponse answer = GsonFactory.getDefaultInstance().createJsonParser(in, StandardCharsets.UTF_8)
                    .parseAndClose(ApiResponse.class);
            // Separately from the HTTP status, the statusCode field inside the parsed ApiResponse
            // must be 200; the message is the whole response's toString().
            assertEquals(answer.toString(), 200, (int) answer.getStatusCode());
            return answer;
        }
    }

    /** The text of the TextView with that id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id in the dialog. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first ListView in the view tree, or null. */
    public static ListView findListView(View view) {
        // The search is depth-first and pre-order, so the ListView found earliest in child order
        // wins; a ListView is returned before its own children are searched.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup ends
        // the loop at once and null is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findListView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the entry with that title in the popup menu (support-library PopupMenu) shown last. */
    public static void choosePopupMenuEntry(String title) {
        ListView menu = showingPopupMenu();
        // Titles are compared as strings and the first equal row is clicked; when no row matches,
        // the method throws an AssertionError.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) {
                clickPopupMenuRow(menu, i);
                return;
            }
        }
        throw new AssertionError("no popup menu entry " + title);
    }

    /** Picks the entry with that menu item id in the popup menu shown last. */
    public static void choosePopupMenuEntryById(int menuItemId) {
        ListView menu = showingPopupMenu();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Matching is by menu item id, which is useful where titles repeat or depend on
            // resources.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == menuItemId) {
                clickPopupMenuRow(menu, i);
                return;
            }
        }
        throw new AssertionError("no popup menu entry with id " + menuItemId);
    }

    private static ListView showingPopupMenu() {
        // Robolectric records the most recently shown PopupWindow; the assertion fails if that
        // popup has already been dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup menu showing", popup.isShowing());
        return findListView(popup.getContentView());
    }

    private static void clickPopupMenuRow(ListView menu, int position) {
        // performItemClick is called with a null view and the adapter's id for the row; the idle()
        // afterwards runs the menu's click handling on the main looper.
        menu.performItemClick(null, position, menu.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a section of the main screen by tapping its drawer row, as the user does. */
    public static void openDrawerSection(MainActivity main, int position) {
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        // The first idle() lets the drawer lay out; scrolling then makes RecyclerView bind the
        // row, because findViewHolderForAdapterPosition returns null for rows that are not bound;
        // the last idle() lets the click take effect.
        shadowOf(Looper.getMainLooper()).idle();
        drawer.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of an item list (a SortedItemAdapter) that shows the item, scrolled into view. */
    public static View itemRow(RecyclerView list, long itemId) {
        // The index into getItems() is used as the adapter position, so this relies on the
        // adapter's list being in display order.
        List<Item> items = ((SortedItemAdapter<?>) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Rows are matched by id; when no item has that id, the method throws an
            // AssertionError.
            if (items.get(i).getId() == itemId) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + itemId);
    }

    /** The first store item of the type (and case type, if given). */
    public static Item storeItem(long itemType, Long caseType) {
        // The store is the SYSTEM group, searched in list order; a null caseType accepts any case
        // type.
        for (Item item : InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM)) {
            if (item.getItemType() == itemType && (caseType == null || caseType.equals(item.getCaseType()))) {
                return item;
            }
        }
        throw new AssertionError("not in the store: " + itemType + "/" + caseType);
    }

    /** The signed-in user's inventory, as the app holds it. */
    public static List<Item> inventoryItems() {
        return InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
    }

    /** The inventory item with that id, or null. */
    public static Item findInventoryItem(long id) {
        return InventoryManager.getInstance().findById(InventoryGroup.INVENTORY, id);
    }

    /** Whether the inventory holds the item with that id. */
    public static boolean hasInventoryItem(long id) {
        return findInventoryItem(id) != null;
    }

    /** The signed-in user's balance, as the app holds it. */
    public static double money() {
        // This reads the balance of the user that SessionManager holds, so a user must already be
        // signed in.
        return SessionManager.getInstance().getUser().getMoney();
    }
}
