/*
 * Each click builds a new popup anchored on the slot's popup button and fills it from
 * contract_remove_popup. The choice goes to a ContractSlotMenuListener, which reads this
 * listener's adapter and position.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.welnotix.ezskins2016.R;

/**
 * Opens the remove/details popup for one slot. It holds the slot position, not the item.
 */
class ContractSlotClickListener implements View.OnClickListener {
    final ContractSlotAdapter adapter;
    final ContractSlotViewHolder holder;
    final int position;

    ContractSlotClickListener(ContractSlotAdapter adapter, ContractSlotViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //Creating an instance for PopupMenu
        PopupMenu popupMenu = new PopupMenu(adapter.activity, holder.popupButton);

        //Inflating the Popup using xml file
        popupMenu.getMenuInflater().inflate(R.menu.contract_remove_popup, popupMenu.getMenu());

        //registering popup with OnMenuItemClickListener
        popupMenu.setOnMenuItemClickListener(new ContractSlotMenuListener(this));

        // Shown last, after the handler is registered, so every choice reaches
        // ContractSlotMenuListener.
        popupMenu.show();
    }
}
