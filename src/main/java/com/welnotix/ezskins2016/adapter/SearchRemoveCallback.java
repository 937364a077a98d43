/*
 * Follows a remove request started by SearchRemoveListener. onStatus marks the button pending,
 * onStatusData records the removal and drops the item from its groups, and onStatusError puts the
 * button back.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.StatusListener;

/**
 * Dims the remove button while the request is pending and restores it only on error.
 */
class SearchRemoveCallback implements StatusListener {

	final SearchRemoveListener owner;
	
	SearchRemoveCallback(SearchRemoveListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStatus(String tag) {
		owner.holder.removeButton.setEnabled(false);
		owner.holder.removeButton.setAlpha(0.5f);
	}

	@Override
	public void onStatusData(String tag, ApiResponse response) {
		// 103 is the code SearchAdapter binds as removed, so a later rebind shows a disabled
		// removed button.
		owner.item.setStatusCode(103);
		// On success the item leaves both the MY_SELLS and SEARCH groups before the fragment
		// refreshes, so neither list still shows it.
		InventoryManager.getInstance().removeById(InventoryGroup.MY_SELLS, owner.item.getId());
		InventoryManager.getInstance().removeById(InventoryGroup.SEARCH, owner.item.getId());
		// owner.owner is the SearchAdapter, through which the fragment is reached.
		owner.owner.fragment.refreshEmptyStates();
	}

	@Override
	public void onStatusError(String tag, ApiResponse response) {
		owner.holder.removeButton.setEnabled(true);
		owner.holder.removeButton.setAlpha(1f);
	}
	
}
