/*
 * Keeps the row's adapter, holder and item; on each click it plays the button sound and starts the
 * removal with a new SearchRemoveCallback.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.SoundPlayer;

/**
 * Click handler that sends the request for this row's item id. SearchRemoveCallback reaches the
 * holder and item through it.
 */
class SearchRemoveListener implements View.OnClickListener {

	final SearchAdapter owner;
	final SearchViewHolder holder;
	final Item item;
	
	SearchRemoveListener(SearchAdapter owner, SearchViewHolder holder, Item item) {
		this.owner = owner;
		this.holder = holder;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		SoundPlayer.getInstance().playSound(R.raw.button_click);
		// The same removeSellItem request as MySellsRemoveListener; only the callback that handles
		// the result differs.
		ApiClient.getInstance().removeSellItem(new SearchRemoveCallback(this), item.getId());
	}

}
