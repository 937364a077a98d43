/*
 * Boots the app as its launcher would and saves what the first screen draws. Host.start() runs
 * first, so the app already sees the server's root URL when the activity is created. The launch
 * intent comes from the package manager, so whichever activity the manifest marks as launcher is
 * the one started. NATIVE graphics mode makes the decor view draw real pixels into the bitmap,
 * which is written at full PNG quality to the buildDirectory property, or to "target" when that
 * property is unset.
 */
package com.welnotix.ezskins2016;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way its host does: the game server stand-in, then the application and the
 * manifest's launcher activity, and saves the screen as a PNG in the build directory.
 * Run: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Host.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class named in the launch intent is loaded by reflection and narrowed to Activity,
        // so no activity class is named here.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The condition is true at once, so this call only idles the main looper once to flush
        // posted work.
        Host.runUntil(() -> true);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a view that had not been laid out would
        // report a size of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("buildDirectory", "target"), "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + png);
        Host.stop();
    }
}
