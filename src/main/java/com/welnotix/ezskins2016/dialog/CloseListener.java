/*
 * Handles the continue button of ItemDetailsDialog by playing a click sound and dismissing the
 * dialog. When built with finish set to true, it also finishes the owning activity.
 */
package com.welnotix.ezskins2016.dialog;

import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.SoundPlayer;

class CloseListener implements View.OnClickListener {
    final ItemDetailsDialog parent;
    final boolean finishOnClose;

    CloseListener(ItemDetailsDialog dialog, boolean finish) {
        this.parent = dialog;
        this.finishOnClose = finish;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance().playSound(R.raw.button_click);

        parent.dialog.dismiss();

        if (finishOnClose) parent.owner.finish();
    }
}
