/*
 * Switches the item image background in ItemDetailsDialog between the pattern and case_background2
 * drawables on each tap. The current choice is kept in the dialog's patternShown flag, so it
 * persists from one tap to the next.
 */
package com.welnotix.ezskins2016.dialog;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.ImageHelper;

class PatternToggleListener implements View.OnClickListener {
    final ItemDetailsDialog parent;
    final ImageView image;

    PatternToggleListener(ItemDetailsDialog dialog, ImageView image) {

        this.parent = dialog;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        // toggle pattern
        if (parent.patternShown) {
            parent.patternShown = false;
            ImageHelper.getInstance().applyBackground(image, ContextCompat.getDrawable(parent.owner, R.drawable.case_background2));
        } else {
            parent.patternShown = true;
            ImageHelper.getInstance().applyBackground(image, ContextCompat.getDrawable(parent.owner, R.drawable.pattern));
        }
    }
}
