/*
 * Turns an item's numeric type and names into a path under the app's assets and loads that image
 * into an ImageView through Universal Image Loader. It also paints a view's background with a
 * gradient chosen by rarity id. All work goes through one shared instance, whose fixed display
 * options make every load cache in memory and on disk and leave a failed load transparent. The
 * three gradient methods share one branch shape and all end in applyBackground, which picks the
 * background setter the running Android version supports; they differ only in the drawables some
 * ids get.
 */
package com.welnotix.ezskins2016.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;

import java.io.File;

public class ImageHelper {

    private static ImageHelper instance = null;
    /**
     * Built once and reused for every load: nothing is shown while loading or for an empty URI, a
     * transparent colour on failure, EXIF orientation is honoured, and bitmaps decode at four
     * bytes per pixel.
     */
    private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(null)
            .showImageForEmptyUri(null)
            .showImageOnFail(android.R.color.transparent)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ImageHelper() {
    }

    /**
     * Created lazily on the first call and returned to every later one.
     */
    public static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    // Builds the asset path of an item's image from its type; unknown types give an empty path
    public String getImagePath(Item item) {
        // Example: type 152 with name N and skin S gives weapons/rifles/N/S.png, File.separator
        // being '/' on Android.
        String path = "";
        // Every type at or below 150 takes this branch, including zero and negatives, so the later
        // branches only ever see larger types.
        if (item.getItemType() <= 150L) {
            path = "weapons" + File.separator
                    + "knifes" + File.separator
                    + item.getName() + File.separator
                    + item.getSkinName()
                    + ".png";
        } else if (item.getItemType() == 151L) {
            path = "weapons" + File.separator
                    + "pistols" + File.separator
                    + item.getName() + File.separator
                    + item.getSkinName()
                    + ".png";
        } else if (item.getItemType() == 153L) {
            path = "weapons" + File.separator
                    + "smgs" + File.separator
                    + item.getName() + File.separator
                    + item.getSkinName()
                    + ".png";
        } else if (item.getItemType() == 152L) {
            path = "weapons" + File.separator
                    + "rifles" + File.separator
                    + item.getName() + File.separator
                    + item.getSkinName()
                    + ".png";
        } else if (item.getItemType() == 154L) {
            path = "weapons" + File.separator
                    + "heavys" + File.separator
                    + item.getName() + File.separator
                    + item.getSkinName()
                    + ".png";
        } else if (item.getItemType() == 300L) {
            // Keys, cases, extra and others use only the item name, with no skin folder.
            path = "keys" + File.separator
                    + item.getName()
                    + ".png";
        } else if (item.getItemType() == 200L) {
            // Types 200 and 201 both resolve into the same cases folder.
            path = "cases" + File.separator
                    + item.getName()
                    + ".png";
        } else if (item.getItemType() == 201L) {
            path = "cases" + File.separator
                    + item.getName()
                    + ".png";
        } else if (item.getItemType() == 202L) {
            // Types 202 and 400 share one three-level layout: custom name, then skin name, then
            // the item name as the file name.
            path = "stickers" + File.separator
                    + item.getCustomName() + File.separator
                    + item.getSkinName() + File.separator
                    + item.getName()
                    + ".png";
        } else if (item.getItemType() == 500L) {
            path = "extra" + File.separator
                    + item.getName()
                    + ".png";
        } else if (item.getItemType() == 400L) {
            path = "stickers" + File.separator
                    + item.getCustomName() + File.separator
                    + item.getSkinName() + File.separator
                    + item.getName()
                    + ".png";
        } else if (item.getItemType() == 402L) {
            path = "others" + File.separator
                    + item.getName()
                    + ".png";
        }
        return path;
    }

    /**
     * List-style mapping: ids 1 to 7 each get their own drawable, with 7 getting rare_gradient,
     * while ids 100 to 103 and every other id get case_key_gradient. Example: rarityId 5 paints
     * classified_gradient, and 42 paints case_key_gradient.
     */
    public void setRarityGradient(Context context, View view, final long rarityId) {
        // getInstance returns this same shared object, so each branch acts as a direct
        // applyBackground call.
        if (rarityId == 1L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.common_gradient)
            );
        else if (rarityId == 2L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.uncommon_gradient)
            );
        else if (rarityId == 3L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.mil_spec_gradient)
            );
        else if (rarityId == 4L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.restricted_gradient)
            );
        else if (rarityId == 5L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.classified_gradient)
            );
        else if (rarityId == 6L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.covert_gradient)
            );
        else if (rarityId == 7L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.rare_gradient)
            );
        else if (rarityId == 100L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 101L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 102L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 103L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
    }

    /**
     * Suppresses the lint warning for setBackground, which the version check below guards.
     */
    @SuppressLint("NewApi")
    public void applyBackground(View view, Drawable drawable) {

        // setBackground exists only from API 16 (Jelly Bean); older devices get the deprecated
        // setBackgroundDrawable, which sets the same background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

            //noinspection deprecation
            view.setBackgroundDrawable(drawable);

        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * Loads asynchronously through the library's shared ImageLoader, which has to be initialised
     * before this call. The path from getImagePath is read from the APK's assets folder.
     */
    public void displayItemImage(final Item item, final ImageView imageView) {
        ImageLoader.getInstance().displayImage(
                "assets://" + getImagePath(item),
                imageView,
                displayOptions
        );
    }

    /**
     * Same load as displayItemImage, but for a caller-supplied path relative to the assets folder,
     * e.g. "cases/N.png".
     */
    public void displayAssetImage(final String path, final ImageView imageView) {
        ImageLoader.getInstance().displayImage(
                "assets://" + path,
                imageView,
                displayOptions
        );
    }

    /**
     * Same mapping as setRarityGradient except rarityId 7, which gets covert_gradient like 6
     * instead of rare_gradient.
     */
    public void setRarityGradientSimple(Context context, View view, final long rarityId) {
        if (rarityId == 1L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.common_gradient)
            );
        else if (rarityId == 2L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.uncommon_gradient)
            );
        else if (rarityId == 3L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.mil_spec_gradient)
            );
        else if (rarityId == 4L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.restricted_gradient)
            );
        else if (rarityId == 5L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.classified_gradient)
            );
        else if (rarityId == 6L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.covert_gradient)
            );
        else if (rarityId == 7L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.covert_gradient)
            );
        else if (rarityId == 100L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 101L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 102L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 103L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
    }

    /**
     * Detail-screen mapping: ids 1 to 7 use the _details drawables, with 7 sharing
     * covert_gradient_details with 6. Ids 100 to 103 and all other ids fall back to the plain
     * case_key_gradient.
     */
    public void setRarityDetailsGradient(Context context, View view, final long rarityId) {
        if (rarityId == 1L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.common_gradient_details)
            );
        else if (rarityId == 2L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.uncommon_gradient_details)
            );
        else if (rarityId == 3L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.mil_spec_gradient_details)
            );
        else if (rarityId == 4L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.restricted_gradient_details)
            );
        else if (rarityId == 5L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.classified_gradient_details)
            );
        else if (rarityId == 6L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.covert_gradient_details)
            );
        else if (rarityId == 7L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.covert_gradient_details)
            );
        else if (rarityId == 100L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 101L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 102L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else if (rarityId == 103L)
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
        else
            getInstance().applyBackground(
                    view,
                    ContextCompat.getDrawable(context, R.drawable.case_key_gradient)
            );
    }
}
