package com.welnotix.ezskins2016;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welnotix.ezskins2016.system.ContractCache;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The host's part for the launcher and the job tests: the game server stand-in, one Google account
 * on the device, the root URL setting pointing at the stand-in, and a main looper that runs until
 * the app's background tasks have answered.
 */
public final class Host {
    public static final String ACCOUNT = "player@example.com";
    private static GameServer server;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private Host() {
    }

    public static GameServer start() {
        // the app's singletons outlive a test in this JVM
        SessionManager.getInstance().clear();
        InventoryManager.getInstance().clearAll();
        // offer details and the found partner are kept by offer and user id, which a new server
        // gives out again
        ReflectionHelpers.setStaticField(ContractCache.class, "instance", null);
        server = GameServer.start(0, Collections.singletonMap("welcome", 10.0));
        System.setProperty("ezskins.rootUrl", server.getRootUrl());
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account(ACCOUNT, "com.google"));
        return server;
    }

    /**
     * Creates, starts and resumes an activity; stop() closes it again.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /**
     * Opens the main screen and signs the device's account in through the account chooser, as a
     * user does; returns once the sign-in and the sync that follows it have answered.
     */
    public static MainActivity signIn() {
        MainActivity main = launch(MainActivity.class, null);
        main.showLoginPrompt();
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));
        runUntil(() -> SessionManager.getInstance().isSignedIn() && InventoryManager.getInstance().isEnabled());
        return main;
    }

    public static void stop() {
        for (ActivityController<?> controller : launched) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        launched.clear();
        System.clearProperty("ezskins.rootUrl");
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper until done holds; the app's tasks work on their own threads.
     */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("the app did not get there in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
