/*
 * Runs after the signature dialog's layout is measured. It builds a drawing surface at the
 * layout's size, then turns on touch drawing for the dialog.
 */
package com.welnotix.ezskins2016.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.ViewTreeObserver;

class SignLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SignContractDialog owner;

    SignLayoutListener(SignContractDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = owner.layout.getViewTreeObserver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Removed at the first callback so later layout passes do not replace the bitmap and
            // wipe the drawing. The method was renamed in API 16, hence the two branches.
            obs.removeOnGlobalLayoutListener(this);
        } else {
            obs.removeGlobalOnLayoutListener(this);
        }

        // Init empty bitmap
        int width = owner.layout.getMeasuredWidth();
        int height = owner.layout.getMeasuredHeight();

        // Bitmap.createBitmap throws if the width or height is zero, so this relies on the layout
        // having been measured.
        owner.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        owner.canvas = new Canvas(owner.bitmap);
        owner.paint = new Paint();
        owner.paint.setStyle(Paint.Style.STROKE);
        owner.paint.setColor(Color.parseColor("#4a546c"));
        // Converts 2 dp to pixels; for example, density 3.0 gives a 6 px stroke.
        owner.paint.setStrokeWidth(2 * owner.activity.getResources().getDisplayMetrics().density);
        owner.paint.setAntiAlias(true);
        owner.signatureView.setImageBitmap(owner.bitmap);
        owner.signatureView.setOnTouchListener(owner);
    }
}
