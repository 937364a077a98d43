/*
 * When a case row is tapped, builds a store_popup menu anchored to that row's popup button and
 * hides the details entry for some item types. Menu choices go to CasePopupMenuListener, which
 * reads the item and the adapter back through this listener's fields.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;

class CasePopupClickListener implements View.OnClickListener {

	final CaseAdapter adapter;
	final CaseItemHolder holder;
	final Item item;
	
	CasePopupClickListener(CaseAdapter adapter, CaseItemHolder holder, Item item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.activity, holder.popupButton);
        popup.getMenuInflater().inflate(R.menu.store_popup, popup.getMenu());
		// For item types 500, 300 and 402 the details entry is hidden, so CasePopupMenuListener
		// never receives popup_details for them.
		if(item.getItemType() == 500 || item.getItemType() == 300 || item.getItemType() == 402) {
			popup.getMenu().findItem(R.id.popup_details).setVisible(false);
		}
        popup.setOnMenuItemClickListener(new CasePopupMenuListener(this));
        popup.show();
	}

}
