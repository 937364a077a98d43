/*
 * One listener per bound sell row; it holds the row's adapter, holder and item for the request it
 * starts.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.SoundPlayer;

/**
 * remove-button handler; plays the click sound, then sends the removal for this item's id, and
 * RemoveCallback reports back through this listener
 */
class MySellsRemoveListener implements View.OnClickListener {

    final Item item;
    final MySellsAdapter adapter;
    final MySellsViewHolder holder;

    MySellsRemoveListener(MySellsAdapter adapter, MySellsViewHolder holder, Item item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        // The id comes from the item stored at bind time, so a later rebind of the holder does not
        // change which listing is removed.
        ApiClient.getInstance().removeSellItem(new RemoveCallback(this), item.getId());
    }
}
