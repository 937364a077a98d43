/*
 * Turns incoming push messages into notifications and local state changes. onMessageReceived reads
 * the action, user id, ids and a time from the Bundle, then drops the message if a boolean
 * preference is off, the action or time is missing, or the time equals the last handled one.
 * Otherwise it branches on the action. Broadcasts only notify and start CopyRedeemCodeTask. The
 * trade and sale actions first require the message's user id to equal a stored preference value,
 * then edit TradeCache or InventoryManager, notify through showNotification, and call
 * ApiClient.notifyStatus last. The static latestMessageTime is the only state kept between
 * messages.
 */
package com.welnotix.ezskins2016.cloud;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.OfferType;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.util.ListParser;

/**
 * Handles push messages: broadcasts, accepted trade offers, new trade offers and sold items. Each
 * one shows a notification; the last three also update local state and tell the screens.
 */
public class GcmMessageReceiver extends GcmListenerService {

    private static final String TAG = GcmMessageReceiver.class.getSimpleName();
    /**
     * Time value of the last message that passed the filter in onMessageReceived. Being static, it
     * lasts across service instances for the life of the process. It holds only one value, so a
     * repeat is caught only when no other time arrived in between: T1, T1 drops the second
     * message, while T1, T2, T1 handles all three.
     */
    private static String latestMessageTime = "";

    /**
     * Publish a notification
     *
     * @param message text to show
     */
    private void showNotification(String message) {
        // The tap opens MainActivity; CLEAR_TOP closes the activities above an existing
        // MainActivity in the task rather than stacking another copy on top of them.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is the same for every notification. FLAG_ONE_SHOT lets the pending intent
        // fire only once, and FLAG_IMMUTABLE keeps the wrapped intent from being altered by
        // whoever sends it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id here must equal the one registered below, or on API 26 and up the
        // notification is not shown; setAutoCancel removes the notification when it is tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "cloud_messages")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= 26) {
            // Runs on every notification; registering an id that already exists does not add a
            // second channel.
            notificationManager.createNotificationChannel(new NotificationChannel("cloud_messages",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The cast keeps the low 32 bits of the current millisecond time. Notifications posted at
        // different milliseconds therefore get different IDs and stack rather than replacing each
        // other.
        notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, builder.build());
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Bundle.getString returns null for a missing key, so each of these may be null; the
        // checks below decide which nulls stop processing.
        String action = data.getString("action");
        String gcmUserId = data.getString("gcmUserId");
        String tradeOfferId = data.getString("tradeOfferId");
        String itemId = data.getString("itemId");
        String time = data.getString("time"); // To prevent receiving twice the same GCM

        FileLogger.debug(TAG, "Message received: " + from);
        FileLogger.debug(TAG, "Action: " + action);
        FileLogger.debug(TAG, "gcmUserId: " + gcmUserId);
        // Logs the stored preference value that the per-user actions compare gcmUserId against.
        FileLogger.debug(TAG, "savedGCM: " + EzSkins.getInstance().getPrefs().getString("5fsdf4la8JC", ""));
        FileLogger.debug(TAG, "time: " + time);
        FileLogger.debug(TAG, "latestMessageTime: " + latestMessageTime);
        FileLogger.debug(TAG, "=======================");

        // Proceeds only when the boolean preference is true (it counts as true when never set),
        // action and time are present, and time differs from the last handled message. A message
        // without a time is ignored entirely. The null check on action also keeps the switch below
        // from throwing on a null string.
        if (EzSkins.getInstance().getPrefs().getBoolean("OEe8yEz5Q4", true) && action != null && time != null && !time.equals(latestMessageTime)) {
            // GCM received so save it for later check
            latestMessageTime = time;

            // Unknown actions match no case and do nothing, but their time has already been stored
            // above.
            switch (action) {
                case "action_broadcast":
                    // Broadcasts carry no user check, so every device that receives one shows it.
                    String message = data.getString("message");

                    // Show notification
                    showNotification(message);
                    // Started after the notification, with this service as context and the same
                    // message text.
                    new CopyRedeemCodeTask(this, message).execute();
                    break;

                // Handled only when gcmUserId and tradeOfferId are present and gcmUserId equals
                // the stored preference value; otherwise the message is dropped without any
                // notification.
                case "action_trade_offer_accepted":
                    // Check if GCM match
                    if (gcmUserId != null && tradeOfferId != null && gcmUserId.equals(EzSkins.getInstance().getPrefs().getString("5fsdf4la8JC", ""))) {
                        // Update the TradeOffer state
                        TradeOffer tradeOffer = new TradeOffer();
                        // tradeOfferId must be a decimal long; Long.valueOf throws
                        // NumberFormatException for anything else.
                        tradeOffer.setId(Long.valueOf(tradeOfferId));
                        tradeOffer.setUserGiveName(data.getString("tradeOfferUserGive"));
                        tradeOffer.setUserWantName(data.getString("tradeOfferUserWant"));
                        tradeOffer.setStringIdsGive(data.getString("tradeOfferStringIdsGive"));
                        tradeOffer.setStringIdsWants(data.getString("tradeOfferStringIdsWants"));
                        // In this branch only the give-side ids are parsed, with ", " passed as
                        // the separator; they are the inventory items removed below.
                        tradeOffer.setIdsGive(ListParser.parseLongList(tradeOffer.getStringIdsGive(), ", "));

                        // Remove the outgoing offer
                        TradeCache.getInstance().removeOfferById(OfferType.OFFERS_WANT, tradeOffer.getId());

                        // Remove the items from inventory
                        if (tradeOffer.getIdsGive() != null && tradeOffer.getIdsGive().size() > 0) {
                            // Each given item is removed from the INVENTORY group by id. The guard
                            // above skips this when parsing produced null or an empty list.
                            for (Long id : tradeOffer.getIdsGive()) {
                                InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, id);
                            }
                        }

                        // Show notification event if app is running
                        showNotification(getString(R.string.cloud_message_trade_offer_accepted, tradeOffer.getUserWantName()));

                        // Tell the screens to redraw from the updated state
                        ApiClient.getInstance().notifyStatus("trade-offer-accept");
                    }
                    break;

                // Uses the same user check as the accepted case. Unlike that branch, this one also
                // parses tradeOfferCreatedAt and both id lists, and it adds the offer to
                // OFFERS_GIVE instead of removing one.
                case "action_new_trade_offer":
                    // Check if GCM match
                    if (gcmUserId != null && tradeOfferId != null && gcmUserId.equals(EzSkins.getInstance().getPrefs().getString("5fsdf4la8JC", ""))) {
                        // Update the TradeOffer state
                        TradeOffer tradeOffer = new TradeOffer();
                        tradeOffer.setId(Long.valueOf(tradeOfferId));
                        tradeOffer.setMessage(data.getString("tradeOfferMessage"));
                        tradeOffer.setUserGiveName(data.getString("tradeOfferUserGive"));
                        tradeOffer.setUserWantName(data.getString("tradeOfferUserWant"));
                        tradeOffer.setStringIdsGive(data.getString("tradeOfferStringIdsGive"));
                        tradeOffer.setStringIdsWants(data.getString("tradeOfferStringIdsWants"));
                        // tradeOfferCreatedAt must be present and numeric; Long.valueOf throws
                        // otherwise.
                        tradeOffer.setCreatedAt(Long.valueOf(data.getString("tradeOfferCreatedAt")));
                        tradeOffer.setIdsGive(ListParser.parseLongList(tradeOffer.getStringIdsGive(), ", "));
                        tradeOffer.setIdsWants(ListParser.parseLongList(tradeOffer.getStringIdsWants(), ", "));

                        // Add incoming offer
                        TradeCache.getInstance().addOfferIfAbsent(OfferType.OFFERS_GIVE, tradeOffer);

                        // Show notification event if app is running
                        showNotification(getString(R.string.cloud_message_new_trade_offer, tradeOffer.getUserGiveName()));

                        // Tell the screens to redraw from the updated state
                        ApiClient.getInstance().notifyStatus("trade-add-offer");
                    }
                    break;

                // Needs itemId rather than tradeOfferId, plus the same user match.
                case "action_item_sold":
                    // Check if GCM match
                    if (gcmUserId != null && itemId != null && gcmUserId.equals(EzSkins.getInstance().getPrefs().getString("5fsdf4la8JC", ""))) {
                        // Find the item by id then remove it
                        InventoryManager.getInstance().removeById(InventoryGroup.INVENTORY, Long.valueOf(itemId));
                        // The sold item is removed from MY_SELLS as well as from INVENTORY, so it
                        // leaves both lists.
                        InventoryManager.getInstance().removeById(InventoryGroup.MY_SELLS, Long.valueOf(itemId));

                        // Extract item info
                        String itemName = data.getString("itemName");
                        String skinName = data.getString("skinName");
                        String priceText = data.getString("price");

                        // Build the display name
                        String baseName = itemName;
                        // The skin part is appended only when skinName is non-empty and not the
                        // literal text "null". For example, itemName "Knife" with skinName "Fade"
                        // gives "Knife | Fade", while skinName "null" gives just "Knife".
                        if (skinName != null && skinName.length() > 0 && !skinName.equals("null")) {
                            baseName += " | " + skinName;
                        }

                        // Show notification event if app is running
                        showNotification(getString(R.string.cloud_message_sell_item, baseName, priceText));

                        // Tell the screens to redraw from the updated state
                        ApiClient.getInstance().notifyStatus("get-my-sells");
                    }
                    break;
            }
        }
    }
}
