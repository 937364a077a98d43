/*
 * Opens a popup menu for one contract candidate row when its action area is tapped. It keeps the
 * adapter, the row's holder and the item bound at that moment, and anchors the contract_add_popup
 * menu on the holder's popupButton. Menu choices go to a ContractMenuListener, which reads these
 * same fields back through this object.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;

class ContractClickListener implements View.OnClickListener {
    final ContractAdapter adapter;
    final ContractItemViewHolder holder;
    final Item item;

    ContractClickListener(ContractAdapter adapter, ContractItemViewHolder holder, Item item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //Creating an instance for PopupMenu
        PopupMenu popupMenu = new PopupMenu(adapter.activity, holder.popupButton);

        //Inflating the Popup using xml file
        popupMenu.getMenuInflater().inflate(R.menu.contract_add_popup, popupMenu.getMenu());

        //registering popup with OnMenuItemClickListener
        popupMenu.setOnMenuItemClickListener(new ContractMenuListener(this));

        popupMenu.show();
    }
}
