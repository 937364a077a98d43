/*
 * Runs the billing singleton through its life under Robolectric. It is initialised with a
 * recording handler, checked while no store billing service resolves, then checked again after a
 * resolvable billing service is registered on the shadow package manager, and finally released.
 * The handler's onBillingInitialized writes the ready flag on the same singleton. So both the test
 * and the billing library can change that shared state, and the test sets it directly just before
 * each availability check.
 */
package com.welnotix.ezskins2016.system;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /** Records what billing reports, and marks billing ready as MainActivity does. */
    static class RecordingHandler implements BillingProcessor.IBillingHandler {
        /**
         * Holds product ids in the order onProductPurchased reports them. It stays empty in this
         * test because no purchase can complete without a store.
         */
        final List<String> purchased = new ArrayList<>();

        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
            purchased.add(productId);
        }

        @Override
        public void onPurchaseHistoryRestored() {
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {
        }

        @Override
        public void onBillingInitialized() {
            // Writes the singleton's ready flag, so an initialised callback may change
            // availability between the test's own setReady calls.
            BillingManager.getInstance().setReady(true);
        }
    }

    @Test
    public void billingIsAvailableOnlyWithAStoreAndAPurchasePaysNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingHandler handler = new RecordingHandler();
        BillingManager billing = BillingManager.getInstance();
        billing.init(activity, handler);
        // Runs the tasks queued on the main looper, so any work init posted has finished before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // No Play store: unavailable even when ready, and a purchase reports nothing paid.
        billing.setReady(true);
        // Ready alone is not enough: with no billing service resolving, isAvailable stays false.
        assertFalse(billing.isAvailable());
        billing.purchase(activity, "no_ads");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.purchased.isEmpty());
        assertFalse(billing.getBillingProcessor().isPurchased("no_ads"));
        // No started activity for result means the purchase never launched any activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // With the store's billing service present, available once ready, not before.
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // Makes the explicit bind intent for the store's billing service resolve. With ready still
        // true, this alone turns isAvailable true.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
        assertTrue(billing.isAvailable());
        billing.setReady(false);
        assertFalse(billing.isAvailable());

        billing.release();
        // After release the singleton holds no processor, and that state carries over to anything
        // else using getInstance.
        assertNull(billing.getBillingProcessor());
    }
}
