/*
 * Copies the tapped trade link into the fragment's search text, then dismisses the dialog held by
 * the adapter.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.View;

import com.welnotix.ezskins2016.tradelink.TradeLink;

class TradeLinkSelectListener implements View.OnClickListener {

	final TradeLinkAdapter adapter;
	final TradeLink item;
	
	TradeLinkSelectListener(TradeLinkAdapter adapter, TradeLink item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View view) {
		adapter.fragment.setSearchText(item.getTradeLink());
		adapter.callback.dismiss();
	}

}
