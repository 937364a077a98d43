package com.welnotix.ezskins2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.User;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.casedrops.ChromaCase;
import com.welnotix.ezskins2016.fragment.EarnFragment;
import com.welnotix.ezskins2016.fragment.InventoryFragment;
import com.welnotix.ezskins2016.fragment.MarketplaceFragment;
import com.welnotix.ezskins2016.fragment.ProfileFragment;
import com.welnotix.ezskins2016.fragment.SettingsFragment;
import com.welnotix.ezskins2016.fragment.StoreFragment;
import com.welnotix.ezskins2016.fragment.TradeFragment;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.BundleMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Smoke tests of the screens: each activity starts with its layout, each drawer section shows in
 * MainActivity, and each dialog opens through ControllerHolder. No request leaves the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // requests are dropped: these tests look at the screens only
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { });
        // MainActivity loads the sounds; the other screens are started on their own here
        SoundPlayer.getInstance().load(EzSkins.getInstance());
        InventoryManager.getInstance().setItems(InventoryGroup.INVENTORY,
                Arrays.asList(weapon(1, 3), weapon(2, 3), weapon(3, 3), weapon(4, 4)));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        ShadowPausedAsyncTask.reset();
        SessionManager.getInstance().clear();
    }

    private <T extends Activity> T start(Class<T> type, String extra, Bundle bundle) {
        Intent intent = new Intent(EzSkins.getInstance(), type);
        if (extra != null) intent.putExtra(extra, bundle);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Item weapon(long id, long rarity) {
        Item item = new Item();
        item.setId(id);
        item.setName("AK-47");
        item.setSkinName("Redline " + id);
        item.setCustomName("null");
        item.setItemType(152L);
        item.setRarity(rarity);
        item.setQuality(1L);
        item.setBonus(false);
        item.setBonusType(0L);
        item.setCaseType(301L);
        item.setKeyType(201L);
        item.setPrice(2.5);
        return item;
    }

    private static Item chromaCase() {
        Item item = new ChromaCase().getFirstItem();
        item.setId(50L);
        item.setCustomName("null");
        return item;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Has the pager destroy and build all its pages again. */
    private static void rebuildPages(ViewPager pager) {
        pager.setAdapter(pager.getAdapter());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide to its end; nothing draws the window here. */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void activitiesOpenWithTheirLayouts() {
        // Start: the main screen opens only once the rules are ticked, and then straight away.
        StartActivity startActivity = start(StartActivity.class, null, null);
        startActivity.findViewById(R.id.acceptButton).performClick();
        assertNull(shadowOf(startActivity).getNextStartedActivity());
        ((CheckBox) startActivity.findViewById(R.id.dontAskCheckbox)).setChecked(true);
        startActivity.findViewById(R.id.acceptButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(startActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startActivity.isFinishing());
        assertTrue(start(StartActivity.class, null, null).isFinishing());

        // Case simulator: no key owned, so the key shop shows; quantity goes 1..20.
        CaseSimulatorActivity simulator = start(CaseSimulatorActivity.class, "cs_activity_bundle", BundleMapper.toBundle(chromaCase()));
        assertEquals("Chroma Case", text(simulator, R.id.case_name));
        assertEquals("Chroma Case Key", text(simulator, R.id.key_name));
        assertEquals(View.VISIBLE, simulator.findViewById(R.id.buyKeyLayout).getVisibility());
        assertEquals(View.GONE, simulator.findViewById(R.id.openContainer).getVisibility());
        simulator.findViewById(R.id.quantityAdd).performClick();
        simulator.findViewById(R.id.quantityAdd).performClick();
        assertEquals(simulator.getString(R.string.case_simulator_buy_key_quantity, 3), text(simulator, R.id.quantityTitle));

        // Contract: the chosen item sits in the first slot, the list holds the rest of its rarity.
        ContractActivity contract = start(ContractActivity.class, "contract_activity_bundle", BundleMapper.toBundle(weapon(1, 3)));
        assertEquals(1, contract.tradeUp.getSelectedCount());
        assertEquals(2, contract.itemList.getItemCount());
        assertEquals(View.GONE, contract.sendButton.getVisibility());
        RecyclerView slots = contract.findViewById(R.id.contractItems2);
        assertSame(contract.rightSlots, slots.getLayoutManager());

        // New trade offer: three pages; rebuilt, they take their layout managers again.
        Bundle user = new Bundle();
        user.putLong("user_id", 7L);
        user.putString("user_name", "bob");
        TradeOfferActivity offer = start(TradeOfferActivity.class, "new_offer_activity_bundle", user);
        assertEquals(offer.getString(R.string.trade_offers_users_inv_title, "bob"), text(offer, R.id.usersInvTitle));
        assertFalse(offer.makeOfferButton.isEnabled());
        rebuildPages(offer.findViewById(R.id.viewpager));
        assertSame(offer.userInventoryLayoutManager, ((RecyclerView) offer.findViewById(R.id.newTradeRecycler2)).getLayoutManager());
        assertEquals(4, offer.userInventoryAdapter3.getItemCount());

        // Rename: no name tag owned, so the name tag shop replaces the name input.
        RenameItemActivity rename = start(RenameItemActivity.class, "rename_activity_bundle", BundleMapper.toBundle(weapon(2, 3)));
        assertEquals("Redline 2", text(rename, R.id.case_skin));
        assertEquals(View.VISIBLE, rename.findViewById(R.id.buyKeyLayout).getVisibility());
        assertEquals(View.GONE, rename.findViewById(R.id.itemNameInput).getVisibility());
        assertEquals(View.GONE, rename.findViewById(R.id.removeName).getVisibility());
    }

    @Test
    public void drawerSectionsShowInMainActivity() {
        MainActivity main = start(MainActivity.class, null, null);
        Object[][] sections = {
                {1, InventoryFragment.class, R.string.title_inventory},
                {2, MarketplaceFragment.class, R.string.title_marketplace_1},
                {3, StoreFragment.class, R.string.title_store},
                {4, TradeFragment.class, R.string.title_trade_offers_1},
                {6, EarnFragment.class, R.string.title_earn},
                {7, SettingsFragment.class, R.string.title_settings},
        };
        for (Object[] section : sections) {
            main.showFragment((Integer) section[0], false, null);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertSame(section[1], shown.getClass());
            assertEquals(main.getString((Integer) section[2]), text(main, R.id.toolbar_title));
        }

        // The trade pages turn, and rebuilt they take the layout managers the fragment keeps.
        main.showFragment(4, false, null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(2, false);
        assertEquals(main.getString(R.string.title_trade_offers_3), text(main, R.id.toolbar_title));
        RecyclerView incoming = main.findViewById(R.id.marketMyItemsView3);
        RecyclerView.LayoutManager kept = incoming.getLayoutManager();
        rebuildPages(pager);
        pager.setCurrentItem(2, false);
        assertNotSame(incoming, main.findViewById(R.id.marketMyItemsView3));
        assertSame(kept, ((RecyclerView) main.findViewById(R.id.marketMyItemsView3)).getLayoutManager());

        // The toolbar button opens the drawer, back closes it.
        DrawerLayout drawer = main.findViewById(R.id.DrawerLayout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // Section 5 is the bonus dialog; signed out, section 8 asks for an account.
        main.showFragment(5, false, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bonus_layout));
        main.showFragment(8, false, null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.activity_main_create_account_title),
                ((TextView) prompt.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());

        // Signed in, section 8 shows the profile with the rank of the user's experience.
        shadowOf(AccountManager.get(main)).addAccount(new Account("alice@example.com", "com.google"));
        SessionManager.getInstance().saveUserId("alice@example.com");
        SessionManager.getInstance().setUserId("token");
        User alice = new User().setName("alice").setMoney(12.5).setField("id", 1L).setField("login", "alice@example.com")
                .setField("avatarUrl", "null").setField("tradeLink", "link").setField("exp", 60L)
                .setField("casesOpened", 3L).setField("createdAt", 0L).setField("lastBonusTime", 0L);
        SessionManager.getInstance().setUser(alice);
        main.showFragment(8, false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ProfileFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
        assertEquals(main.getResources().getStringArray(R.array.ranks)[3], text(main, R.id.accountRank));
        assertEquals(main.getString(R.string.account_level_exp, 60L, 100L), text(main, R.id.accountLevelAndExp));
    }

    @Test
    public void dialogsOpenThroughControllerHolder() {
        ControllerHolder holder = ControllerHolder.getInstance();
        MainActivity main = start(MainActivity.class, null, null);
        Item chroma = chromaCase();

        List<DialogHolder> dialogs = new ArrayList<>(Arrays.asList(
                holder.initContract(main, weapon(1, 3), false),
                holder.initItemDetail(main, weapon(1, 3)),
                holder.initalizeItemList(main, chroma),
                holder.initalizeItemDetails(main, chroma, false),
                holder.initAccount(main)));
        // the case details list every drop of the case; buying counts up the price
        assertEquals(15, ((ListView) dialogs.get(3).dialog.findViewById(R.id.itemsListView)).getCount());
        dialogs.get(2).dialog.findViewById(R.id.quantityAdd).performClick();
        assertEquals(main.getString(R.string.dialog_buy_button, 2.0), ((TextView) dialogs.get(2).dialog.findViewById(R.id.buyItem)).getText().toString());

        main.showFragment(4, false, null);
        shadowOf(Looper.getMainLooper()).idle();
        dialogs.add(holder.showHistory((TradeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)));
        ContractActivity contract = start(ContractActivity.class, "contract_activity_bundle", BundleMapper.toBundle(null));
        dialogs.add(holder.initContractUi(contract, contract.tradeUp));

        List<Dialog> windows = new ArrayList<>();
        for (DialogHolder dialog : dialogs) {
            assertTrue(dialog.getClass().getSimpleName(), dialog.dialog.isShowing());
            windows.add(dialog.dialog);
        }
        holder.releaseAll();
        for (Dialog window : windows) {
            assertFalse(window.isShowing());
        }

        // A modal item dialog finishes its screen on Continue.
        DialogHolder modal = holder.initContract(contract, weapon(2, 3), true);
        modal.dialog.findViewById(R.id.buttonContinue).performClick();
        assertFalse(modal.dialog.isShowing());
        assertTrue(contract.isFinishing());
    }
}
