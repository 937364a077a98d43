/*
 * Single entry point for the app's server calls. The one shared instance builds the
 * CaseSimulatorApi endpoint on first use. Each public method starts a new AsyncTask that gets this
 * client plus its own arguments, so the method returns at once and the outcome arrives later
 * through the task or the StatusListener passed in. Twelve of the thirty methods first create a
 * progress dialog from a string resource and hand it to their task.
 */
package com.welnotix.ezskins2016.network;

import android.app.ProgressDialog;
import android.content.Context;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.client.CaseSimulatorApi;
import com.welnotix.ezskins2016.api.client.CaseSimulatorClient;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.ItemRequest;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.system.DialogHelper;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.util.FileLogger;

import java.util.ArrayList;

public class ApiClient {
    private static ApiClient instance = null;
    static final String TAG = ApiClient.class.getSimpleName();
    /**
     * This is static and gets replaced when a task rebuilds it, GetBonusTask and AuthenticateTask
     * with the sign-in client. Later calls use whichever endpoint was built last.
     */
    static CaseSimulatorApi endpoint = null;

    /**
     * Private, so instances come only from getInstance. The client gets a TimeoutConfigurer and
     * the API gets an ApiInitializer, both holding this client. The built API is kept in the
     * static endpoint field, not in the instance.
     */
    private ApiClient() {
        final CaseSimulatorClient mClient = new CaseSimulatorClient(com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.extensions.android.json.AndroidJsonFactory(), new TimeoutConfigurer(this));

        endpoint = mClient.withRequestInitializer(new ApiInitializer(this)).getApi();

        FileLogger.info(TAG, "Endpoint object created.");
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * the constructor and its endpoint build run once.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Add offer
     *
     * @param tradeOffer offer
     */
    public void addOffer(TradeOffer tradeOffer) {
        // The dialog is created here and handed to the task. AddTradeOfferTask shows it before the
        // request and dismisses it with the result.
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_add_offer_title);
        // A new task object is made per call because an AsyncTask can be executed only once. Each
        // task receives a one-element String array as its parameters.
        new AddTradeOfferTask(this, progress, tradeOffer).execute(new String[]{""});
    }

    /**
     * Accept offer
     *
     * @param tradeOffer offer
     */
    public void acceptOffer(TradeOffer tradeOffer) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_edit_offer_accept);
        new AcceptTradeOfferTask(this, progress, tradeOffer).execute(new String[]{""});
    }

    /**
     * Set the avatar from a sticker
     *
     * @param callback listener
     * @param itemId   sticker item id
     */
    public void setAvatar(StatusListener callback, long itemId) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_edit_offer_apply_sticker);
        // callback may be null; the inventory popup calls this without one.
        new SetAvatarUrlTask(this, progress, callback, itemId).execute(new String[]{""});
    }

    /**
     * Authenticate user
     */
    public void authenticate() {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_auth_title);
        // The task shows this dialog, marks the session as authenticating, and replaces the
        // endpoint with one built on the signed-in client.
        new AuthenticateTask(this, progress).execute(new String[]{""});
    }

    /**
     * Purchase item by id
     *
     * @param callback listener
     * @param itemId   item id
     */
    public void buyItem(StatusListener callback, long itemId) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_buy_item);
        new BuyInventoryPlayerTask(this, progress, callback, itemId).execute(new String[]{""});
    }

    /**
     * No progress dialog is created for this call, unlike renameItem.
     */
    public void updateNickname(StatusListener callback, String name) {
        new ChangeUserNameTask(this, callback, name).execute(new String[]{""});
    }

    /**
     * Remove the custom name of an item
     */
    public void removeItemName(Item item) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.rename_item_removename);
        new ClearItemNameTask(this, progress, item).execute(new String[]{""});
    }

    public void fetchPriceHistory(StatusListener callback, Item item) {
        new PriceHistoryTask(this, callback, item).execute(new String[]{""});
    }

    /**
     * Delete offer
     *
     * @param tradeOffer offer
     */
    public void deleteOffer(TradeOffer tradeOffer) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_edit_offer_delete);
        new DeleteTradeOfferTask(this, progress, tradeOffer).execute(new String[]{""});
    }

    public void fetchTradeOffers() {
        new GetTradeOffersTask(this).execute(new String[]{""});
    }

    public void fetchTradeOfferDetails(StatusListener callback, long offerId) {
        new TradeOfferDetailsTask(this, callback, offerId).execute(new String[]{""});
    }

    public void notifyStatus(String status) {
        new NotifyStatusTask(this, status).execute(new String[]{""});
    }

    public void fetchMySells() {
        new MySellsTask(this).execute(new String[]{""});
    }

    public void openCase(long caseId) {
        // The three case-opening methods differ only in the task class they start; each passes
        // just the client and the case id.
        new OpenCaseTask(this, caseId).execute(new String[]{""});
    }

    public void openStickerCase(long caseId) {
        new OpenCaseStickerTask(this, caseId).execute(new String[]{""});
    }

    public void openSouvenirCase(long caseId) {
        new OpenCaseSouvenirTask(this, caseId).execute(new String[]{""});
    }

    public void redeemCode(String code) {
        new RedeemCodeTask(this, code).execute(new String[]{""});
    }

    public void searchMarket(String phrase) {
        new SearchMarketTask(this, phrase).execute(new String[]{""});
    }

    /**
     * Request the bonus
     */
    public void getBonus(Context context, StatusListener callback, int value) {
        // The context goes to GetBonusTask, which uses it to reach the notification service after
        // a successful reply. value is sent with the request.
        new GetBonusTask(this, callback, value, context).execute(new String[]{""});
    }

    public void buyNameTags(int quantity) {
        new BuyNameTagTask(this, quantity).execute(new String[]{""});
    }

    /**
     * Refuse offer
     *
     * @param tradeOffer offer
     */
    public void refuseOffer(TradeOffer tradeOffer) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_edit_offer_refuse);
        new RefuseTradeOfferTask(this, progress, tradeOffer).execute(new String[]{""});
    }

    /**
     * Remove one of the user's market listings
     *
     * @param callback listener
     * @param itemId   item
     */
    public void removeSellItem(StatusListener callback, long itemId) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_remove_buy_item);
        new RemoveSellItemTask(this, progress, callback, itemId).execute(new String[]{""});
    }

    /**
     * Rename item
     *
     * @param item    item
     * @param newName new name
     */
    public void renameItem(Item item, String newName) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_edit_offer_change_name);
        new ChangeItemNameTask(this, progress, item, newName).execute(new String[]{""});
    }

    public void findUserByTradeLink(Context context, String tradeLink) {
        new FindUserByTradeLinkTask(this, tradeLink, context).execute(new String[]{""});
    }

    /**
     * Register payment
     *
     * @param callback listener
     */
    public void registerPayment(StatusListener callback, String purchaseId, String purchaseOrder, long purchaseTime) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_register_payment);
        new RegisterPaymentTask(this, progress, callback, purchaseId, purchaseOrder, purchaseTime).execute(new String[]{""});
    }

    public void tradeUpContract(StatusListener callback, ItemRequest request, ArrayList<Item> items) {
        new TradeUpContractTask(this, callback, request, items).execute(new String[]{""});
    }

    public void buyKeys(long keyType, int quantity) {
        new BuyKeyTask(this, keyType, quantity).execute(new String[]{""});
    }

    public void sellItem(StatusListener callback, long itemId, double price) {
        new SellItemTask(this, callback, itemId, price).execute(new String[]{""});
    }

    /**
     * Buy a store item
     *
     * @param callback listener
     * @param itemId   item id
     * @param quantity quantity
     */
    public void buyFromStore(StatusListener callback, long itemId, int quantity) {
        // Unlike buyItem, this takes a quantity and creates no progress dialog.
        new BuyInventoryItemTask(this, callback, itemId, quantity).execute(new String[]{""});
    }

    /**
     * Synchronize inventory
     */
    public void syncInventory() {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_sync_title);
        new SynchronizeTask(this, progress).execute(new String[]{""});
    }
}
