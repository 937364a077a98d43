/*
 * Application subclass that publishes itself as a static singleton in onCreate, owns the app-wide
 * Prefs and sets up Universal Image Loader once. getInstance returns null until onCreate has run.
 */
package com.welnotix.ezskins2016;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.welnotix.ezskins2016.util.Prefs;

public class EzSkins extends Application {
    private static Toast toast;
    private static EzSkins instance;

    private Prefs prefs;

    public static EzSkins getInstance() {
        return instance;
    }

    private static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY minus 2 gives 5 − 2 = 3, so image work runs below normal priority. LIFO
        // loads the most recently requested images first.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(builder.build());
    }

    public void showToast(String text) {
        // Only one toast is kept, so a new message cancels the one on screen instead of queuing
        // behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getBaseContext(), text, Toast.LENGTH_LONG);
        toast.show();
    }

    public Prefs getPrefs() {
        return prefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        prefs = new Prefs(getApplicationContext());

        initImageLoader(getApplicationContext());
    }
}
