/*
 * Checks trade-link search and history, making offers, answering and withdrawing offers, the
 * profile screen, and push handling, all under Robolectric. account() signs accounts in and buys
 * their items on the server before the device signs in, so the app receives them with its first
 * sync; offer() likewise creates trade offers on the server. Pushes are built as intents and
 * handed to GcmMessageReceiver through Robolectric, each with a distinct time value from a static
 * counter. row() idles the main looper before fetching a laid-out row, and the server returned by
 * Host.start is kept so the push token it received can be read.
 */
package com.welnotix.ezskins2016.jobs;

import static com.welnotix.ezskins2016.Host.TRADER;
import static com.welnotix.ezskins2016.Host.callGameServerAs;
import static com.welnotix.ezskins2016.Host.choosePopupMenuEntryById;
import static com.welnotix.ezskins2016.Host.openDrawerSection;
import static com.welnotix.ezskins2016.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.Host;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.TradeOfferActivity;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.api.model.User;
import com.welnotix.ezskins2016.cloud.GcmMessageReceiver;
import com.welnotix.ezskins2016.cloud.RegistrationIntentService;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.OfferType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gameserver.GameServer;

/**
 * The trade, profile and push jobs as a user meets them, signed in on the game server stand-in;
 * the trade partner is a second account that works the server through raw HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {

    /**
     * Returned by Host.start; used to read the push token the server holds for an account.
     */
    private GameServer server;
    /**
     * Static and never reset, so every push in the run gets a new time value, across tests as
     * well.
     */
    private static int pushes;

    @Before
    public void setUp() {
        server = Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /** Signs the account in on the server and buys it store items of the type; returns the user. */
    private User account(String account, long itemType, int quantity, List<Item> bought) throws IOException {
        // Signs in with authenticate/x, then looks through the store offers from a synchronize
        // call.
        User user = callGameServerAs(account, "authenticate/x").getUser();
        for (Item offer : callGameServerAs(account, "synchronize/" + user.getToken()).getSync().getStoreItems()) {
            if (offer.getItemType() == itemType) {
                // Buys the first offer of the requested type, appends the bought items to the
                // caller's list, and returns the user; with no such offer the test fails.
                bought.addAll(callGameServerAs(account, "buyFromSystem/" + offer.getId() + "/" + user.getToken() + "/" + quantity).getData().getItems());
                return user;
            }
        }
        throw new AssertionError("no store item of type " + itemType);
    }

    /** The account (user) offers its item give for the partner's item want. */
    private TradeOffer offer(User user, User partner, Item give, Item want, String message) throws IOException {
        // Posts one item given and one wanted, with a message, to addTradeOffer as the user, and
        // returns the offer the server created.
        return callGameServerAs(user.getLogin(), "addTradeOffer/" + user.getToken(), new TradeOffer().setUserGive(user.getId())
                .setUserWant(partner.getId()).setIdsGive(Collections.singletonList(give.getId()))
                .setIdsWants(Collections.singletonList(want.getId())).setMessage(message)).getData().getTradeOfferItem();
    }

    private static List<Long> inventoryIds() {
        List<Long> ids = new ArrayList<>();
        for (Item item : InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY)) {
            ids.add(item.getId());
        }
        return ids;
    }

    /** Hands the app a push message, as the platform starts the receiver with it. */
    private static void push(String... keysAndValues) {
        // Every push carries a sender and a distinct time; the arguments then alternate key and
        // value, so an odd count would index past the array.
        Intent intent = new Intent().putExtra("from", "sender").putExtra("time", "jobsD-" + (++pushes));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Creates the receiver service and starts it with the intent, as the platform would.
        Robolectric.buildService(GcmMessageReceiver.class, intent).create().startCommand(0, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at a position of a list that the window lays out. */
    private static View row(RecyclerView list, int position) {
        // Idles so the list lays out pending changes; a position not laid out has no holder and
        // fails the assertion with its number.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Job 14: find the trader by trade link, keep and pick the link, and make an offer. */
    @Test
    public void traderFoundByLinkGetsAnOffer() throws IOException {
        List<Item> theirs = new ArrayList<>();
        // The trader gets one item of type 200, and this account one of type 202, both before the
        // device signs in.
        User trader = account(TRADER, 200, 1, theirs);
        List<Item> mine = new ArrayList<>();
        account(Host.ACCOUNT, 202, 1, mine);
        MainActivity main = Host.signIn();
        // Drawer section 4 is the trade screen.
        openDrawerSection(main, 4);

        EditText search = main.findViewById(R.id.searchInput);
        // Searching by trade link shows the user box with the trader's nickname and the first rank
        // of a new account.
        search.setText(trader.getTradeLink());
        main.findViewById(R.id.searchButton).performClick();
        View user = main.findViewById(R.id.userLayout);
        Host.runUntil(() -> user.getVisibility() == View.VISIBLE);
        assertEquals("trader", text(main, R.id.accountNickname));
        assertEquals(main.getResources().getStringArray(R.array.ranks)[0], text(main, R.id.accountRank));

        // the link is kept: picking it fills the search box, removing it empties the history
        search.setText("");
        // The history dialog lists kept links; tapping one closes the dialog and fills the search
        // box with it.
        main.findViewById(R.id.historyButton).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        RecyclerView links = history.findViewById(R.id.itemsLeft);
        assertEquals(trader.getTradeLink(), text(row(links, 0), R.id.user_tradelink));
        row(links, 0).findViewById(R.id.mainLayout).performClick();
        assertFalse(history.isShowing());
        assertEquals(trader.getTradeLink(), search.getText().toString());
        main.findViewById(R.id.historyButton).performClick();
        history = ShadowDialog.getLatestDialog();
        links = history.findViewById(R.id.itemsLeft);
        // Removing the first kept link shrinks the history by one.
        int saved = links.getAdapter().getItemCount();
        row(links, 0).findViewById(R.id.buttonRemove).performClick();
        assertEquals(saved - 1, links.getAdapter().getItemCount());

        // the offer: own item given, trader's item wanted, a message
        main.findViewById(R.id.makeOfferButton).performClick();
        // The offer screen is launched by hand from the intent main started, and main is paused
        // beneath it.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // the offer screen covers the main one until it finishes
        Instrumentation platform = InstrumentationRegistry.getInstrumentation();
        platform.callActivityOnPause(main);
        TradeOfferActivity offer = Host.launch(TradeOfferActivity.class, intent);
        assertEquals(offer.getString(R.string.trade_offers_users_inv_title, "trader"), text(offer, R.id.usersInvTitle));
        // Making the offer stays disabled until items are picked.
        assertFalse(offer.findViewById(R.id.makeOfferButton).isEnabled());
        // One item is added from the list on the first page and one from the list on the third;
        // the middle page then shows the trader's item in one list and this account's in the
        // other.
        row((RecyclerView) offer.findViewById(R.id.newTradeRecycler1), 0).findViewById(R.id.case_desc).performClick();
        choosePopupMenuEntryById(R.id.popup_contract_add);
        ViewPager pages = offer.findViewById(R.id.viewpager);
        pages.setCurrentItem(2, false);
        row((RecyclerView) offer.findViewById(R.id.newTradeRecycler4), 0).findViewById(R.id.case_desc).performClick();
        choosePopupMenuEntryById(R.id.popup_contract_add);
        pages.setCurrentItem(1, false);
        idle();
        assertEquals(theirs.get(0).getName(), text(row((RecyclerView) offer.findViewById(R.id.newTradeRecycler2), 0), R.id.case_name));
        assertEquals(mine.get(0).getName(), text(row((RecyclerView) offer.findViewById(R.id.newTradeRecycler3), 0), R.id.case_name));
        ((EditText) offer.findViewById(R.id.messageInput)).setText("swap?");
        offer.findViewById(R.id.makeOfferButton).performClick();
        // Once the offer screen finishes, main is resumed by hand and the looper idled.
        Host.runUntil(offer::isFinishing);
        platform.callActivityOnResume(main);
        idle();

        // Offers this account made are kept under OFFERS_WANT: its own item given, the trader's
        // wanted.
        TradeOffer made = TradeCache.getInstance().getOffers(OfferType.OFFERS_WANT).get(0);
        assertEquals(Collections.singletonList(mine.get(0).getId()), made.getIdsGive());
        assertEquals(Collections.singletonList(theirs.get(0).getId()), made.getIdsWants());
        ViewPager tradePages = main.findViewById(R.id.viewpager);
        // Page 1 of the trade screen lists outgoing offers, showing the partner and the message.
        tradePages.setCurrentItem(1, false);
        View outgoing = row((RecyclerView) main.findViewById(R.id.marketMyItemsView2), 0);
        assertEquals("trader", text(outgoing, R.id.offer_user));
        assertEquals("swap?", text(outgoing, R.id.offer_message));
    }

    /** Job 15: offers made before the sync are listed; details, accept, refuse and delete. */
    @Test
    public void offersAreShownAnsweredAndWithdrawn() throws IOException {
        List<Item> theirs = new ArrayList<>();
        // Three items each, so three offers can each use their own pair.
        User trader = account(TRADER, 200, 3, theirs);
        List<Item> mine = new ArrayList<>();
        User player = account(Host.ACCOUNT, 202, 3, mine);
        MainActivity main = Host.signIn();
        openDrawerSection(main, 4);

        // offers made meanwhile come with the sync the user asks for on the trade screen
        offer(trader, player, theirs.get(0), mine.get(0), "first");
        offer(trader, player, theirs.get(1), mine.get(1), "second");
        offer(player, trader, mine.get(2), theirs.get(2), "mine");
        main.findViewById(R.id.syncButton).performClick();
        // The wait is for the sync button to be visible again.
        Host.runUntil(() -> main.findViewById(R.id.syncButton).getVisibility() == View.VISIBLE);
        ViewPager pages = main.findViewById(R.id.viewpager);
        // Page 2 lists incoming offers; the later one, "second", is at the top, so "first" is row
        // 1.
        pages.setCurrentItem(2, false);
        RecyclerView incoming = main.findViewById(R.id.marketMyItemsView3);
        assertEquals(2, incoming.getAdapter().getItemCount());
        assertEquals("second", text(row(incoming, 0), R.id.offer_message));
        assertEquals("trader", text(row(incoming, 1), R.id.offer_user));

        // details: what the trader gives on the left, what he wants of mine on the right
        row(incoming, 1).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        RecyclerView given = details.findViewById(R.id.itemsLeft);
        Host.runUntil(() -> given.getAdapter().getItemCount() > 0);
        assertEquals(main.getString(R.string.trade_offers_details_title_2, "player"), text(details.getWindow().getDecorView(), R.id.titleRight));
        assertEquals(theirs.get(0).getName(), text(row(given, 0), R.id.case_name));
        assertEquals(mine.get(0).getName(), text(row((RecyclerView) details.findViewById(R.id.itemsRight), 0), R.id.case_name));
        details.dismiss();

        // Accepting "first" swaps the items: the trader's item joins this inventory and the given
        // one leaves it.
        row(incoming, 1).findViewById(R.id.offer_accept).performClick();
        Host.runUntil(() -> incoming.getAdapter().getItemCount() == 1);
        assertTrue(inventoryIds().contains(theirs.get(0).getId()));
        assertFalse(inventoryIds().contains(mine.get(0).getId()));
        // Refusing the last incoming offer empties the list and shows the empty-list message.
        row(incoming, 0).findViewById(R.id.offer_refuse).performClick();
        Host.runUntil(() -> incoming.getAdapter().getItemCount() == 0);
        assertEquals(main.getString(R.string.trade_offer_inc_info_no_items_after), text(main, R.id.noResults3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.noResults3).getVisibility());

        pages.setCurrentItem(1, false);
        RecyclerView outgoing = main.findViewById(R.id.marketMyItemsView2);
        assertEquals("mine", text(row(outgoing, 0), R.id.offer_message));
        // Deleting the only outgoing offer empties that page and shows its empty view.
        row(outgoing, 0).findViewById(R.id.offer_delete).performClick();
        Host.runUntil(() -> outgoing.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noResults2).getVisibility());

        // the server agrees: the trader holds my item, and nothing is left open
        ApiResponse sync = callGameServerAs(TRADER, "synchronize/" + trader.getToken());
        assertTrue(sync.getData().getTradeOffersFrom().isEmpty() && sync.getData().getTradeOffersTo().isEmpty());
        boolean got = false;
        for (Item item : sync.getSync().getInventoryItems()) {
            got |= item.getId().equals(mine.get(0).getId());
        }
        assertTrue(got);
    }

    /** Job 16: level, rank and stats; a new nickname reaches the drawer; the link is shared. */
    @Test
    public void profileShowsRankRenamesAndSharesTheLink() throws IOException {
        List<Item> boxes = new ArrayList<>();
        // Two boxes of type 201 are bought and one is opened on the server before the device signs
        // in.
        User player = account(Host.ACCOUNT, 201, 2, boxes);
        callGameServerAs(Host.ACCOUNT, "openSouvenir/" + boxes.get(0).getId() + "/" + player.getToken());
        MainActivity main = Host.signIn();
        openDrawerSection(main, 8);

        // one case opened: 10 XP, the second rank
        assertEquals(main.getResources().getStringArray(R.array.ranks)[1], text(main, R.id.accountRank));
        // One opening gives 10 XP of the 25 the level needs, the second rank and its image; the
        // inventory counts 2, the unopened box and the drop.
        assertEquals(R.drawable.rank_2, shadowOf(((ImageView) main.findViewById(R.id.rankImg)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.account_level_exp, 10L, 25L), text(main, R.id.accountLevelAndExp));
        assertEquals("1", text(main, R.id.accountCasesOpened));
        assertEquals(main.getString(R.string.account_inv_size_count, "2"), text(main, R.id.accountInventorySize));
        assertEquals(Host.ACCOUNT, text(main, R.id.accountEmail));
        assertEquals(player.getTradeLink(), text(main, R.id.accountTradeLink));

        // a nickname of spaces only is refused with the message that says why
        ((EditText) main.findViewById(R.id.accountNickname)).setText("   ");
        // A nickname of spaces only is refused with error 2009.
        main.findViewById(R.id.accountUpdateName).performClick();
        Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.error_message_2009), text(ShadowDialog.getLatestDialog(), android.R.id.message));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) main.findViewById(R.id.accountNickname)).setText(" Neo ");
        // " Neo " is saved trimmed: the button shows saved, and both the drawer header and the
        // server have "Neo".
        main.findViewById(R.id.accountUpdateName).performClick();
        Host.runUntil(() -> text(main, R.id.accountUpdateName).equals(main.getString(R.string.account_button_saved)));
        assertEquals("Neo", text(main, R.id.accountNickname));
        assertEquals("Neo", text(row((RecyclerView) main.findViewById(R.id.drawerList), 0), R.id.name));
        assertEquals("Neo", callGameServerAs(Host.ACCOUNT, "synchronize/" + player.getToken()).getUser().getName());

        // Sharing starts a chooser wrapping an ACTION_SEND whose text is the share message with
        // the trade link.
        main.findViewById(R.id.accountShareTradelink).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_text, player.getTradeLink()), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 18: the push token reaches the server at sign-in; pushes update the screens shown. */
    @Test
    public void pushTokenIsSentAndPushesUpdateTheScreens() throws IOException {
        List<Item> theirs = new ArrayList<>();
        // Before the app starts, this account offers its first item for the trader's first, and
        // lists its third item at 5.0.
        User trader = account(TRADER, 200, 2, theirs);
        List<Item> mine = new ArrayList<>();
        User player = account(Host.ACCOUNT, 202, 3, mine);
        TradeOffer sent = offer(player, trader, mine.get(0), theirs.get(0), "mine");
        callGameServerAs(Host.ACCOUNT, "marketSellItem/" + mine.get(2).getId() + "/5.0/" + player.getToken());

        // the platform runs the registration service the main screen starts, then the user signs in
        MainActivity main = Host.launch(MainActivity.class, null);
        Intent registration = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        // The login prompt asks for an account for a result, and the reply names this account; the
        // test then waits for the inventory to sync.
        main.showLoginPrompt();
        Intent accounts = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(accounts, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, Host.ACCOUNT));
        Host.runUntil(() -> InventoryManager.getInstance().isSynced());
        // The push token stored in the preferences must be set and equal to the one the server
        // received for this account.
        String token = EzSkins.getInstance().getPrefs().getString("5f9scla8JC", "");
        assertFalse(token.isEmpty());
        assertEquals(token, server.gcmToken(Host.ACCOUNT));

        // a new offer and the acceptance of mine show on the trade pages
        openDrawerSection(main, 4);
        ViewPager pages = main.findViewById(R.id.viewpager);
        // Page 1 holds the one outgoing offer made before sign-in.
        pages.setCurrentItem(1, false);
        RecyclerView outgoing = main.findViewById(R.id.marketMyItemsView2);
        assertEquals(1, outgoing.getAdapter().getItemCount());
        // The trader makes a new offer on the server, and a push with its fields announces it; the
        // wait is for one laid-out incoming row.
        TradeOffer made = offer(trader, player, theirs.get(1), mine.get(1), "push");
        String me = String.valueOf(player.getId());
        push("action", "action_new_trade_offer", "gcmUserId", me, "tradeOfferId", String.valueOf(made.getId()),
                "tradeOfferMessage", "push", "tradeOfferUserGive", "trader", "tradeOfferUserWant", "player",
                "tradeOfferStringIdsGive", made.getStringIdsGive(), "tradeOfferStringIdsWants", made.getStringIdsWants(),
                "tradeOfferCreatedAt", String.valueOf(made.getCreatedAt()));
        RecyclerView incoming = main.findViewById(R.id.marketMyItemsView3);
        Host.runUntil(() -> incoming.getChildCount() == 1);
        assertEquals("trader", text(row(incoming, 0), R.id.offer_user));

        // The trader accepts this account's offer on the server, and a push reports it; the
        // outgoing page empties and the given item leaves the inventory.
        callGameServerAs(TRADER, "tradeOfferAccept/" + sent.getId() + "/" + trader.getToken());
        push("action", "action_trade_offer_accepted", "gcmUserId", me, "tradeOfferId", String.valueOf(sent.getId()),
                "tradeOfferUserGive", "player", "tradeOfferUserWant", "trader", "tradeOfferStringIdsGive", sent.getStringIdsGive());
        Host.runUntil(() -> main.findViewById(R.id.noResults2).getVisibility() == View.VISIBLE);
        assertEquals(0, outgoing.getChildCount());
        assertFalse(inventoryIds().contains(mine.get(0).getId()));

        // a listing sold on the market leaves my listings
        openDrawerSection(main, 2);
        ViewPager market = main.findViewById(R.id.viewpager);
        market.setCurrentItem(1, false);
        // After tapping the empty view on the market's own-listings page, the wait expects the one
        // listing to appear.
        main.findViewById(R.id.noResults2).performClick();
        RecyclerView listings = main.findViewById(R.id.marketMyItemsView);
        Host.runUntil(() -> listings.getAdapter().getItemCount() == 1);
        // The trader buys the listing on the server and a push reports the sale; the listing must
        // then leave the list.
        callGameServerAs(TRADER, "marketBuyItem/" + mine.get(2).getId() + "/" + trader.getToken());
        push("action", "action_item_sold", "gcmUserId", me, "itemId", String.valueOf(mine.get(2).getId()),
                "itemName", mine.get(2).getName(), "skinName", mine.get(2).getSkinName(), "price", "5.0");
        Host.runUntil(() -> main.findViewById(R.id.noResults2).getVisibility() == View.VISIBLE);
        assertEquals(0, listings.getChildCount());
    }
}
