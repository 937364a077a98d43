/*
 * Lazily created singleton around one BillingProcessor. init swaps in a new processor, setReady
 * marks it usable, and isAvailable gates purchase, so a purchase made before readiness or after
 * release is silently dropped.
 */
package com.welnotix.ezskins2016.system;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

/**
 * Holds the app's one in-app billing processor. MainActivity creates it in onCreate (init), marks
 * it ready from onBillingInitialized and releases it in onDestroy. No licence key is set. Billing
 * counts as available only once ready and while the Play store's billing service exists on the
 * device; purchases are reported to the handler given to init.
 */
public class BillingManager {
    private static BillingManager instance;

    private BillingProcessor billingProcessor;
    private Context context;
    private boolean ready;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier processor with one bound to the given handler (MainActivity is both);
     * not ready until the handler's onBillingInitialized calls setReady(true).
     */
    public void init(Activity activity, BillingProcessor.IBillingHandler handler) {
        // Releasing first unbinds any previous processor and resets ready to false, so a second
        // init never leaves an old processor running or marked ready.
        release();
        // The application context is kept rather than the activity, so this long-lived singleton
        // does not hold the activity after it is destroyed.
        context = activity.getApplicationContext();
        billingProcessor = new BillingProcessor(activity, null, handler);
    }

    /**
     * Null before init and after release.
     */
    public BillingProcessor getBillingProcessor() {
        return billingProcessor;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isAvailable() {
        // ready is false after release, so the check stops there before the service lookup could
        // see the null context.
        return ready && billingProcessor != null && BillingProcessor.isIabServiceAvailable(context);
    }

    /**
     * Starts the store's purchase flow for the product; does nothing while billing is unavailable.
     * The result reaches the handler through MainActivity.onActivityResult.
     */
    public void purchase(Activity activity, String productId) {
        if (isAvailable()) {
            billingProcessor.purchase(activity, productId);
        }
    }

    public void release() {
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        // The fields are cleared even without a processor, so release can be called any number of
        // times.
        billingProcessor = null;
        context = null;
        ready = false;
    }
}
