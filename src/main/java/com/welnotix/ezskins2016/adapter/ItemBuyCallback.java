/*
 * Tracks one buy request for a search row. onStatus disables and dims the buy button, and
 * onStatusData sets the item's status to 102. onStatusError re-enables the button and maps
 * response codes to item statuses.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.StatusListener;

class ItemBuyCallback implements StatusListener {

	final SearchBuyListener owner;
	
	ItemBuyCallback(SearchBuyListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStatus(String tag) {
		owner.holder.buyNowButton.setEnabled(false);
		owner.holder.buyNowButton.setAlpha(0.5f);
	}

	@Override
	public void onStatusData(String tag, ApiResponse response) {
		owner.item.setStatusCode(102);
		// Redraws the whole adapter so the new status is bound.
		owner.adapter.notifyDataSetChanged();
	}

	@Override
	public void onStatusError(String tag, ApiResponse response) {
		owner.holder.buyNowButton.setEnabled(true);
		owner.holder.buyNowButton.setAlpha(1f);
		// Code 2005 becomes status 100 and 3001 becomes 101. Any other code leaves the status
		// unchanged, but the adapter is still redrawn.
		if(response.getStatusCode() == 2005) {
			owner.item.setStatusCode(100);
		} else if(response.getStatusCode() == 3001) {
			owner.item.setStatusCode(101);
		}
		owner.adapter.notifyDataSetChanged();
	}
	
}
