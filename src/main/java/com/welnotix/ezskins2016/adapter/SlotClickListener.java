package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.welnotix.ezskins2016.R;

/**
 * the item is looked up by position at click time, not bind time, so items2 must still hold an
 * entry there; a shorter list throws IndexOutOfBoundsException
 */
class SlotClickListener implements View.OnClickListener {

    final TradeOfferSlotAdapter adapter;
    final TradeOfferSlotViewHolder holder;
    final int position;

    SlotClickListener(TradeOfferSlotAdapter adapter, TradeOfferSlotViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.activity, holder.popupButton);
        popup.getMenuInflater().inflate(R.menu.contract_remove_popup, popup.getMenu());

        // same three hidden types as ItemPopupListener
        if (adapter.items2.get(position).getItemType() == 500 ||
                adapter.items2.get(position).getItemType() == 300||
                adapter.items2.get(position).getItemType() == 402) {
            popup.getMenu().findItem(R.id.popup_details).setVisible(false);
        }

        popup.setOnMenuItemClickListener(new SlotMenuListener(this));
        popup.show();
    }
}
