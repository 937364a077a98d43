/*
 * Shows one item's image, name and quality, with a rarity-based background gradient, in a dialog
 * owned by an activity. A modal dialog can't be cancelled by back or an outside touch, and its
 * continue button also finishes the activity through CloseListener; a non-modal one just closes.
 * Tapping the image toggles its background through PatternToggleListener, which reads and flips
 * patternShown.
 */
package com.welnotix.ezskins2016.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.base.quality.QualityLabel;
import com.welnotix.ezskins2016.system.ImageHelper;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ItemDetailsDialog extends DialogHolder {
    final BaseActivity owner;

    // Starts true, so the first tap on the image switches to case_background2.
    boolean patternShown = true;

    public ItemDetailsDialog(BaseActivity owner, Item item, boolean modal) {
        this.owner = owner;
        showDetails(item, modal);
    }

    private void showDetails(Item caseItem, boolean modal) {
        dialog = new Dialog(owner, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_item_details);
        if (modal) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }


         ImageView itemImage = dialog.findViewById(R.id.details_image);

         itemImage.setOnClickListener(new PatternToggleListener(this, itemImage));

        ImageHelper.getInstance().displayItemImage(caseItem, itemImage);

        TextView nameText = dialog.findViewById(R.id.item_name);
        ImageView statTrak = dialog.findViewById(R.id.stattrakIcon);


        // Bonus type 100 gives the name, the stattrak string and the skin name, and shows the
        // stattrak icon. Type 200 puts the souvenir string before the name with no skin name and
        // hides the icon. Any other case gives the name and skin name and leaves the icon as the
        // layout set it.
        String name;
        if (caseItem.getBonus()) {
            if (caseItem.getBonusType() == 100) {
                name = caseItem.getName() + " " + owner.getString(R.string.item_bonus_stattrak) + " | " + caseItem.getSkinName();
                statTrak.setVisibility(View.VISIBLE);
            } else if (caseItem.getBonusType() == 200) {
                statTrak.setVisibility(View.GONE);

                name = owner.getString(R.string.item_bonus_souvenir) + " | " + caseItem.getName();
            } else {
                name = caseItem.getName() + " | " + caseItem.getSkinName();
            }
        } else {
            name = caseItem.getName() + " | " + caseItem.getSkinName();
        }

        nameText.setText(name);

        // modal is passed as the finish flag, so closing a modal dialog also ends the activity.
        dialog.findViewById(R.id.buttonContinue).setOnClickListener(new CloseListener(this, modal));

        TextView quality = dialog.findViewById(R.id.details_quality);

        quality.setText(QualityLabel.getQualityName(owner, caseItem.getQuality()));

        ImageHelper.getInstance().setRarityDetailsGradient(owner, dialog.findViewById(R.id.layout_details),caseItem.getRarity());

        dialog.show();
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;



        }
    }
}
