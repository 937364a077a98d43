/*
 * Drives the main screen end to end through Robolectric against a GameServer that Host starts
 * before each test and stops after. It covers the rules screen, sign-in, sync, settings, inventory
 * filtering and drawer navigation. Shared state lives in singletons such as InventoryManager,
 * SessionManager and TradeCache and in preferences, so tests read and change them directly
 * alongside the UI. Nothing runs the main looper on its own here, so helpers idle it before
 * reading views and step the drawer's slide by hand. Host.runUntil waits for network-backed
 * changes before assertions read them.
 */
package com.welnotix.ezskins2016.jobs;

import static com.welnotix.ezskins2016.Host.callGameServerAs;
import static com.welnotix.ezskins2016.Host.choosePopupMenuEntryById;
import static com.welnotix.ezskins2016.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.Host;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.StartActivity;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.fragment.EarnFragment;
import com.welnotix.ezskins2016.fragment.InventoryFragment;
import com.welnotix.ezskins2016.fragment.MarketplaceFragment;
import com.welnotix.ezskins2016.fragment.SettingsFragment;
import com.welnotix.ezskins2016.fragment.StoreFragment;
import com.welnotix.ezskins2016.fragment.TradeFragment;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.OfferType;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.MathUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import gameserver.GameServer;

/**
 * The main screen's jobs as a user meets them: the rules screen, sign-in, sync, inventory,
 * settings and navigation, on the game server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Kept so syncButtonReloadsFromServer can stop the server partway through to produce the
     * connection error.
     */
    private GameServer server;

    @Before
    public void setUp() {
        server = Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /** The drawer's row at an adapter position (0 = the user header). */
    private static View drawerRow(MainActivity main, int position) {
        // Position 0 is the user header; the other positions are the drawer's section rows.
        RecyclerView list = main.findViewById(R.id.drawerList);
        // Idling lets the list lay out pending changes first. findViewHolderForAdapterPosition
        // gives null for a row that is not laid out, and the helper would then throw a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Job 1: the rules must be ticked; once accepted, the next start goes straight on. */
    @Test
    public void rulesAcceptedOnceOpenTheMainScreen() {
        // With the box unticked, accept only shows the rules toast and starts nothing.
        StartActivity start = Host.launch(StartActivity.class, null);
        start.findViewById(R.id.acceptButton).performClick();
        assertEquals(start.getString(R.string.app_rules_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());

        ((CheckBox) start.findViewById(R.id.dontAskCheckbox)).setChecked(true);
        start.findViewById(R.id.acceptButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        StartActivity again = Host.launch(StartActivity.class, null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** Job 2: with no account the app asks for one; then the drawer header signs in through the chooser. */
    @Test
    public void signInFillsDrawerAndToolbar() {
        ShadowAccountManager accounts = shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()));
        // With no accounts, MainActivity starts signed out: the header shows the not-logged text
        // and the toolbar shows the empty pocket.
        accounts.removeAllAccounts();
        MainActivity main = Host.launch(MainActivity.class, null);
        View header = drawerRow(main, 0);
        assertEquals(main.getString(R.string.drawer_user_not_logged), ((TextView) header.findViewById(R.id.name)).getText().toString());
        assertEquals(main.getString(R.string.pocket_empty), text(main, R.id.toolbar_money));

        // Tapping the header without an account shows a create-account prompt rather than starting
        // the chooser directly.
        header.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.activity_main_create_account_desc), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals(main.getString(R.string.activity_main_create_account_button), prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // the user adds the account and picks it
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's action start the chooser. The account is added before
        // the result comes back, so the picked name exists when the app looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        accounts.addAccount(new Account(Host.ACCOUNT, "com.google"));
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, Host.ACCOUNT));
        // Sign-in and the first sync go through the server, so the test waits until the inventory
        // reports itself synced.
        Host.runUntil(() -> InventoryManager.getInstance().isSynced());

        header = drawerRow(main, 0);
        // What the server gives a fresh account: the name "player", the default avatar and a
        // balance of 100.0. The store list in SYSTEM is filled too.
        assertEquals("player", ((TextView) header.findViewById(R.id.name)).getText().toString());
        assertEquals(R.drawable.icon_avatar, shadowOf(((ImageView) header.findViewById(R.id.userAvatar)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.currency, "100.0"), text(main, R.id.toolbar_money));
        assertFalse(InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.syncButton).getVisibility());
    }

    /** Job 3: the sync button reloads inventory, store and user from the server. */
    @Test
    public void syncButtonReloadsFromServer() throws Exception {
        // Host.signIn returns an activity that is already signed in and synced, with a balance of
        // 100.0.
        MainActivity main = Host.signIn();
        // the server changes behind the app's back: a name tag bought elsewhere
        callGameServerAs(Host.ACCOUNT, "buyNameTag/" + SessionManager.getInstance().getToken() + "/1");
        // Spoils local state three ways so the sync must restore each one: the store list is
        // emptied, the money is set to 5.0 and a stray offer 997 is added.
        InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM).clear();
        SessionManager.getInstance().getUser().setMoney(5.0);
        TradeCache.getInstance().getOffers(OfferType.OFFERS_GIVE).add(new TradeOffer().setId(997L));

        main.findViewById(R.id.syncButton).performClick();
        // During a sync the button hides and the progress view shows. Waiting for the button to
        // come back marks the end of the sync.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.syncButton).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.syncButtonProgress).getVisibility());
        Host.runUntil(() -> main.findViewById(R.id.syncButton).getVisibility() == View.VISIBLE);

        assertEquals(View.INVISIBLE, main.findViewById(R.id.syncButtonProgress).getVisibility());
        // The stray offer is gone, and the inventory holds only the name tag (type 402) that was
        // bought on the server.
        assertTrue(TradeCache.getInstance().getOffers(OfferType.OFFERS_GIVE).isEmpty());
        List<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
        assertEquals(1, inventory.size());
        assertEquals(402L, (long) inventory.get(0).getItemType());
        // The tag's price is read back from the reloaded store list. A price of 1.5, for example,
        // makes the toolbar show 98.5, rounded to 2 places.
        double price = 0;
        for (Item item : InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM)) {
            if (item.getItemType() == 402) price = item.getPrice();
        }
        assertTrue(price > 0);
        assertEquals(main.getString(R.string.currency, String.valueOf(MathUtil.round(100.0 - price, 2))), text(main, R.id.toolbar_money));

        // the server gone (1000): the inventory is off and the error says so
        server.stop();
        // The failed sync clears isSynced and shows an error dialog with the 1000 message.
        main.findViewById(R.id.syncButton).performClick();
        Host.runUntil(() -> main.findViewById(R.id.syncButton).getVisibility() == View.VISIBLE);
        assertFalse(InventoryManager.getInstance().isSynced());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(main.getString(R.string.error_message_1000), text(error, android.R.id.message));
        error.dismiss();

        // signed out (2002): nothing is sent and the account chooser comes up
        SessionManager.getInstance().clear();
        // With the session cleared, the click opens the account chooser instead of calling the
        // server. The sync button stays visible because no sync started.
        main.findViewById(R.id.syncButton).performClick();
        Host.runUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.syncButton).getVisibility());
    }

    /** Job 17: sound and notifications switch off and stay off on the next start. */
    @Test
    public void settingsAreKeptAcrossStarts() {
        MainActivity main = Host.launch(MainActivity.class, null);
        // Drawer position 7 is the settings row. Both switches start on.
        drawerRow(main, 7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(SettingsFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
        assertTrue(main.findViewById(R.id.settingsSoundOn).isEnabled());
        assertTrue(main.findViewById(R.id.settingsNotificationsOn).isEnabled());

        // Each OnOff control flips its on/off pair of views and writes its preference at once.
        main.findViewById(R.id.settingsSoundOnOff).performClick();
        main.findViewById(R.id.settingsNotificationsOnOff).performClick();
        assertFalse(main.findViewById(R.id.settingsSoundOn).isEnabled());
        assertTrue(main.findViewById(R.id.settingsSoundOff).isEnabled());
        assertFalse(main.findViewById(R.id.settingsNotificationsOn).isEnabled());
        assertFalse(EzSkins.getInstance().getPrefs().getBoolean("jAT1OvMFcN", true));
        assertFalse(EzSkins.getInstance().getPrefs().getBoolean("OEe8yEz5Q4", true));

        // A new launch reads the stored preferences back. Toggling sound again turns only sound
        // on, and notifications stay off.
        MainActivity next = Host.launch(MainActivity.class, null);
        drawerRow(next, 7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.findViewById(R.id.settingsSoundOff).isEnabled());
        assertTrue(next.findViewById(R.id.settingsNotificationsOff).isEnabled());
        next.findViewById(R.id.settingsSoundOnOff).performClick();
        assertTrue(next.findViewById(R.id.settingsSoundOn).isEnabled());
        assertTrue(next.findViewById(R.id.settingsNotificationsOff).isEnabled());
    }

    /** Job 4: the inventory lists what was bought and opened, filters it and shows details. */
    @Test
    public void inventoryListsFiltersAndShowsDetails() {
        // Picks two store cases (type 200) with different key types. A key bought for caseA then
        // opens only caseA, which the key filter check at the end relies on.
        MainActivity main = Host.signIn();
        Item caseA = null;
        Item caseB = null;
        for (Item item : InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM)) {
            if (item.getItemType() == 200 && caseA == null) caseA = item;
            else if (item.getItemType() == 200 && caseB == null && !item.getKeyType().equals(caseA.getKeyType())) caseB = item;
        }
        List<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
        // Each bought unit is its own row: 2 caseA, then 1 caseB, then 2 caseA keys give 2, 3 and
        // 5 rows.
        ApiClient.getInstance().buyFromStore(null, caseA.getId(), 2);
        Host.runUntil(() -> inventory.size() == 2);
        ApiClient.getInstance().buyFromStore(null, caseB.getId(), 1);
        Host.runUntil(() -> inventory.size() == 3);
        ApiClient.getInstance().buyKeys(caseA.getKeyType(), 2);
        Host.runUntil(() -> inventory.size() == 5);
        // Opening uses up one caseA and one key and adds one drop, so 5 - 2 + 1 = 4 rows.
        ApiClient.getInstance().openCase(find(inventory, caseA.getName()).getId());
        Host.runUntil(() -> inventory.size() == 4);
        // Weapons are the items with a type below 200. After opening there is exactly one, the
        // drop.
        Item weapon = null;
        for (Item item : inventory) {
            if (item.getItemType() < 200) weapon = item;
        }

        // the drop may come StatTrak
        String shown = (weapon.getBonus() ? main.getString(R.string.item_bonus_stattrak) + " " : "") + weapon.getName();
        // The key's shown name comes from the store entry with caseA's key type and item type 300.
        String key = find(InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM), caseA.getKeyType(), 300).getName();

        // all items, then each filter of the toolbar spinner
        assertEquals(sorted(shown, key, caseA.getName(), caseB.getName()), sorted(rowNames(main)));
        // Spinner positions as used here: 3 lists cases, 4 lists keys, 1 lists weapon type 150 and
        // 2 lists any other weapon type. Position 5 lists the cases a chosen key opens. Rows are
        // compared after sorting wherever the row order isn't fixed.
        Spinner filter = main.getFilterSpinner();
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.setSelection(3);
        assertEquals(sorted(caseA.getName(), caseB.getName()), sorted(rowNames(main)));
        filter.setSelection(4);
        assertEquals(Arrays.asList(key), rowNames(main));
        filter.setSelection(weapon.getItemType() == 150 ? 1 : 2);
        assertEquals(Arrays.asList(shown), rowNames(main));

        // a weapon's menu opens its details
        choose(main, 0, R.id.popup_details);
        // With the weapon filter on, row 0 is the weapon. Its details title must start with the
        // weapon name and end with " | " plus the skin name, with anything allowed in between.
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        String title = ((TextView) details.findViewById(R.id.item_name)).getText().toString();
        assertTrue(title, title.startsWith(weapon.getName()) && title.endsWith(" | " + weapon.getSkinName()));
        details.dismiss();

        // a key's menu narrows the list to the cases it opens
        filter.setSelection(4);
        // Called only for its looper idle, so the key-filtered list is laid out before row 0 is
        // tapped.
        rowNames(main);
        choose(main, 0, R.id.popup_inv_open_by_key);
        // Open by key switches the spinner to position 5 and lists only caseA, because caseB takes
        // a different key.
        assertEquals(5, filter.getSelectedItemPosition());
        assertEquals(Arrays.asList(caseA.getName()), rowNames(main));
    }

    /** Job 19: drawer rows open their sections; back closes, pops, then exits; the balance opens the store. */
    @Test
    public void navigationByDrawerBackAndBalance() {
        MainActivity main = Host.launch(MainActivity.class, null);
        DrawerLayout drawer = main.findViewById(R.id.DrawerLayout);
        // Each entry gives a drawer position, the fragment class expected and the toolbar title
        // resource. Inventory is opened last, and the back-stack check below expects to return to
        // it.
        Object[][] sections = {
                {2, MarketplaceFragment.class, R.string.title_marketplace_1},
                {4, TradeFragment.class, R.string.title_trade_offers_1},
                {6, EarnFragment.class, R.string.title_earn},
                {1, InventoryFragment.class, R.string.title_inventory},
        };
        for (Object[] section : sections) {
            // Each round opens the drawer, taps a row and lets the slide finish. The drawer must
            // end up closed with the section shown.
            openDrawer(main);
            drawerRow(main, (Integer) section[0]).performClick();
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
            assertSame(section[1], shown(main).getClass());
            assertEquals(main.getString((Integer) section[2]), text(main, R.id.toolbar_title));
        }

        // back: the drawer first, then the back stack, then a second press to leave
        openDrawer(main);
        // With the drawer open, back only closes the drawer.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        // Settings shown this way is popped by the next back, which returns to Inventory.
        main.showFragment(7, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(SettingsFragment.class, shown(main).getClass());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(InventoryFragment.class, shown(main).getClass());
        // With nothing left to pop, the first back only shows the exit toast. A second back
        // finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // the balance opens the store behind an interstitial
        MainActivity again = Host.launch(MainActivity.class, null);
        // Reads the private storeInterstitial field and its interstitialAd through reflection. The
        // ad is loaded at launch, used up by the balance click, and loaded again once the store is
        // open.
        InterstitialAd ad = ReflectionHelpers.getField(ReflectionHelpers.getField(again, "storeInterstitial"), "interstitialAd");
        assertTrue(ad.isLoaded());
        again.findViewById(R.id.toolbar_money).performClick();
        assertFalse(ad.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(StoreFragment.class, shown(again).getClass());
        assertEquals(again.getString(R.string.title_store), text(again, R.id.toolbar_title));
        assertTrue(ad.isLoaded());
    }

    /**
     * The fragment currently in the main container, which the navigation checks compare by class.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Opens the drawer with the toolbar's navigation button. */
    private static void openDrawer(MainActivity main) {
        // Taps every ImageButton child of the toolbar, which reaches the navigation icon without
        // an id.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle(main.findViewById(R.id.DrawerLayout));
        assertTrue(((DrawerLayout) main.findViewById(R.id.DrawerLayout)).isDrawerOpen(Gravity.LEFT));
    }

    /** Runs the drawer's slide to its end; nothing draws the window here. */
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 20 ms move the clock on by 2 seconds. computeScroll is called at each step
        // so the slide moves forward as drawing would move it.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /**
     * Fails with the name and the whole list when nothing matches, so a missing item is reported
     * there and not as a later NullPointerException.
     */
    private static Item find(List<Item> items, String name) {
        for (Item item : items) {
            if (item.getName().equals(name)) return item;
        }
        throw new AssertionError(name + " not in " + items);
    }

    /**
     * Matches on both key type and item type. The tests pass 300 to find a case's key among the
     * store items.
     */
    private static Item find(List<Item> items, long keyType, long itemType) {
        for (Item item : items) {
            if (item.getKeyType() == keyType && item.getItemType() == itemType) return item;
        }
        throw new AssertionError(keyType + " not in " + items);
    }

    private static List<String> sorted(String... names) {
        return sorted(Arrays.asList(names));
    }

    private static List<String> sorted(List<String> names) {
        // Sorts a copy, so the caller's list stays unchanged and a fixed-size list from
        // Arrays.asList is never modified.
        List<String> copy = new ArrayList<>(names);
        Collections.sort(copy);
        return copy;
    }

    /** Taps an inventory row and picks an entry of the menu it pops up. */
    private static void choose(MainActivity main, int row, int menuItemId) {
        // Clicking the row's case_desc view pops up the row's menu. Idling lets it show before
        // Host picks the entry by its id.
        RecyclerView list = main.findViewById(R.id.inventoryView);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.case_desc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choosePopupMenuEntryById(menuItemId);
    }

    /** The names on the inventory's rows, top to bottom. */
    private static List<String> rowNames(MainActivity main) {
        // Idling lays out the rows after a filter change. Every adapter position is read, so all
        // rows must be laid out or findViewHolderForAdapterPosition gives null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.inventoryView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.case_name)).getText().toString());
        }
        return names;
    }
}
