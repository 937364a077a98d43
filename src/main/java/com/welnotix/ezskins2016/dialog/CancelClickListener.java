/*
 * Cancel button of SignContractDialog: plays the click sound, then calls release, which dismisses
 * the dialog and recycles the signature bitmap.
 */
package com.welnotix.ezskins2016.dialog;

import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.SoundPlayer;

class CancelClickListener implements View.OnClickListener {

    final SignContractDialog owner;

    CancelClickListener(SignContractDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Play sound
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        owner.release();
    }
}
