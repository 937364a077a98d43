package com.welnotix.ezskins2016.network;

import static com.welnotix.ezskins2016.Host.TRADER;
import static com.welnotix.ezskins2016.Host.findInventoryItem;
import static com.welnotix.ezskins2016.Host.hasInventoryItem;
import static com.welnotix.ezskins2016.Host.inventoryItems;
import static com.welnotix.ezskins2016.Host.money;
import static com.welnotix.ezskins2016.Host.storeItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.ItemRequest;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.api.model.User;
import com.welnotix.ezskins2016.system.ContractCache;
import com.welnotix.ezskins2016.system.DialogHelper;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.OfferType;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.tradelink.TradeLinkDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import gameserver.GameServer;

/**
 * Every ApiClient call through its real task against the game server stand-in, and the error
 * answers the screens react to. Each test starts a fresh server, so every account starts anew.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final String PLAYER = "player@example.com";

    private GameServer server;
    private Context ctx;
    private ExecutorService worker;
    private volatile Throwable backgroundFailure;
    private final Map<String, ApiResponse> answers = new HashMap<>();
    private final Map<String, Boolean> succeeded = new HashMap<>();
    private final StatusListener recorder = new StatusListener() {
        @Override
        public void onStatus(String status) {
        }

        @Override
        public void onStatusData(String status, ApiResponse data) {
            answers.put(status, data);
            succeeded.put(status, true);
        }

        @Override
        public void onStatusError(String status, ApiResponse data) {
            answers.put(status, data);
            succeeded.put(status, false);
        }
    };

    @Before
    public void setUp() {
        server = GameServer.start(0, Collections.singletonMap("welcome", 10.0));
        System.setProperty("ezskins.rootUrl", server.getRootUrl());
        // doInBackground runs on a real thread; a failure there is kept for the waiting test
        worker = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(runnable -> worker.execute(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                backgroundFailure = t;
            }
        }));
        ctx = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.getInstance().setActivity(activity);
        shadowOf(AccountManager.get(ctx)).addAccount(new Account(PLAYER, "com.google"));
        shadowOf(AccountManager.get(ctx)).addAccount(new Account(TRADER, "com.google"));
        // the app singletons outlive a test
        SessionManager.getInstance().clear();
        SessionManager.getInstance().initSignInClient(ctx);
        InventoryManager.getInstance().clearAll();
        ContractCache.getInstance().clearOffers();
        ListenerRegistry.getInstance().addStatusListener(recorder);
    }

    @After
    public void tearDown() {
        ListenerRegistry.getInstance().removeStatusListener(recorder);
        System.clearProperty("ezskins.rootUrl");
        worker.shutdownNow();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void signInLoadsUserInventoryAndStore() throws Exception {
        InventoryManager.getInstance().setItems(InventoryGroup.INVENTORY, Collections.singletonList(new Item().setId(999L)));
        InventoryManager.getInstance().setItems(InventoryGroup.SEARCH, Collections.singletonList(new Item().setId(998L)));
        ContractCache.getInstance().getOffers(OfferType.OFFERS_GIVE).add(new TradeOffer().setId(997L));
        SessionManager.getInstance().saveUserId(PLAYER);

        ApiResponse auth = call("user-auth", true, () -> ApiClient.getInstance().authenticate());
        User user = SessionManager.getInstance().getUser();
        assertEquals("player", user.getName());
        assertEquals(auth.getUser().getToken(), SessionManager.getInstance().getUserId());
        assertEquals(100.0, user.getMoney(), 0.001);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        call("synchronize", true, () -> ApiClient.getInstance().syncInventory());
        assertTrue(InventoryManager.getInstance().isEnabled());
        assertTrue(inventoryItems().isEmpty());
        assertTrue(InventoryManager.getInstance().getItems(InventoryGroup.SEARCH).isEmpty());
        assertTrue(ContractCache.getInstance().getOffers(OfferType.OFFERS_GIVE).isEmpty());
        assertNotNull(storeItem(200, null));
        assertNotNull(storeItem(300, null));
        assertNotNull(storeItem(402, null));

        // a push re-broadcast: no request, a status with null data
        assertNull(call("get-my-sells", true, () -> ApiClient.getInstance().fetchProfile("get-my-sells")));
    }

    @Test
    public void storeBuysAddItemsAndCharge() throws Exception {
        signIn(PLAYER);
        Item box = storeItem(200, null);
        Item key = null;
        for (Item item : InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM)) {
            if (key == null && item.getItemType() == 300 && item.getKeyType().equals(box.getKeyType())) {
                key = item;
            }
        }
        Item nameTag = storeItem(402, null);

        call("buy-inventory-system", true, () -> ApiClient.getInstance().setItemState(recorder, box.getId(), 2));
        call("buy-key-system", true, () -> ApiClient.getInstance().sendItemAction(box.getKeyType(), 1));
        call("buy-name-tag-system", true, () -> ApiClient.getInstance().loadItems(1));

        assertEquals(4, inventoryItems().size());
        assertEquals(box.getName(), inventoryItems().get(1).getName());
        assertEquals(1, InventoryManager.getInstance().countById(box.getKeyType()));
        assertEquals(1, InventoryManager.getInstance().countSpecialItems());
        assertEquals(100.0 - 2 * box.getPrice() - key.getPrice() - nameTag.getPrice(), money(), 0.001);
    }

    @Test
    public void openingReplacesContainerByDrop() throws Exception {
        signIn(PLAYER);
        Item box = buy(storeItem(200, null), 1).get(0);
        Item collection = buy(storeItem(201, null), 1).get(0);
        Item capsule = buy(storeItem(202, null), 1).get(0);

        ApiResponse noKey = call("open-case", false, () -> ApiClient.getInstance().fetchItem(box.getId()));
        assertEquals(3006, (int) noKey.getStatusCode());
        assertTrue(hasInventoryItem(box.getId()));

        call("buy-key-system", true, () -> ApiClient.getInstance().sendItemAction(box.getKeyType(), 1));
        Item drop = call("open-case", true, () -> ApiClient.getInstance().fetchItem(box.getId())).getData().getItem();
        assertEquals(drop.getId(), inventoryItems().get(0).getId());
        assertFalse(hasInventoryItem(box.getId()));
        assertEquals(0, InventoryManager.getInstance().countById(box.getKeyType()));

        drop = call("open-case-souvenir", true, () -> ApiClient.getInstance().fetchStore(collection.getId())).getData().getItem();
        assertEquals(drop.getId(), inventoryItems().get(0).getId());
        assertTrue(drop.getItemType() < 200);
        assertFalse(hasInventoryItem(collection.getId()));

        drop = call("open-case-sticker", true, () -> ApiClient.getInstance().fetchMarketItem(capsule.getId())).getData().getItem();
        assertEquals(drop.getId(), inventoryItems().get(0).getId());
        assertEquals(400L, (long) drop.getItemType());
        assertFalse(hasInventoryItem(capsule.getId()));

        assertEquals(3, inventoryItems().size());
        assertEquals(3L, (long) SessionManager.getInstance().getUser().getCasesOpened());
    }

    @Test
    public void renamingNeedsNameTagAndStickerBecomesAvatar() throws Exception {
        signIn(PLAYER);
        Item collection = buy(storeItem(201, null), 1).get(0);
        Item capsule = buy(storeItem(202, null), 1).get(0);
        Item weapon = call("open-case-souvenir", true, () -> ApiClient.getInstance().fetchStore(collection.getId())).getData().getItem();
        Item sticker = call("open-case-sticker", true, () -> ApiClient.getInstance().fetchMarketItem(capsule.getId())).getData().getItem();

        ApiResponse noTag = call("change-item-name", false, () -> ApiClient.getInstance().renameItem(weapon, "Lucky One"));
        assertEquals(3011, (int) noTag.getStatusCode());

        call("buy-name-tag-system", true, () -> ApiClient.getInstance().loadItems(1));
        call("change-item-name", true, () -> ApiClient.getInstance().renameItem(weapon, "Lucky One"));
        assertEquals("Lucky One", findInventoryItem(weapon.getId()).getCustomName());
        assertEquals(0, InventoryManager.getInstance().countSpecialItems());

        call("remove-item-name", true, () -> ApiClient.getInstance().removeItemName(weapon));
        assertEquals("null", findInventoryItem(weapon.getId()).getCustomName());

        call("user-set-avatar-url", true, () -> ApiClient.getInstance().applySticker(recorder, sticker.getId()));
        assertTrue(SessionManager.getInstance().getUser().getAvatarUrl().startsWith("stickers/"));
        assertFalse(hasInventoryItem(sticker.getId()));

        call("user-change-name", true, () -> ApiClient.getInstance().claimItem(recorder, "Ace"));
        assertEquals("Ace", SessionManager.getInstance().getUser().getName());
    }

    @Test
    public void marketListingIsPricedFoundAndBought() throws Exception {
        signIn(TRADER);
        List<Item> boxes = buy(storeItem(200, null), 2);
        Item listed = boxes.get(0);
        Item other = boxes.get(1);

        call("sell-item", true, () -> ApiClient.getInstance().sellItem(recorder, listed.getId(), 5.0));
        assertFalse(hasInventoryItem(listed.getId()));
        ApiResponse history = call("get-item-price-history", true, () -> ApiClient.getInstance().deleteItem(recorder, other));
        assertEquals(5.0, history.getData().getMedianPrice(), 0.001);
        call("get-my-sells", true, () -> ApiClient.getInstance().fetchOffers());
        assertEquals(listed.getId(), InventoryManager.getInstance().getItems(InventoryGroup.MY_SELLS).get(0).getId());

        call("sell-item", true, () -> ApiClient.getInstance().sellItem(recorder, other.getId(), 7.0));
        call("remove-sell-item", true, () -> ApiClient.getInstance().removeBuyItem(recorder, other.getId()));
        assertTrue(hasInventoryItem(other.getId()));

        signIn(PLAYER);
        call("search-market", true, () -> ApiClient.getInstance().fetchUser(listed.getName().toLowerCase()));
        List<Item> found = InventoryManager.getInstance().getItems(InventoryGroup.SEARCH);
        assertEquals(1, found.size());
        assertEquals(listed.getId(), found.get(0).getId());

        call("buy-inventory-player", true, () -> ApiClient.getInstance().buyItem(recorder, listed.getId()));
        assertTrue(hasInventoryItem(listed.getId()));
        assertEquals(95.0, money(), 0.001);
    }

    @Test
    public void tradeOffersAreMadeAnsweredAndWithdrawn() throws Exception {
        User trader = signIn(TRADER);
        List<Item> theirs = buy(storeItem(200, null), 3);
        signIn(PLAYER);
        List<Item> mine = buy(storeItem(202, null), 3);

        call("trade-find-user-by-tradeLink", true, () -> ApiClient.getInstance().redeemCode(ctx, trader.getTradeLink()));
        assertEquals(trader.getId(), ContractCache.getInstance().getProfile().getId());
        assertEquals(3, ContractCache.getInstance().getItemsById(trader.getId()).size());
        assertEquals(trader.getTradeLink(), TradeLinkDatabase.getInstance(ctx).getAllLinks().get(0).getTradeLink());

        List<Long> offerIds = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TradeOffer offer = new TradeOffer().setUserGive(SessionManager.getInstance().getUser().getId())
                    .setUserWant(trader.getId()).setIdsGive(Collections.singletonList(mine.get(i).getId()))
                    .setIdsWants(Collections.singletonList(theirs.get(i).getId())).setMessage("");
            call("trade-add-offer", true, () -> ApiClient.getInstance().addOffer(offer));
            offerIds.add(ContractCache.getInstance().getOffers(OfferType.OFFERS_WANT).get(0).getId());
        }
        call("trade-offer-delete", true, () -> ApiClient.getInstance().deleteOffer(offer(OfferType.OFFERS_WANT, offerIds.get(2))));
        assertNull(offer(OfferType.OFFERS_WANT, offerIds.get(2)));
        ContractCache.getInstance().clearOffers();
        call("get-trade-offers", true, () -> ApiClient.getInstance().fetchSettings());
        assertEquals(2, ContractCache.getInstance().getOffers(OfferType.OFFERS_WANT).size());

        signIn(TRADER);
        assertEquals(2, ContractCache.getInstance().getOffers(OfferType.OFFERS_GIVE).size());
        long first = offerIds.get(0);
        call("trade-offer-details", true, () -> ApiClient.getInstance().fetchItemInfo(recorder, first));
        assertEquals(mine.get(0).getId(), ContractCache.getInstance().getFirstItems(first).get(0).getId());
        assertEquals(theirs.get(0).getId(), ContractCache.getInstance().getSecondItems(first).get(0).getId());

        call("trade-offer-accept", true, () -> ApiClient.getInstance().acceptOffer(offer(OfferType.OFFERS_GIVE, first)));
        assertTrue(hasInventoryItem(mine.get(0).getId()));
        assertFalse(hasInventoryItem(theirs.get(0).getId()));
        call("trade-offer-refuse", true, () -> ApiClient.getInstance().refuseOffer(offer(OfferType.OFFERS_GIVE, offerIds.get(1))));
        assertTrue(ContractCache.getInstance().getOffers(OfferType.OFFERS_GIVE).isEmpty());
    }

    @Test
    public void bonusRedeemCodeAndPaymentCredit() throws Exception {
        signIn(PLAYER);
        ApiResponse bonus = call("get-bonus", true, () -> ApiClient.getInstance().getBonus(ctx, recorder, 3));
        assertEquals(bonus.getData().getItem().getId(), inventoryItems().get(0).getId());
        assertTrue(SessionManager.getInstance().getUser().getLastBonusTime() > 0);
        ApiResponse notReady = call("get-bonus", false, () -> ApiClient.getInstance().getBonus(ctx, recorder, 3));
        assertEquals(6002, (int) notReady.getStatusCode());
        assertTrue(notReady.getData().getTimeToBonus() > 0);
        assertEquals(1, inventoryItems().size());

        // the bonus task leaves the balance alone; the next answer with a user brings it
        double before = 100.0 + bonus.getData().getBonus();
        call("redeem-code", true, () -> ApiClient.getInstance().fetchTrades("welcome"));
        assertEquals(before + 10.0, money(), 0.001);
        call("register-payment", true, () -> ApiClient.getInstance().registerPayment(recorder, "coins_50", "order-1", 1500L));
        assertEquals(before + 60.0, money(), 0.001);
    }

    @Test
    public void contractTradesTenItemsOfOneGradeForOneOfTheNext() throws Exception {
        signIn(PLAYER);
        // The Inferno Collection: four drops in five are of its lowest grade
        Item inferno = storeItem(201, 403L);
        List<Item> boxes = buy(inferno, 20);
        boxes.addAll(buy(inferno, 10));
        for (Item box : boxes) {
            call("open-case-souvenir", true, () -> ApiClient.getInstance().fetchStore(box.getId()));
        }
        ArrayList<Item> chosen = new ArrayList<>();
        for (Item candidate : InventoryManager.getInstance().getMatchingItems(null)) {
            List<Item> matching = InventoryManager.getInstance().getMatchingItems(candidate);
            if (chosen.isEmpty() && matching.size() >= 9) {
                chosen.add(candidate);
                chosen.addAll(matching.subList(0, 9));
            }
        }
        List<Long> ids = new ArrayList<>();
        for (Item item : chosen) {
            ids.add(item.getId());
        }
        int before = inventoryItems().size();

        Item result = call("trade-up-contract", true, () -> ApiClient.getInstance()
                .saveInventory(recorder, new ItemRequest().setItemIds(ids), chosen)).getData().getItem();
        assertEquals(before - 9, inventoryItems().size());
        assertTrue(hasInventoryItem(result.getId()));
        for (Long id : ids) {
            assertFalse(hasInventoryItem(id));
        }
        assertEquals(chosen.get(0).getRarity() + 1, (long) result.getRarity());
    }

    @Test
    public void errorsReachTheListeners() throws Exception {
        signIn(PLAYER);
        Item key = storeItem(300, null);
        // 2003: keys bought until the balance can't pay for 20 more
        while (money() >= 20 * key.getPrice()) {
            call("buy-key-system", true, () -> ApiClient.getInstance().sendItemAction(key.getKeyType(), 20));
        }
        double left = money();
        int keys = inventoryItems().size();
        ApiResponse poor = call("buy-key-system", false, () -> ApiClient.getInstance().sendItemAction(key.getKeyType(), 20));
        assertEquals(2003, (int) poor.getStatusCode());
        assertEquals(left, money(), 0.001);
        assertEquals(keys, inventoryItems().size());

        // 1000: the server is gone; the inventory is disabled
        server.stop();
        server = null;
        ApiResponse unreachable = call("synchronize", false, () -> ApiClient.getInstance().syncInventory());
        assertEquals(1000, (int) unreachable.getStatusCode());
        assertFalse(InventoryManager.getInstance().isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 2002: signed out, nothing is sent
        SessionManager.getInstance().clear();
        ApiResponse signedOut = call("buy-name-tag-system", false, () -> ApiClient.getInstance().loadItems(1));
        assertEquals(2002, (int) signedOut.getStatusCode());
    }

    /**
     * Starts the call and runs the main looper until the status is answered; checks the outcome.
     */
    private ApiResponse call(String status, boolean success, Runnable request) throws InterruptedException {
        succeeded.remove(status);
        request.run();
        long end = System.currentTimeMillis() + 30000;
        while (!succeeded.containsKey(status)) {
            if (backgroundFailure != null) {
                throw new AssertionError(status, backgroundFailure);
            }
            assertTrue("no answer to " + status, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(status + ": " + answers.get(status), success, succeeded.get(status));
        return answers.get(status);
    }

    /** Signs the account in and loads its inventory, the store and its offers. */
    private User signIn(String account) throws InterruptedException {
        SessionManager.getInstance().saveUserId(account);
        call("user-auth", true, () -> ApiClient.getInstance().authenticate());
        call("synchronize", true, () -> ApiClient.getInstance().syncInventory());
        return SessionManager.getInstance().getUser();
    }

    private List<Item> buy(Item storeItem, int quantity) throws InterruptedException {
        return call("buy-inventory-system", true,
                () -> ApiClient.getInstance().setItemState(recorder, storeItem.getId(), quantity)).getData().getItems();
    }

    private static TradeOffer offer(OfferType type, long id) {
        for (TradeOffer offer : ContractCache.getInstance().getOffers(type)) {
            if (offer.getId() == id) {
                return offer;
            }
        }
        return null;
    }
}
