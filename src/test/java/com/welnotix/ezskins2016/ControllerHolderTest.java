/*
 * Checks that ControllerHolder.releaseAll() dismisses every kind of dialog the holder can open.
 * The test opens each dialog from a real MainActivity or ContractActivity built by Robolectric,
 * asserts that it is showing, and then asserts that none is showing after releaseAll(). Background
 * AsyncTask work is swallowed by a no-op executor, so only the dialogs themselves are exercised.
 * tearDown() destroys both activities and resets the AsyncTask shadow so that the next test starts
 * clean.
 */
package com.welnotix.ezskins2016;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.casedrops.ChromaCase;
import com.welnotix.ezskins2016.fragment.TradeFragment;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.util.BundleMapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControllerHolderTest {

    /**
     * Both controllers are assigned inside the test and torn down in tearDown().
     */
    private ActivityController<MainActivity> main;
    private ActivityController<ContractActivity> contract;

    @After
    public void tearDown() {
        // closed screens stop hearing the statuses of later tests
        main.pause().stop().destroy();
        contract.pause().stop().destroy();
        // Undoes overrideExecutor, so later tests run their AsyncTasks again.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void releaseAllClosesEveryDialogItOpened() {
        // requests are dropped: only the dialogs count here
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { });
        ControllerHolder holder = ControllerHolder.getInstance();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The cast in showTradeLinks below expects the fragment in fragmentContainer to be a
        // TradeFragment after this call.
        main.get().showFragment(4, false, null);
        // Runs queued main-thread work, such as a pending fragment transaction, before
        // findFragmentById looks the fragment up.
        shadowOf(Looper.getMainLooper()).idle();
        contract = Robolectric.buildActivity(ContractActivity.class,
                new Intent(EzSkins.getInstance(), ContractActivity.class)
                        .putExtra("contract_activity_bundle", BundleMapper.toBundle(null))).setup();
        // The two items get distinct ids, 1 and 2; setId returns the item itself, so the chained
        // calls work.
        Item weapon = new ChromaCase().getItems().get(1).setId(1L);
        Item chroma = new ChromaCase().getContainerItem().setId(2L);

        List<DialogHolder> dialogs = Arrays.asList(
                holder.showItemDetails(main.get(), weapon, false),
                holder.showSellItem(main.get(), weapon),
                holder.showBuyItem(main.get(), chroma),
                holder.showCaseDetails(main.get(), chroma, false),
                holder.showBonus(main.get()),
                holder.showTradeLinks((TradeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)),
                holder.showSignContract(contract.get(), contract.get().tradeUp));
        // The Dialog objects are copied out first, so they can still be checked after
        // releaseAll().
        Dialog[] windows = new Dialog[dialogs.size()];
        for (int i = 0; i < windows.length; i++) {
            windows[i] = dialogs.get(i).dialog;
            // The message is the holder's class name, so a failure names the dialog that did not
            // show.
            assertTrue(dialogs.get(i).getClass().getSimpleName(), windows[i].isShowing());
        }
        holder.releaseAll();
        for (Dialog window : windows) {
            assertFalse(window.isShowing());
        }
    }
}
