/*
 * Process-wide holder, created on the first getInstance, that builds each kind of dialog and
 * remembers it in a field of its own. Every show method constructs the dialog from its arguments
 * and returns it; nothing here calls show on it. A new call overwrites the field without closing
 * the earlier dialog, so only the latest dialog of each kind is held and reached by releaseAll.
 */
package com.welnotix.ezskins2016.system;

import com.welnotix.ezskins2016.ContractActivity;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.adapter.ContractSlotAdapter;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.dialog.BonusDialog;
import com.welnotix.ezskins2016.dialog.BuyItemDialog;
import com.welnotix.ezskins2016.dialog.CaseDetailsDialog;
import com.welnotix.ezskins2016.dialog.ItemDetailsDialog;
import com.welnotix.ezskins2016.dialog.SellItemDialog;
import com.welnotix.ezskins2016.dialog.SignContractDialog;
import com.welnotix.ezskins2016.dialog.TradeLinkDialog;
import com.welnotix.ezskins2016.fragment.TradeFragment;

/**
 * Opens the dialogs of the dialog package (all but OfferDetailsDialog) and keeps the last one of
 * each kind, so that releaseAll can close them when a screen goes away.
 */
public class ControllerHolder {

    /**
     * Kept in a static field, so the remembered dialogs outlive the screen that opened them until
     * releaseAll clears them.
     */
    private static ControllerHolder instance = null;
    private ItemDetailsDialog itemDetailsDialog;
    private SellItemDialog sellItemDialog;
    private BuyItemDialog buyItemDialog;
    private CaseDetailsDialog caseDetailsDialog;
    private BonusDialog bonusDialog;
    private TradeLinkDialog tradeLinkDialog;
    private SignContractDialog signContractDialog;

    public static ControllerHolder getInstance() {
        if (instance == null) {
            instance = new ControllerHolder();
        }
        return instance;
    }

    /**
     * Shows an item, e.g. a dropped or crafted one. A modal dialog can't be cancelled, and its
     * Continue button finishes the activity.
     */
    public ItemDetailsDialog showItemDetails(BaseActivity activity, Item item, boolean modal) {
        // An earlier item details dialog that is still open is not dismissed here, and from now on
        // releaseAll can't reach it.
        itemDetailsDialog = new ItemDetailsDialog(activity, item, modal);
        return itemDetailsDialog;
    }

    /**
     * Offers an inventory item for sale on the market.
     */
    public SellItemDialog showSellItem(BaseActivity activity, Item item) {
        sellItemDialog = new SellItemDialog(activity, item);
        return sellItemDialog;
    }

    /**
     * Buys a store item in a chosen quantity.
     */
    public BuyItemDialog showBuyItem(BaseActivity activity, Item item) {
        buyItemDialog = new BuyItemDialog(activity, item);
        return buyItemDialog;
    }

    /**
     * Lists what a container (case, souvenir package, sticker capsule) can drop. Only containers
     * have the Details entry in the store menu, so modal is not needed.
     */
    public CaseDetailsDialog showCaseDetails(BaseActivity activity, Item item, boolean modal) {
        // Both values of modal build the same dialog.
        caseDetailsDialog = new CaseDetailsDialog(activity, item);
        return caseDetailsDialog;
    }

    /**
     * The daily bonus.
     */
    public BonusDialog showBonus(MainActivity activity) {
        bonusDialog = new BonusDialog(activity);
        return bonusDialog;
    }

    /**
     * The saved trade links, to pick a trade partner from.
     */
    public TradeLinkDialog showTradeLinks(TradeFragment fragment) {
        tradeLinkDialog = new TradeLinkDialog(fragment);
        return tradeLinkDialog;
    }

    /**
     * The signature dialog that submits the contract slots.
     */
    public SignContractDialog showSignContract(ContractActivity activity, ContractSlotAdapter adapter) {
        signContractDialog = new SignContractDialog(activity, adapter);
        return signContractDialog;
    }

    /**
     * Closes every dialog held and forgets it. Each dismiss tolerates a dialog already closed.
     */
    public void releaseAll() {
        if (itemDetailsDialog != null) itemDetailsDialog.dismiss();
        if (sellItemDialog != null) sellItemDialog.dismiss();
        if (buyItemDialog != null) buyItemDialog.dismiss();
        if (caseDetailsDialog != null) caseDetailsDialog.dismiss();
        if (bonusDialog != null) bonusDialog.dismiss();
        if (tradeLinkDialog != null) tradeLinkDialog.dismiss();
        // Unlike the others, the contract dialog is closed through its own release method.
        if (signContractDialog != null) signContractDialog.release();
        // The fields are cleared after the closing calls, so a second releaseAll does nothing, and
        // this holder no longer references the dialogs or the activities and fragments they were
        // built with.
        itemDetailsDialog = null;
        sellItemDialog = null;
        buyItemDialog = null;
        caseDetailsDialog = null;
        bonusDialog = null;
        tradeLinkDialog = null;
        signContractDialog = null;
    }
}
