/*
 * Drives the push-message service the way the platform would, by starting it with the message as
 * intent extras, and checks what each action does to shared singletons and to the posted
 * notifications. setUp seeds the inventory, the sells list and the trade cache, and it makes
 * AsyncTask work run inline, so a push's effects are visible as soon as push returns. Within
 * tradePushesUpdateStateAndNotify the pushes run in order. Each assertion depends on what the
 * earlier pushes left behind, and the notification count grows by one per accepted push.
 */
package com.welnotix.ezskins2016.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.TradeOffer;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GcmMessageReceiverTest {

    /**
     * Its shadow lists every notification posted so far, which the tests count after each push.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() {
        EzSkins app = EzSkins.getInstance();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The account id AuthenticateTask stored: pushes for it are ours.
        app.getPrefs().putString("5fsdf4la8JC", "42");
        // Item 4 sits both in the inventory and in MY_SELLS, so the later item-sold push can be
        // seen removing it from each list.
        InventoryManager.getInstance().setItems(InventoryGroup.INVENTORY, Arrays.asList(item(1), item(2), item(3), item(4)));
        InventoryManager.getInstance().setItems(InventoryGroup.MY_SELLS, Arrays.asList(item(4)));
        // Offer 7 waits in OFFERS_WANT so the accepted push can remove it. OFFERS_GIVE starts null
        // yet holds one offer after the new-offer push, so the receiver has to cope with a missing
        // list.
        TradeCache.getInstance().setOffers(OfferType.OFFERS_WANT, Arrays.asList(new TradeOffer().setId(7L)));
        TradeCache.getInstance().setOffers(OfferType.OFFERS_GIVE, null);
        // Runs every AsyncTask body on the calling thread, so background work of the receiver
        // finishes before push returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Drops the executor override so inline execution does not leak into other tests.
        ShadowPausedAsyncTask.reset();
    }

    private static Item item(long id) {
        return new Item().setId(id);
    }

    /**
     * Delivers a push the way the platform does: the service started with the message as extras.
     * Notification ids follow the real clock, so the next push comes a millisecond later.
     */
    private static void push(String... keysAndValues) {
        Intent intent = new Intent();
        intent.putExtra("from", "sender");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // startCommand hands the intent to the service. Idling the main looper then runs the work
        // it posted, including AsyncTask completion callbacks.
        Robolectric.buildService(GcmMessageReceiver.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Spins until the clock ticks, so no two pushes share a millisecond. A shared notification
        // id would replace a notification instead of adding one and break the count checks.
        long now = System.currentTimeMillis();
        while (System.currentTimeMillis() == now) {
            Thread.yield();
        }
    }

    private List<Notification> posted() {
        return shadowOf(notifications).getAllNotifications();
    }

    /**
     * Maps items to their ids in list order, so whole lists can be compared with assertEquals.
     */
    private static List<Long> ids(List<Item> items) {
        Long[] ids = new Long[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getId();
        }
        return Arrays.asList(ids);
    }

    @Test
    public void tradePushesUpdateStateAndNotify() {
        // Offer 7 accepted for this account (42 matches the stored id). It must leave OFFERS_WANT,
        // and the given ids "1, 2" must leave the inventory: [1,2,3,4] becomes [3,4].
        push("action", "action_trade_offer_accepted", "time", "a1", "gcmUserId", "42", "tradeOfferId", "7",
                "tradeOfferUserGive", "Me", "tradeOfferUserWant", "Bob", "tradeOfferStringIdsGive", "1, 2");
        assertTrue(TradeCache.getInstance().getOffers(OfferType.OFFERS_WANT).isEmpty());
        assertEquals(Arrays.asList(3L, 4L), ids(InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY)));
        assertEquals(1, posted().size());
        // the partner who accepted is named, not the user
        assertEquals("Bob accepted your trade offer.", posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Ann's new offer 8 lands in OFFERS_GIVE, with its wanted ids parsed from the string "3"
        // into [3], and posts the second notification.
        push("action", "action_new_trade_offer", "time", "a2", "gcmUserId", "42", "tradeOfferId", "8",
                "tradeOfferUserGive", "Ann", "tradeOfferStringIdsGive", "5", "tradeOfferStringIdsWants", "3",
                "tradeOfferCreatedAt", "1000");
        List<TradeOffer> incoming = TradeCache.getInstance().getOffers(OfferType.OFFERS_GIVE);
        assertEquals(1, incoming.size());
        assertEquals(Long.valueOf(8), incoming.get(0).getId());
        assertEquals(Arrays.asList(3L), incoming.get(0).getIdsWants());
        assertEquals(2, posted().size());

        // Item 4 sold: it leaves the inventory ([3,4] becomes [3]) and MY_SELLS. The notification
        // text joins item and skin as "AK-47 | Redline".
        push("action", "action_item_sold", "time", "a3", "gcmUserId", "42", "itemId", "4",
                "itemName", "AK-47", "skinName", "Redline", "price", "1.50");
        assertEquals(Arrays.asList(3L), ids(InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY)));
        assertTrue(InventoryManager.getInstance().getItems(InventoryGroup.MY_SELLS).isEmpty());
        assertEquals(3, posted().size());
        // The sold notification is searched for across all of them, so the check does not depend
        // on the order the shadow returns them in.
        Notification sold = null;
        for (Notification notification : posted()) {
            if (notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("AK-47 | Redline")) {
                sold = notification;
            }
        }
        assertNotNull(sold);

        // A push for another account changes nothing and shows nothing.
        push("action", "action_item_sold", "time", "a4", "gcmUserId", "99", "itemId", "3");
        assertEquals(Arrays.asList(3L), ids(InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY)));
        assertEquals(3, posted().size());
    }

    @Test
    public void notificationsFollowTheSetting() {
        // This is the preference that the settings screen's notifications switch turns false in
        // MainJobsTest.
        EzSkins.getInstance().getPrefs().putBoolean("OEe8yEz5Q4", false);
        // The skin name is the literal text "null". With notifications off, nothing is posted at
        // all.
        push("action", "action_item_sold", "time", "b1", "gcmUserId", "42", "itemId", "4",
                "itemName", "AK-47", "skinName", "null", "price", "1.50");
        assertTrue(posted().isEmpty());
    }

    @Test
    public void broadcastIsNotifiedAndCopiedToTheClipboard() {
        // A broadcast carries no gcmUserId, yet it is still notified, and its message text is put
        // on the clipboard.
        push("action", "action_broadcast", "time", "c1", "message", "FREE-CASE-2016");
        assertEquals(1, posted().size());
        ClipboardManager clipboard = (ClipboardManager) EzSkins.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FREE-CASE-2016", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
