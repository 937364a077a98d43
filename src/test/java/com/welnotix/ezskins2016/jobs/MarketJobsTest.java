/*
 * Drives the signed-in main screen under Robolectric through selling an item, searching and buying
 * on the market, the store's buy dialog and drop list, paid coin packs, the daily bonus and redeem
 * codes. Every test starts the Host's game server and signs in first, then stops the server
 * afterwards. A second account, TRADER, acts on the server directly through callGameServerAs, so
 * anything it or the server-side buy() does reaches the device only after sync(). Each assertion
 * waits with Host.runUntil for the asynchronous answer before it reads views or the
 * InventoryManager and SessionManager singletons, and money() formats balances exactly as the
 * toolbar prints them so they can be compared as text.
 */
package com.welnotix.ezskins2016.jobs;

import static com.welnotix.ezskins2016.Host.TRADER;
import static com.welnotix.ezskins2016.Host.callGameServerAs;
import static com.welnotix.ezskins2016.Host.choosePopupMenuEntry;
import static com.welnotix.ezskins2016.Host.itemRow;
import static com.welnotix.ezskins2016.Host.openDrawerSection;
import static com.welnotix.ezskins2016.Host.storeItem;
import static com.welnotix.ezskins2016.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.welnotix.ezskins2016.Host;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.MathUtil;
import com.welnotix.ezskins2016.view.CurrencyEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/**
 * Jobs 9-13 of issue 8, as a user does them from the main screen on the game server stand-in:
 * selling an item, the market, the store, the daily bonus and redeem codes.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /**
     * The screen Host.signIn returns in setUp, taken afresh for every test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The server is started before signing in and stopped in tearDown, so no test shares a
        // running server with another.
        Host.start();
        main = Host.signIn();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void sellingAnItemListsItAtTheEnteredPrice() throws IOException {
        // The store offer with item type 200 and case type 304; both players buy it, so the
        // trader's listing is the lowest price for this very case.
        Item chroma = storeItem(200, 304L);
        // another player sells the same case for 3.25: the dialog shows it as the price to beat
        String trader = signInAs(TRADER);
        // The trader buys one through the server and lists it at 3.25 on its own token; only the
        // id of the first bought item is needed.
        long listed = buy(trader, chroma, 1).get(0).getId();
        callGameServerAs(trader, "marketSellItem/" + listed + "/3.25/" + trader);
        // Bought on the server with the device's own token, so the item is not in the inventory
        // list until sync() fetches it.
        long mine = buy(SessionManager.getInstance().getToken(), chroma, 1).get(0).getId();
        sync();

        // Tapping the row's description opens its popup menu, and choosing Sell there opens the
        // sell dialog.
        itemRow(main.findViewById(R.id.inventoryView), mine).findViewById(R.id.case_desc).performClick();
        choosePopupMenuEntry(main.getString(R.string.sell));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView minPrice = dialog.findViewById(R.id.item_min_price);
        // The minimum price shows a checking text until the server answers, so the test waits for
        // that text to change before expecting the trader's 3.25.
        Host.runUntil(() -> !minPrice.getText().toString().equals(main.getString(R.string.dialog_sell_min_price_checking)));
        assertEquals("$3.25", minPrice.getText().toString());

        ((CurrencyEditText) dialog.findViewById(R.id.sellInput)).setText("275");
        // The field got "275" and the listing later shows $2.75, so the input is read as cents:
        // 275 becomes 2.75.
        dialog.findViewById(R.id.sellButton).performClick();
        // The dialog closes once the sale is done; the sold item must then be gone from the
        // INVENTORY group, and the list must be empty because it was this account's only item.
        Host.runUntil(() -> !dialog.isShowing());
        assertNull(inventory().findById(InventoryGroup.INVENTORY, mine));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.inventoryView)).getAdapter().getItemCount());

        // Drawer section 2 is the market; page 1 of its pager holds this account's own listings.
        openDrawerSection(main, 2);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // The condition holds at once, so this only gives Host.runUntil a single pass before the
        // list is read.
        Host.runUntil(() -> true);
        View sold = itemRow(main.findViewById(R.id.marketMyItemsView), mine);
        assertEquals("$2.75", text(sold, R.id.case_price));
        // An own listing carries the remove button, unlike another player's listing in the search
        // below.
        assertEquals(View.VISIBLE, sold.findViewById(R.id.case_remove).getVisibility());
    }

    @Test
    public void marketSearchBuysAnotherPlayersListingAndTakesBackMyOwn() throws IOException {
        // Two listings of the same case, set up on the server: the trader's at 4.0 and this
        // account's at 6.0.
        Item chroma = storeItem(200, 304L);
        String trader = signInAs(TRADER);
        long theirs = buy(trader, chroma, 1).get(0).getId();
        callGameServerAs(trader, "marketSellItem/" + theirs + "/4.0/" + trader);
        String me = SessionManager.getInstance().getToken();
        long mine = buy(me, chroma, 1).get(0).getId();
        callGameServerAs(me, "marketSellItem/" + mine + "/6.0/" + me);
        sync();
        // Read after the sync, so the balance already reflects this account's purchase of the case
        // it listed.
        double before = SessionManager.getInstance().getUser().getMoney();

        openDrawerSection(main, 2);
        ((EditText) main.findViewById(R.id.searchInput)).setText("chroma");
        // The search "chroma" finds both listings, own included, so the wait is for exactly two
        // results.
        main.findViewById(R.id.searchButton).performClick();
        RecyclerView results = main.findViewById(R.id.marketSearchView);
        Host.runUntil(() -> results.getAdapter().getItemCount() == 2);

        View their = itemRow(results, theirs);
        // Another player's listing shows no remove button, only buy-now.
        assertEquals(View.GONE, their.findViewById(R.id.case_remove).getVisibility());
        their.findViewById(R.id.case_buy_now).performClick();
        // Buying moves the trader's item into this inventory, and the toolbar must drop by exactly
        // its 4.0 price.
        Host.runUntil(() -> inventory().findById(InventoryGroup.INVENTORY, theirs) != null);
        assertEquals(money(before - 4.0), text(main, R.id.toolbar_money));
        // The bought listing stays in the results and is looked up again; it now has no buy button
        // and shows the bought text.
        their = itemRow(results, theirs);
        assertEquals(View.GONE, their.findViewById(R.id.case_buy_now).getVisibility());
        assertEquals(main.getString(R.string.item_bought), text(their, R.id.case_buy_info));

        // Own listing: no buy-now button, but a remove button that takes it back.
        View own = itemRow(results, mine);
        assertEquals(View.GONE, own.findViewById(R.id.case_buy_now).getVisibility());
        own.findViewById(R.id.case_remove).performClick();
        // Taking back returns the item to the inventory and removes only that row, leaving the
        // bought one: 2 results become 1.
        Host.runUntil(() -> inventory().findById(InventoryGroup.INVENTORY, mine) != null);
        assertEquals(1, results.getAdapter().getItemCount());
    }

    @Test
    public void storeSellsForTheBalanceListsDropsAndCreditsPaidCoinPacks() throws IOException {
        Item chroma = storeItem(200, 304L);
        // Drawer section 3 is the store.
        openDrawerSection(main, 3);
        RecyclerView store = main.findViewById(R.id.storeView);
        itemRow(store, chroma.getId()).findViewById(R.id.case_desc).performClick();
        // The details dialog lists the case's 15 possible drops, the first being the rare special
        // item.
        choosePopupMenuEntry(main.getString(R.string.details));
        ListView drops = ShadowDialog.getLatestDialog().findViewById(R.id.itemsListView);
        assertEquals(15, drops.getCount());
        assertEquals("Rare special item", text(drops.getAdapter().getView(0, null, drops), R.id.name));
        // Dismissed so that the next ShadowDialog.getLatestDialog call returns the buy dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // the quantity stays within 1 to 20
        itemRow(store, chroma.getId()).findViewById(R.id.case_desc).performClick();
        choosePopupMenuEntry(main.getString(R.string.buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Quantity starts at 1 and stays there on remove; 21 adds then stop at 20, and 18 removes
        // bring it to 2.
        dialog.findViewById(R.id.quantityRemove).performClick();
        assertEquals(main.getString(R.string.case_simulator_buy_key_quantity, 1), text(dialog, R.id.quantityTitle));
        for (int i = 0; i < 21; i++) {
            dialog.findViewById(R.id.quantityAdd).performClick();
        }
        assertEquals(main.getString(R.string.case_simulator_buy_key_quantity, 20), text(dialog, R.id.quantityTitle));
        for (int i = 0; i < 18; i++) {
            dialog.findViewById(R.id.quantityRemove).performClick();
        }
        // The button shows the price for 2, rounded to cents, the same way the balance is computed
        // below.
        assertEquals(main.getString(R.string.dialog_buy_button, MathUtil.round(2 * chroma.getPrice(), 2)), text(dialog, R.id.buyItem));
        dialog.findViewById(R.id.buyItem).performClick();
        Host.runUntil(() -> !dialog.isShowing());
        // The account starts with 100, so two cases leave 100 minus twice the price, rounded to
        // two places.
        double balance = MathUtil.round(100 - 2 * chroma.getPrice(), 2);
        assertEquals(money(balance), text(main, R.id.toolbar_money));
        int bought = 0;
        // Counts the inventory's items of this case type, which must be exactly the two just
        // bought.
        for (Item item : inventory().getItems(InventoryGroup.INVENTORY)) {
            bought += item.getCaseType() == 304L && item.getItemType() == 200 ? 1 : 0;
        }
        assertEquals(2, bought);

        // a coin pack shows its art, and goes to billing, which has no store to pay in here
        main.getAssets().open(ImageHelper.getInstance().getImagePath(storeItem(500, null))).close();
        itemRow(store, storeItem(500, null).getId()).findViewById(R.id.case_desc).performClick();
        choosePopupMenuEntry(main.getString(R.string.buy));
        Host.runUntil(() -> true);
        // No activity was started for a result and the balance is unchanged, so the purchase went
        // no further than billing.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(money(balance), text(main, R.id.toolbar_money));

        // a purchase that billing reports credits the pack
        main.onProductPurchased("coins_50", new TransactionDetails(new PurchaseInfo(
                "{\"orderId\":\"GPA.1\",\"productId\":\"coins_50\",\"purchaseTime\":1500000000000,"
                        + "\"purchaseToken\":\"token-1\"}", "signature")));
        // A purchase reported for coins_50 must raise the balance by 50 once the server credits
        // it.
        Host.runUntil(() -> text(main, R.id.toolbar_money).equals(money(balance + 50)));
    }

    @Test
    public void dailyBonusGivesAnItemThenCountsDownToTheNext() {
        // Drawer section 5 opens the daily bonus dialog; the second bonus item is picked.
        openDrawerSection(main, 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bonus_item_2).performClick();
        Host.runUntil(() -> dialog.findViewById(R.id.bonus_result_layout).getVisibility() == View.VISIBLE);
        // The inventory was empty, so its first item is the one the bonus gave.
        Item won = inventory().getItems(InventoryGroup.INVENTORY).get(0);
        assertEquals(won.getName(), text(dialog, R.id.bonus_souvenir_name));
        // The result text must be a dollar amount such as $1.23.
        assertTrue(text(dialog, R.id.bonus_result_layout_text).matches("\\$\\d+\\.\\d+"));
        assertEquals(View.GONE, dialog.findViewById(R.id.bonus_layout).getVisibility());

        // A second claim right after the first is refused with the time left, which the pattern
        // pins to 23:59 and some seconds.
        openDrawerSection(main, 5);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.bonus_item_2).performClick();
        Host.runUntil(() -> again.findViewById(R.id.bonus_error_layout).getVisibility() == View.VISIBLE);
        assertTrue(text(again, R.id.bonus_error_layout_text), text(again, R.id.bonus_error_layout_text)
                .matches(main.getString(R.string.dialog_bonus_remaining, "23:59:\\d\\d")));
        // The refused claim adds nothing: the inventory still holds one item.
        assertEquals(1, inventory().getItems(InventoryGroup.INVENTORY).size());
    }

    @Test
    public void redeemCodeWelcomeRaisesTheBalanceAndAnUnknownCodeIsRefused() {
        // Drawer section 6 is the earn screen with the redeem field.
        openDrawerSection(main, 6);
        EditText code = main.findViewById(R.id.earnRedeemInput);
        code.setText("Welcome");
        main.findViewById(R.id.earnRedeemButton).performClick();
        // The input is emptied when the code is accepted, which is what the wait watches for.
        Host.runUntil(() -> code.length() == 0);
        Dialog info = ShadowDialog.getLatestDialog();
        // "Welcome" credits 10.0, taking the starting 100 to 110.0.
        assertEquals(main.getString(R.string.earn_success_message, 10.0), text(info, android.R.id.message));
        assertEquals(money(110.0), text(main, R.id.toolbar_money));
        info.dismiss();

        code.setText("nope");
        main.findViewById(R.id.earnRedeemButton).performClick();
        // Waits for a dialog other than the success one to be showing, which is the error for the
        // unknown code.
        Host.runUntil(() -> ShadowDialog.getLatestDialog() != info && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        // The title carries error code 6003 and the body its message; the typed code stays in the
        // field and the balance stays at 110.0.
        assertEquals(main.getString(R.string.error_message_title, "6003"), text(error, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(main.getString(R.string.error_message_6003), text(error, android.R.id.message));
        assertEquals("nope", code.getText().toString());
        assertEquals(money(110.0), text(main, R.id.toolbar_money));
    }

    // ---- helpers

    /** Taps the toolbar's sync button and waits for the sync to end. */
    private void sync() {
        // The sync button is disabled while a sync runs, so waiting for it to be enabled again
        // waits for the sync to end.
        View button = main.findViewById(R.id.syncButton);
        button.performClick();
        Host.runUntil(button::isEnabled);
    }

    /** The balance as the toolbar shows it. */
    private String money(double amount) {
        // Rounds to cents and passes String.valueOf of the result, so 110.0 is formatted as
        // "110.0", not "110.00", matching the toolbar.
        return main.getString(R.string.currency, String.valueOf(MathUtil.round(amount, 2)));
    }

    private static InventoryManager inventory() {
        return InventoryManager.getInstance();
    }

    /** Signs account in at the server (not on the device); returns its token. */
    private String signInAs(String account) throws IOException {
        // Calls authenticate/gcm for the account and returns the token from the user in the
        // answer.
        return callGameServerAs(account, "authenticate/gcm").getUser().getToken();
    }

    private List<Item> buy(String token, Item storeItem, int quantity) throws IOException {
        // Calls buyFromSystem with the offer id, token and quantity, and returns the items the
        // server created; callers take the first one's id.
        return callGameServerAs(token, "buyFromSystem/" + storeItem.getId() + "/" + token + "/" + quantity).getData().getItems();
    }
}
