/*
 * Builds and shows a purchase dialog for one store item, with quantity controls and a buy button
 * whose label shows the total price. The quantity field is shared state: QuantityAddListener and
 * QuantityRemoveListener change it through changeQuantity, and BuyClickListener checks it with
 * validateQuantity before sending it. When the item has a bonus, the name gets the
 * item_bonus_stattrak string appended for bonus type 100, or the item_bonus_souvenir string
 * prefixed for bonus type 200.
 */
package com.welnotix.ezskins2016.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.util.MathUtil;

@SuppressWarnings("unused")
public class BuyItemDialog extends DialogHolder {
    final Context context;

    /**
     * Starts at 1, and changeQuantity keeps it between 1 and 20.
     */
    int quantity = 1;

    public BuyItemDialog(Context context, Item item) {
        this.context = context;
        showItemDialog(item);
    }

    /**
     * Throws with a localized message for values below 1 or above 20. changeQuantity already
     * clamps to this range, so this check guards values set by other means.
     */
    void validateQuantity(Context context) throws Exception {
        if (quantity < 1) throw new Exception(context.getResources().getString(R.string.validate_quantity_zero));
        else if (quantity > 20)
            throw new Exception(context.getResources().getString(R.string.validate_quantity_more_than_20));
    }

    /**
     * Adds modifier and then clamps, so 20 plus 1 stays 20 and 1 minus 1 stays 1. It then rewrites
     * the title and the button label; for example, a price of 2.5 with quantity 3 puts
     * MathUtil.round(7.5, 2) into the button text. A null item leaves everything unchanged.
     */
    final void changeQuantity(Context context, Item item, int modifier, TextView quantityTitle, TextView buyButton) {

        if (item != null) {
            quantity = quantity + modifier;
            if (quantity > 20) quantity = 20;
            if (quantity < 1) quantity = 1;

            quantityTitle.setText(context.getString(R.string.case_simulator_buy_key_quantity, quantity));
            buyButton.setText(context.getString(R.string.dialog_buy_button, MathUtil.round(item.getPrice() * quantity, 2)));

        }
    }


    private void showItemDialog(Item item) {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_buy_system_item);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        ImageView itemImage = dialog.findViewById(R.id.item_image);

        ImageHelper.getInstance().displayItemImage(item, itemImage);

        TextView nameText = dialog.findViewById(R.id.item_name);
        TextView skinName = dialog.findViewById(R.id.item_skin);
        TextView customName = dialog.findViewById(R.id.item_custom_name);

        // The custom name is shown only when it is non-null, not the literal text "null", and not
        // empty.
        if (item.getCustomName() != null && !item.getCustomName().equals("null") && item.getCustomName().length() > 0) {
            customName.setText(item.getCustomName());
        }

        TextView quantityUp = dialog.findViewById(R.id.quantityAdd);
        TextView quantityDown = dialog.findViewById(R.id.quantityRemove);
        TextView quantityTitle = dialog.findViewById(R.id.quantityTitle);
        TextView buyButton = dialog.findViewById(R.id.buyItem);

        quantityUp.setOnClickListener(new QuantityAddListener(this, item, quantityTitle, buyButton));


        quantityDown.setOnClickListener(new QuantityRemoveListener(this, item, quantityTitle, buyButton));


        nameText.setText(item.getBonus() ? item.getBonusType() == 100 ? (item.getName() + " " + context.getString(R.string.item_bonus_stattrak))
                : ((item.getBonusType() == 200) ? (context.getString(R.string.item_bonus_souvenir) + " | " + item.getName()) : item.getName()) : item.getName());

        // The skin line keeps its layout default when the skin name is the text "null".
        if (!item.getSkinName().equals("null")) {
            skinName.setText(item.getSkinName());
        }

        buyButton.setOnClickListener(new BuyClickListener(this, buyButton, item));


        // A modifier of 0 only fills in the quantity title and the price label for the starting
        // quantity.
        changeQuantity(context, item, 0, quantityTitle, buyButton);
        dialog.show();
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;


        }
    }
}
