/*
 * Handles a choice from a case row's popup. Buy starts a billing purchase named by the item's
 * custom name for type 500, and opens the buy screen for other types. Details opens the case
 * details view. The method returns true only for these two menu ids.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.BillingManager;
import com.welnotix.ezskins2016.system.ControllerHolder;
import com.welnotix.ezskins2016.system.SoundPlayer;

class CasePopupMenuListener implements PopupMenu.OnMenuItemClickListener {

	final CasePopupClickListener owner;
	
	CasePopupMenuListener(CasePopupClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
        // The sound plays before the switch, so it also plays for menu ids that are not handled.
        SoundPlayer.getInstance().playSound(R.raw.contract_add);
        boolean ok = false;
        switch (item.getItemId()) {
            case R.id.popup_shop_buy:
            	if(owner.item.getItemType() == 500) {
            		if(BillingManager.getInstance().isAvailable()) {
            			// The cast requires the adapter's activity to be a MainActivity. When
            			// billing is unavailable, nothing is shown, but the click still counts as
            			// handled.
            			BillingManager.getInstance().purchase((MainActivity) owner.adapter.activity, owner.item.getCustomName());
            		}
            	} else {
            		ControllerHolder.getInstance().showBuyItem(owner.adapter.activity, owner.item);
            	}
    			ok = true;
                break;
            case R.id.popup_details:
    			ControllerHolder.getInstance().showCaseDetails(owner.adapter.activity, owner.item, false);
    			ok = true;
            	break;
            // Unhandled ids return false, so the menu treats the click as not consumed.
            default:
            	break;
        }
        return ok;
	}

}
