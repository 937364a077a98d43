/*
 * Checks opening containers, trade-up contracts, name tags and sticker avatars as reached from the
 * inventory's item menu under Robolectric. A StatusListener registered in setUp copies the item
 * from any "open-case" status answer into drop, and tests clear drop before starting an open, then
 * wait for it to be set. Screens that the main activity starts are brought up by hand: launchOver
 * takes the intent main asked for and pauses main, and close must follow once that screen
 * finishes, tearing it down and resuming main. Purchases go through ApiClient and are awaited by
 * the inventory growing, and newest() takes the highest id as the latest item given.
 */
package com.welnotix.ezskins2016.jobs;

import static com.welnotix.ezskins2016.Host.choosePopupMenuEntry;
import static com.welnotix.ezskins2016.Host.findInventoryItem;
import static com.welnotix.ezskins2016.Host.hasInventoryItem;
import static com.welnotix.ezskins2016.Host.inventoryItems;
import static com.welnotix.ezskins2016.Host.itemRow;
import static com.welnotix.ezskins2016.Host.money;
import static com.welnotix.ezskins2016.Host.storeItem;
import static com.welnotix.ezskins2016.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.welnotix.ezskins2016.CaseSimulatorActivity;
import com.welnotix.ezskins2016.ContractActivity;
import com.welnotix.ezskins2016.Host;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.RenameItemActivity;
import com.welnotix.ezskins2016.adapter.ContractSlotAdapter;
import com.welnotix.ezskins2016.adapter.SortedItemAdapter;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ListenerRegistry;
import com.welnotix.ezskins2016.system.StatusListener;
import com.welnotix.ezskins2016.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Opening containers, trade-up contracts, name tags and sticker avatars, as a user reaches them
 * from the inventory's item menu, on the game server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningJobsTest {

    /**
     * The screen Host.signIn returns in setUp, taken afresh for every test.
     */
    private MainActivity main;
    /** The item the server's last open answer carried. */
    private Item drop;
    /**
     * Only onStatusData records anything; plain statuses and errors are ignored.
     */
    private final StatusListener drops = new StatusListener() {
        @Override
        public void onStatus(String status) {
        }

        @Override
        public void onStatusData(String status, ApiResponse response) {
            if (status.startsWith("open-case")) {
                // Each open answer overwrites drop, which is why callers set it to null before an
                // open and then wait for it.
                drop = response.getData().getItem();
            }
        }

        @Override
        public void onStatusError(String status, ApiResponse response) {
        }
    };

    @Before
    public void setUp() {
        Host.start();
        main = Host.signIn();
        // The registry is a singleton, so the listener is removed in tearDown before the server
        // stops; otherwise a later test would keep this one's listener.
        ListenerRegistry.getInstance().addStatusListener(drops);
    }

    @After
    public void tearDown() {
        ListenerRegistry.getInstance().removeStatusListener(drops);
        Host.stop();
    }

    /** Job 5: cases (keys bought on their screen), a collection and a sticker capsule are opened. */
    @Test
    public void containersOpenOntoTheWonItem() {
        // Two Chroma cases (type 200, case 304), one collection (201) and one sticker capsule
        // (202) are bought and kept for opening.
        Item chroma = buy(storeItem(200, 304L), 2);
        Item collection = buy(storeItem(201, null), 1);
        Item capsule = buy(storeItem(202, null), 1);
        // keys for other cases take most of the balance: 20 Chroma keys cost more than is left
        buy(storeItem(300, null), 20);
        // With 30 keys of another case bought, too little money is left for 20 Chroma keys, which
        // the key shop is tested against below.
        buy(storeItem(300, null), 10);
        double money = money();

        // no Chroma key: the key shop shows, 1 to 20 keys
        CaseSimulatorActivity simulator = openFromInventory(chroma);
        // Without a matching key the simulator shows the key shop, hides the open button, and the
        // buy button must actually be visible in the window.
        assertEquals("Chroma Case Key", text(simulator, R.id.key_name));
        assertEquals(View.VISIBLE, simulator.findViewById(R.id.buyKeyLayout).getVisibility());
        assertEquals(View.GONE, simulator.findViewById(R.id.openContainer).getVisibility());
        assertTrue(onScreen(simulator.findViewById(R.id.buyKey)));
        // 25 taps stop at the upper limit of 20 keys.
        click(simulator, R.id.quantityAdd, 25);
        assertEquals(simulator.getString(R.string.case_simulator_buy_key_quantity, 20), text(simulator, R.id.quantityTitle));
        click(simulator, R.id.buyKey, 1);
        // The buy button is disabled while the request runs; once enabled again, the error 2003
        // dialog is read and closed, and the balance is unchanged.
        Host.runUntil(() -> simulator.findViewById(R.id.buyKey).isEnabled());
        assertEquals(simulator.getString(R.string.error_message_2003), closeError());
        assertEquals(money, money(), 0.001);

        // 25 removes stop at 1, and one add makes 2 keys, priced at 4.78 in all.
        click(simulator, R.id.quantityRemove, 25);
        click(simulator, R.id.quantityAdd, 1);
        assertEquals(simulator.getString(R.string.case_simulator_buy_key, "4.78"), text(simulator, R.id.buyKey));
        click(simulator, R.id.buyKey, 1);
        Host.runUntil(() -> simulator.findViewById(R.id.openContainer).getVisibility() == View.VISIBLE);
        // Two keys bought: the balance falls by 4.78, and the count for key type 204 is 2.
        assertEquals(money - 4.78, money(), 0.001);
        assertEquals(2, InventoryManager.getInstance().countKeys(204L));
        // Back finishes the simulator, and close then tears it down and resumes main.
        simulator.onBackPressed();
        close(simulator);

        // "Open by key" on a Chroma key lists the two Chroma cases; one is opened from there
        Item key = null;
        // Keeps the last inventory item of type 300 with key type 204, one of the two Chroma keys.
        for (Item item : inventoryItems()) {
            if (item.getItemType() == 300 && item.getKeyType() == 204L) {
                key = item;
            }
        }
        // "Open by key" narrows the inventory list to the cases that key opens, here the two
        // Chroma cases.
        pick(inventoryList(), key, R.string.popup_open_by_key);
        List<Item> shown = items(inventoryList());
        assertEquals(2, shown.size());
        assertEquals("Chroma Case", shown.get(0).getName());
        assertEquals("Chroma Case", shown.get(1).getName());
        // One Chroma case is opened from the narrowed list, then the collection and the capsule;
        // the capsule must give an item of type 400.
        spin(openFromInventory(shown.get(1)), shown.get(1));

        spin(openFromInventory(collection), collection);
        assertEquals(400L, (long) spin(openFromInventory(capsule), capsule).getItemType());
    }

    /** Job 6: ten items of one grade, picked into the slots and signed, give one of the next. */
    @Test
    public void contractTradesTenItemsForOneOfTheNextGrade() {
        // The Inferno Collection: four drops in five are of its lowest grade
        buy(storeItem(201, 403L), 20);
        // 30 boxes of collection case 403 are bought and all opened, so enough drops of one grade
        // exist for a contract.
        buy(storeItem(201, 403L), 10);
        // Iterates over a copy, since every open changes the inventory; each open goes straight
        // through ApiClient and waits for its answer.
        for (Item box : new ArrayList<>(inventoryItems())) {
            drop = null;
            ApiClient.getInstance().openSouvenirCase(box.getId());
            Host.runUntil(() -> drop != null);
        }
        Item first = null;
        // Takes the first candidate with at least 9 matching items, which together with itself
        // makes the 10 a contract needs.
        for (Item candidate : InventoryManager.getInstance().getMatchingItems(null)) {
            if (first == null && InventoryManager.getInstance().getMatchingItems(candidate).size() >= 9) {
                first = candidate;
            }
        }

        pick(inventoryList(), first, R.string.popup_contract);
        // Picking Contract in the menu started the contract screen, which is launched over main
        // here.
        ContractActivity contract = launchOver(ContractActivity.class);
        RecyclerView list = contract.findViewById(R.id.contractItems1);
        // contractItems2 holds the slots and contractItems1 the matching items left to pick from.
        ContractSlotAdapter slots = (ContractSlotAdapter) ((RecyclerView) contract.findViewById(R.id.contractItems2)).getAdapter();
        // The item the contract was started from fills the first slot.
        assertEquals(first.getId(), slots.getSelectedItems().get(0).getId());
        // Nine times the top of the list is added; the check before each add ensures the list
        // offers only the chosen grade.
        for (int i = 0; i < 9; i++) {
            assertEquals(first.getRarity(), items(list).get(0).getRarity());
            pick(list, items(list).get(0), R.string.add);
        }
        List<Long> ids = new ArrayList<>();
        for (Item item : slots.getSelectedItems()) {
            ids.add(item.getId());
        }
        // The slots must hold 10 distinct items; their ids and the inventory size are kept for the
        // checks after signing.
        assertEquals(10, new HashSet<>(ids).size());
        int size = inventoryItems().size();

        // Sending opens the signature dialog, which the looper is idled to lay out before its
        // views are touched.
        click(contract, R.id.sendContract, 1);
        Dialog sign = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        sign.findViewById(R.id.signContractSubmit).performClick();
        // Submitting without a signature is refused with a toast.
        assertEquals(contract.getString(R.string.trade_contract_sign_error), ShadowToast.getTextOfLatestToast());
        View pad = sign.findViewById(R.id.imageView1);
        long now = SystemClock.uptimeMillis();
        // A down and a move on the pad draw a stroke, after which submitting goes through and the
        // dialog closes.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 30, 0));
        sign.findViewById(R.id.signContractSubmit).performClick();
        Host.runUntil(() -> !sign.isShowing());

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // The result is the newest item: one grade above the inputs, named in the result dialog,
        // and the inventory shrinks by 9 (10 taken, 1 given).
        Item made = newest();
        assertTrue(((TextView) result.findViewById(R.id.item_name)).getText().toString().contains(made.getName()));
        assertEquals(first.getRarity() + 1, (long) made.getRarity());
        assertEquals(size - 9, inventoryItems().size());
        for (Long id : ids) {
            assertFalse(hasInventoryItem(id));
        }
        result.findViewById(R.id.buttonContinue).performClick();
        close(contract);
    }

    /** Job 7: with no name tag its shop shows; a bought tag renames an item; the name is removed. */
    @Test
    public void nameTagRenamesAnItem() {
        Item box = buy(storeItem(201, null), 1);
        // Opening a collection box gives a weapon to rename.
        ApiClient.getInstance().openSouvenirCase(box.getId());
        Host.runUntil(() -> drop != null);
        long weapon = drop.getId();
        double money = money();

        RenameItemActivity rename = renameFromInventory(weapon);
        // With no name tag the rename screen shows the tag shop and hides the name input, and the
        // buy button must be visible.
        assertEquals(View.VISIBLE, rename.findViewById(R.id.buyKeyLayout).getVisibility());
        assertEquals(View.GONE, rename.findViewById(R.id.itemNameInput).getVisibility());
        assertTrue(onScreen(rename.findViewById(R.id.buyKey)));
        // One add makes 2 tags, priced at 5.98 in all; after the buy the name input appears and 2
        // tags are held.
        click(rename, R.id.quantityAdd, 1);
        assertEquals(rename.getString(R.string.rename_item_buy_key, "5.98"), text(rename, R.id.buyKey));
        click(rename, R.id.buyKey, 1);
        Host.runUntil(() -> rename.findViewById(R.id.itemNameInput).getVisibility() == View.VISIBLE);
        assertEquals(money - 5.98, money(), 0.001);
        assertEquals(2, InventoryManager.getInstance().countNameTags());

        ((EditText) rename.findViewById(R.id.itemNameInput)).setText(" Lucky One ");
        // On the rename screen the openContainer button is the one that applies the name.
        click(rename, R.id.openContainer, 1);
        Host.runUntil(rename::isFinishing);
        close(rename);
        // The stored name is the input trimmed of its spaces, and applying it uses one tag: 2
        // become 1.
        assertEquals("Lucky One", findInventoryItem(weapon).getCustomName());
        assertEquals(1, InventoryManager.getInstance().countNameTags());
        // The inventory row shows the name through the item_custom_name format.
        assertEquals(main.getString(R.string.item_custom_name, "Lucky One"),
                ((TextView) itemRow(inventoryList(), weapon).findViewById(R.id.case_name)).getText().toString());

        RenameItemActivity again = renameFromInventory(weapon);
        assertEquals(View.VISIBLE, again.findViewById(R.id.removeName).getVisibility());
        // With a custom name the remove button shows; removing the name leaves the tag count at 1.
        click(again, R.id.removeName, 1);
        Host.runUntil(again::isFinishing);
        close(again);
        assertEquals("null", findInventoryItem(weapon).getCustomName());
        assertEquals(1, InventoryManager.getInstance().countNameTags());

        // extras with no item in them: the screen opens with nothing to remove
        RenameItemActivity none = Host.launch(RenameItemActivity.class,
                new Intent(main, RenameItemActivity.class).putExtra("user_id", weapon));
        // Launched with only a user_id extra and no item, the screen hides the remove button.
        assertEquals(View.GONE, none.findViewById(R.id.removeName).getVisibility());
    }

    private RenameItemActivity renameFromInventory(long id) {
        // Chooses "Use name tag" in the item's menu, then launches the rename screen that main
        // asked for.
        pick(inventoryList(), findInventoryItem(id), R.string.popup_use_name_tag);
        return launchOver(RenameItemActivity.class);
    }

    /** Job 8: a sticker set as the avatar leaves the inventory; the drawer header shows its image. */
    @Test
    public void stickerBecomesTheAvatar() {
        // Opening a capsule through ApiClient gives a sticker, taken from the listener's drop.
        Item capsule = buy(storeItem(202, null), 1);
        ApiClient.getInstance().openStickerCase(capsule.getId());
        Host.runUntil(() -> drop != null);
        Item sticker = drop;

        // Setting the sticker as avatar removes it from the inventory, which the wait checks.
        pick(inventoryList(), sticker, R.string.popup_set_avatar);
        Host.runUntil(() -> !hasInventoryItem(sticker.getId()));

        // the header's avatar becomes the sticker's image, as the image loader has it
        String uri = "assets://" + ImageHelper.getInstance().getImagePath(sticker);
        // Position 0 of the drawer list is the header holding the avatar.
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        Host.runUntil(() -> {
            ImageView avatar = drawer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.userAvatar);
            // Passes only when the avatar's bitmap is one the image loader cached for the
            // sticker's asset uri, so the image came from that sticker.
            return avatar.getDrawable() instanceof BitmapDrawable && MemoryCacheUtils.findCachedBitmapsForImageUri(
                    uri, ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) avatar.getDrawable()).getBitmap());
        });
    }

    /**
     * Opens the simulator's container; once the wheel stops, the item at its centre and the
     * result dialog are the drop the server sent, which has replaced the container (and its key).
     */
    private Item spin(CaseSimulatorActivity simulator, Item container) {
        // Keys held before opening, compared after the open to see whether one was used.
        int keys = InventoryManager.getInstance().countKeys(container.getKeyType());
        drop = null;
        click(simulator, R.id.openContainer, 1);
        Host.runUntil(() -> drop != null);
        // The wheel spins on the clock, so the main looper is advanced 50 ms at a time for up to
        // 12 s until the result dialog shows.
        for (int time = 0; time < 12000 && !isShowing(ShadowDialog.getLatestDialog()); time += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(isShowing(dialog));
        WheelView wheel = simulator.findViewById(R.id.wheel);
        // the 34 drawn items, then the drop
        assertEquals(34, wheel.getCurrentItem());
        assertTrue(onScreen(wheel));
        // The cell under the wheel's horizontal centre must name the drop.
        View centre = childAt(wheel, wheel.getWidth() / 2);
        assertTrue(((TextView) centre.findViewById(R.id.weapon_name)).getText().toString().contains(drop.getName()));
        // a rare item's cell leaves out the skin
        assertEquals(drop.getRarity() == 7 ? "" : drop.getSkinName(), ((TextView) centre.findViewById(R.id.skin_name)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.item_name)).getText().toString().contains(drop.getName()));
        assertTrue(hasInventoryItem(drop.getId()));
        assertFalse(hasInventoryItem(container.getId()));
        // Only cases (item type 200) use up a key; collections and capsules leave the key count as
        // it was.
        assertEquals(container.getItemType() == 200 ? keys - 1 : keys,
                InventoryManager.getInstance().countKeys(container.getKeyType()));

        dialog.findViewById(R.id.buttonContinue).performClick();
        close(simulator);
        return drop;
    }

    /**
     * Returns the first child whose span holds x, left edge included and right edge excluded, or
     * null when x falls on no child.
     */
    private static View childAt(ViewGroup group, int x) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getLeft() <= x && x < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    /** Picks "Open" in the item's menu and starts the screen it asks for. */
    private CaseSimulatorActivity openFromInventory(Item item) {
        pick(inventoryList(), item, R.string.open);
        return launchOver(CaseSimulatorActivity.class);
    }

    private RecyclerView inventoryList() {
        return main.findViewById(R.id.inventoryView);
    }

    private static List<Item> items(RecyclerView list) {
        // Assumes the list's adapter is a SortedItemAdapter; any other adapter makes this cast
        // throw.
        return ((SortedItemAdapter<?>) list.getAdapter()).getItems();
    }

    /** Taps the item's row in the list and picks the entry with that title in its menu. */
    private static void pick(RecyclerView list, Item item, int title) {
        // Tapping the row's description opens its popup menu, whose entry is then chosen by its
        // localized title.
        itemRow(list, item.getId()).findViewById(R.id.case_desc).performClick();
        choosePopupMenuEntry(list.getContext().getString(title));
    }

    /** Buys from the store as its buy dialog does; returns one of the items bought. */
    private static Item buy(Item offer, int quantity) {
        // Buys through ApiClient with a null first argument and waits until the inventory has
        // grown by the quantity; the newest item stands for the purchase.
        int size = inventoryItems().size();
        ApiClient.getInstance().buyFromStore(null, offer.getId(), quantity);
        Host.runUntil(() -> inventoryItems().size() == size + quantity);
        return newest();
    }

    /** The item last given by the server: ids only grow. */
    private static Item newest() {
        // Takes the highest id, which is the latest item only because the server's ids keep
        // growing.
        return Collections.max(inventoryItems(), Comparator.comparing(Item::getId));
    }

    /** The message of the error dialog shown, which is then closed with its OK button. */
    private static String closeError() {
        // Reads the message of the latest dialog, which must be a showing AlertDialog, then closes
        // it with the positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(isShowing(dialog));
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return message;
    }

    private static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /** Laid out within the window, not cut away (as by a banner taking all the height). */
    private static boolean onScreen(View view) {
        // Idles first, so pending layout is done before the visible rect is measured;
        // getGlobalVisibleRect gives false when the view is clipped away entirely.
        shadowOf(Looper.getMainLooper()).idle();
        return view.getGlobalVisibleRect(new Rect());
    }

    /** The system's part when the main screen starts another: it pauses under the new one. */
    private <T extends Activity> T launchOver(Class<T> type) {
        // Uses the intent main last started for a result, and pauses main before launching the new
        // screen over it.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        return Host.launch(type, intent);
    }

    /** The system's part once that screen has finished: it goes, and the main screen resumes. */
    private void close(Activity screen) {
        // The screen must already be finishing; it is then paused, stopped and destroyed in that
        // order, main is resumed, and the looper is idled so main's resume work runs.
        assertTrue(screen.isFinishing());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnDestroy(screen);
        system.callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            // Each tap looks the view up again by id on the activity.
            activity.findViewById(id).performClick();
        }
    }
}
