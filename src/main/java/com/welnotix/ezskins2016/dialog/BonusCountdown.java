/*
 * Counts down the wait until the next bonus for BonusCallback. On each tick it writes the
 * remaining time into the dialog's error text, and when time runs out it restores the bonus layout
 * with the item re-enabled.
 */
package com.welnotix.ezskins2016.dialog;

import android.os.CountDownTimer;
import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.util.MathUtil;

@SuppressWarnings("ALL")
class BonusCountdown extends CountDownTimer {
    final BonusCallback parent;

    BonusCountdown(BonusCallback owner, long left, long interval) {
        super(left, interval);
        this.parent = owner;
    }

    @Override
    public void onFinish() {

        parent.owner.setItemEnabled(true);

        parent.owner.bonusLayout.setVisibility(View.VISIBLE);
        parent.owner.errorLayout.setVisibility(View.GONE);
        parent.owner.resultLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long left) {
        // The left argument is the remaining milliseconds that CountDownTimer passes in, formatted
        // by MathUtil.formatDuration.
        parent.owner.errorText.setText(String.format(parent.owner.context.getString(R.string.dialog_bonus_remaining), MathUtil.formatDuration(left)));
    }
}
