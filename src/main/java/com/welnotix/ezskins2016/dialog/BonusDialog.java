/*
 * Shows a cancelable bonus dialog with a bonus section, an error section and a result section,
 * which BonusCallback and BonusCountdown switch between through the package-visible fields. The
 * constructor builds and shows the dialog at once, so the view fields are set before any click can
 * arrive. Tapping the item image plays a click sound and sends a bonus request, and a new
 * BonusCallback handles the replies.
 */
package com.welnotix.ezskins2016.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.MathUtil;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class BonusDialog extends DialogHolder implements View.OnClickListener {
    final Context context;

    LinearLayout errorLayout;
    LinearLayout bonusLayout;
    LinearLayout resultLayout;
    TextView errorText;
    TextView resultText;
    TextView souvenirName;
    private ImageView itemImage;

    public BonusDialog(Context context) {
        this.context = context;
        showDialog();
    }


    // Enabling also restores full opacity, but disabling leaves alpha as it is. BonusCallback dims
    // the clicked view instead, which is this same image because only it has the click listener.
    final void setItemEnabled(boolean value) {

        itemImage.setEnabled(value);
        if (value) {
            itemImage.setAlpha(1.0f);
        }
    }


    private void showDialog() {
        dialog = new Dialog(context, R.style.InfoAlertDialog);
        dialog.setContentView(R.layout.dialog_bonus);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        bonusLayout = dialog.findViewById(R.id.bonus_layout);
        errorLayout = dialog.findViewById(R.id.bonus_error_layout);
        resultLayout = dialog.findViewById(R.id.bonus_result_layout);
        errorText = dialog.findViewById(R.id.bonus_error_layout_text);
        resultText = dialog.findViewById(R.id.bonus_result_layout_text);
        souvenirName = dialog.findViewById(R.id.bonus_souvenir_name);
        itemImage = dialog.findViewById(R.id.bonus_item_2);

        itemImage.setOnClickListener(this);
        dialog.show();
    }


    // The bounds 0 and 10 are handed to MathUtil.randomInt, and the result is sent as the third
    // argument of the bonus request.
    private int randomBonusValue() {
        return MathUtil.randomInt(0, 10);
    }

    // Clearing the field makes any later call do nothing.
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;

        }
    }

    @Override
    public void onClick(View view) {

        SoundPlayer.getInstance().playSound(R.raw.button_click);


        ApiClient.getInstance().getBonus(context, new BonusCallback(this, view), randomBonusValue());
    }
}
