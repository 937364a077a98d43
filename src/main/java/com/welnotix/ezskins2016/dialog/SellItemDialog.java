/*
 * Builds and shows a sell dialog for one item, with its image, name, skin and quality, an input
 * for the asking price, and a line for the median price. A price history request starts while the
 * dialog is built, and MinPriceCallback writes into the min price line as replies arrive. The sell
 * button is wired to SellClickListener together with the input, the button and the item.
 */
package com.welnotix.ezskins2016.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.base.quality.QualityLabel;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.view.CurrencyEditText;

@SuppressWarnings("unused")
public class SellItemDialog extends DialogHolder {
    final Context context;

    public SellItemDialog(Context context, Item item) {
        this.context = context;
        showSellDialog(item);
    }

    /**
     * Any price below 0.01, including 0 and negative values, throws with the validate_input_empty
     * message. A price of 0.01 or more passes.
     */
    final void validatePrice(Context context, double price) throws Exception {
        if (price < 0.01) {
            throw new Exception(context.getResources().getString(R.string.validate_input_empty));
        }
    }



    private void showSellDialog(Item item) {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_sell_item);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

      ImageView itemImage = dialog.findViewById(R.id.item_image);

        ImageHelper.getInstance().displayItemImage(item, itemImage);

        TextView nameText = dialog.findViewById(R.id.item_name);
        TextView skinName = dialog.findViewById(R.id.item_skin);
        TextView qualityText = dialog.findViewById(R.id.item_quality);
        TextView minPrice = dialog.findViewById(R.id.item_min_price);


        ApiClient.getInstance().fetchPriceHistory(new MinPriceCallback(this, minPrice), item);

        TextView sellButton = dialog.findViewById(R.id.sellButton);
        CurrencyEditText sellInput = dialog.findViewById(R.id.sellInput);

        // The skin line keeps its layout default when the skin name is the text "null".
        if (!item.getSkinName().equals("null")) {
            skinName.setText(item.getSkinName());
        }

        qualityText.setText(QualityLabel.getQualityName(context, item.getQuality()));

        // Unlike ItemDetailsDialog, this name never includes the skin name. Type 100 appends the
        // stattrak string, type 200 prefixes the souvenir string, and anything else gives the bare
        // name.
        nameText.setText(item.getBonus() ? item.getBonusType() == 100 ? (item.getName() + " " + context.getString(R.string.item_bonus_stattrak))
                : ((item.getBonusType() == 200) ? (context.getString(R.string.item_bonus_souvenir) + " | " + item.getName()) : item.getName()) : item.getName());


        sellButton.setOnClickListener(new SellClickListener(this, sellInput, sellButton, item));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;


        }
    }
}
