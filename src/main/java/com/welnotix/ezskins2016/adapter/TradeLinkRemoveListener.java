/*
 * Deletes a trade link from storage, then removes the same object from the adapter's list and
 * rebinds all rows.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.View;

import com.welnotix.ezskins2016.tradelink.TradeLink;
import com.welnotix.ezskins2016.tradelink.TradeLinkDatabase;

class TradeLinkRemoveListener implements View.OnClickListener {

	final TradeLinkAdapter adapter;
	final TradeLink item;
	
	TradeLinkRemoveListener(TradeLinkAdapter adapter, TradeLink item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// Storage is updated first; if deleteLink throws, the shown list keeps the link.
		TradeLinkDatabase.getInstance(adapter.fragment.getActivity()).deleteLink(item);
		// remove(Object) finds the entry through TradeLink's equals, and removes only the first
		// match.
		adapter.tradeLinks.remove(item);
		adapter.notifyDataSetChanged();
	}
	
}
