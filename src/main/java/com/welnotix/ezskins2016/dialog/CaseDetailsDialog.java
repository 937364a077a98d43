/*
 * Shows the name, image and contents list of a case item in a cancelable dialog. CaseItemsAdapter
 * fills the list by looking up the case's contents and calls back into setRarityColor to tint each
 * row. When the case item is null or its contents list is empty, the name line shows the
 * error_update_app string instead of the case name.
 */
package com.welnotix.ezskins2016.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.system.ImageHelper;

@SuppressWarnings("unused")
public class CaseDetailsDialog extends DialogHolder {
    private final Context context;

    public CaseDetailsDialog(Context context, Item caseItem) {
        this.context = context;
        showDetails(caseItem);
    }
    

    /**
     * Rarities 1 to 6 each map to their own color resource. Every other value, including 0 and 7,
     * falls through to item_exceedingly_rare.
     */
    final void setRarityColor(Context context, TextView view, long rarity) {

        if (rarity == 1) {
            view.setTextColor(ContextCompat.getColor(context, R.color.item_common));
        } else if (rarity == 2) {
            view.setTextColor(ContextCompat.getColor(context, R.color.item_uncommon));
        } else if (rarity == 3) {
            view.setTextColor(ContextCompat.getColor(context, R.color.item_mil_spec));
        } else if (rarity == 4) {
            view.setTextColor(ContextCompat.getColor(context, R.color.item_restricted));
        } else if (rarity == 5) {
            view.setTextColor(ContextCompat.getColor(context, R.color.item_classified));
        } else if (rarity == 6) {
            view.setTextColor(ContextCompat.getColor(context, R.color.item_covert));
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.item_exceedingly_rare));
        }
    }

    private void showDetails(Item caseItem) {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_case_details);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        ImageView itemImage = dialog.findViewById(R.id.item_image);
        ListView itemsList = dialog.findViewById(R.id.itemsListView);
        TextView nameText = dialog.findViewById(R.id.item_name);

        // Without a case item, no image is loaded and the list gets no adapter.
        if (caseItem != null) {
            ImageHelper.getInstance().displayItemImage(caseItem, itemImage);

            CaseItemsAdapter adapter = new CaseItemsAdapter(this, context, caseItem);
            itemsList.setAdapter(adapter);
            nameText.setText(caseItem.getName());
            // A missing or empty template gives a count of 0, so the case name is replaced by the
            // update prompt.
            if (adapter.getCount() < 1) {
                nameText.setText(context.getString(R.string.error_update_app));
            }
        } else {
            nameText.setText(context.getString(R.string.error_update_app));
        }

        dialog.show();
    }


    /**
     * Setting dialog to null makes repeat calls do nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;

        }
    }


}
