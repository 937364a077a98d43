/*
 * Builds and shows the popup menu for one inventory row when its description area is tapped. The
 * listener keeps the adapter, holder and item it was given at bind time. The menu is anchored at
 * the row's popup button, and entries are made visible according to the item's type, rarity and
 * bonus. A PopupMenuListener that holds this object then handles the chosen entry.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;

class ItemClickListener implements View.OnClickListener {

    final InventoryAdapter adapter;
    final ItemViewHolder holder;
    final Item item;

    ItemClickListener(InventoryAdapter adapter, ItemViewHolder holder, Item item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final PopupMenu popup = new PopupMenu(adapter.activity, holder.popupButton);
        popup.getMenuInflater().inflate(R.menu.inv_popup, popup.getMenu());

        // Example: an item of type 160 with rarity 4 and no bonus gets the contract entry. The
        // same item with rarity 6 falls to the else branch, matches none of its types, and ends up
        // with only the name tag entry added below.
        if (item.getItemType() < 200 && item.getRarity() < 6 && (item.getBonusType() != 200 || !item.getBonus())) {
            popup.getMenu().findItem(R.id.popup_inv_contract).setVisible(true);
        } else {
            // Keys
            if (item.getItemType() == 300) {
                popup.getMenu().findItem(R.id.popup_details).setVisible(false);
                popup.getMenu().findItem(R.id.popup_inv_open_by_key).setVisible(true);
            } else {
                // Other item types
                if (item.getItemType() == 200) {
                    popup.getMenu().findItem(R.id.popup_inv_open).setVisible(true);
                } else if (item.getItemType() == 201) {
                    popup.getMenu().findItem(R.id.popup_inv_open).setVisible(true);
                } else if (item.getItemType() == 202) {
                    popup.getMenu().findItem(R.id.popup_inv_open).setVisible(true);
                } else if (item.getItemType() == 401) {
                    // Type 401 keeps the default menu
                } else if (item.getItemType() == 402) {
                    popup.getMenu().findItem(R.id.popup_details).setVisible(false);
                } else if (item.getItemType() == 400) {
                    popup.getMenu().findItem(R.id.popup_inv_set_avatar).setVisible(true);
                }
            }
        }

        // Any type below 200 gets the name tag entry, whichever branch ran above.
        if (item.getItemType() < 200) {
            popup.getMenu().findItem(R.id.popup_inv_use_name_tag).setVisible(true);
        }

        popup.setOnMenuItemClickListener(new PopupMenuListener(this));
        popup.show();
    }
}
