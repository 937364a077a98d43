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

/**
 * Process-wide holder of the shared endpoint. Each method starts one AsyncTask and returns at
 * once, so results arrive later through the task.
 */
public class ApiClient {
    private static ApiClient instance = null;
    static final String TAG = ApiClient.class.getSimpleName();
    /**
     * This is static and gets replaced when GetBonusTask or AuthenticateTask rebuilds it with the
     * sign-in client. Later calls use whichever endpoint was built last.
     */
    static CaseSimulatorApi endpoint = null;

    private ApiClient() {
        // The constructor builds the endpoint without the sign-in client, passing
        // TimeoutConfigurer as the third argument.
        final CaseSimulatorClient mClient = new CaseSimulatorClient(com.google.api.client.extensions.android.http.AndroidHttp.newCompatibleTransport(),
                new com.google.api.client.extensions.android.json.AndroidJsonFactory(), new TimeoutConfigurer(this));

        endpoint = mClient.withRequestInitializer(new ApiInitializer(this)).getApi();

        FileLogger.info(TAG, "Endpoint object created.");
    }

    public static ApiClient getInstance() {
        // Lazy creation has no synchronization, so the first getInstance call must come from one
        // thread only.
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
        // The dialog is created here and handed to the task. AuthenticateTask shows it before the
        // request and dismisses it with the result.
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_add_offer_title);
        // The single empty string is only the task's parameter array; the tasks' request methods
        // do not read it.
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
     * Apply sticker
     *
     * @param callback  listener
     * @param avatarUrl item id
     */
    public void applySticker(StatusListener callback, long avatarUrl) {
        // avatarUrl holds an item id; the set-avatar menu entry passes getId() here.
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_edit_offer_apply_sticker);
        new SetAvatarUrlTask(this, progress, callback, avatarUrl).execute(new String[]{""});
    }

    /**
     * Authenticate user
     */
    public void authenticate() {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_auth_title);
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

    public void claimItem(StatusListener callback, String gts) {
        // Calls that take no ProgressDialog run without any dialog.
        new ChangeUserNameTask(this, callback, gts).execute(new String[]{""});
    }

    /**
     * Remove the custom name of an item
     */
    public void removeItemName(Item item) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.rename_item_removename);
        new ClearItemNameTask(this, progress, item).execute(new String[]{""});
    }

    public void deleteItem(StatusListener callback, Item item) {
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

    public void fetchSettings() {
        new GetTradeOffersTask(this).execute(new String[]{""});
    }

    public void fetchItemInfo(StatusListener callback, long tokenId) {
        new TradeOfferDetailsTask(this, callback, tokenId).execute(new String[]{""});
    }

    public void fetchProfile(String propertyName) {
        new ClearStateTask(this, propertyName).execute(new String[]{""});
    }

    public void fetchOffers() {
        new MySellsTask(this).execute(new String[]{""});
    }

    public void fetchItem(long index) {
        new OpenCaseTask(this, index).execute(new String[]{""});
    }

    public void fetchMarketItem(long index) {
        new OpenCaseStickerTask(this, index).execute(new String[]{""});
    }

    public void fetchStore(long index) {
        new OpenCaseSouvenirTask(this, index).execute(new String[]{""});
    }

    public void fetchTrades(String index) {
        new RedeemCodeTask(this, index).execute(new String[]{""});
    }

    public void fetchUser(String txUid) {
        new SearchMarketTask(this, txUid).execute(new String[]{""});
    }

    /**
     * Request the bonus
     */
    public void getBonus(Context context, StatusListener callback, int id) {
        new GetBonusTask(this, callback, id, context).execute(new String[]{""});
    }

    public void loadItems(int what) {
        new BuyNameTagTask(this, what).execute(new String[]{""});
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
     * Remove buy item
     *
     * @param callback listener
     * @param itemId   item
     */
    public void removeBuyItem(StatusListener callback, long itemId) {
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

    public void redeemCode(Context context, String uid) {
        new FindUserByTradeLinkTask(this, uid, context).execute(new String[]{""});
    }

    /**
     * Register payment
     *
     * @param callback listener
     */
    public void registerPayment(StatusListener callback, String itemId, String apikey, long type) {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_register_payment);
        new RegisterPaymentTask(this, progress, callback, itemId, apikey, type).execute(new String[]{""});
    }

    public void saveInventory(StatusListener callback, ItemRequest foo, ArrayList<Item> details) {
        new TradeUpContractTask(this, callback, foo, details).execute(new String[]{""});
    }

    public void sendItemAction(long itemId, int action) {
        new BuyKeyTask(this, itemId, action).execute(new String[]{""});
    }

    public void sellItem(StatusListener callback, long itemId, double price) {
        new SellItemTask(this, callback, itemId, price).execute(new String[]{""});
    }

    /**
     * Set item state
     *
     * @param callback listener
     * @param what     item id
     * @param type     state
     */
    public void setItemState(StatusListener callback, long what, int type) {
        new BuyInventoryItemTask(this, callback, what, type).execute(new String[]{""});
    }

    /**
     * Synchronize inventory
     */
    public void syncInventory() {
        ProgressDialog progress = DialogHelper.getInstance().createProgressDialog(R.string.dialog_sync_title);
        new SynchronizeTask(this, progress).execute(new String[]{""});
    }
}
