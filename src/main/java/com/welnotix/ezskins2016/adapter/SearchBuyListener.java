/*
 * One listener per bound search row, holding the adapter, holder and item.
 */
package com.welnotix.ezskins2016.adapter;

import android.view.View;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.SoundPlayer;

/**
 * Buy-now handler of a search row: buys the listing, and ItemBuyCallback follows the request
 * through this listener.
 */
class SearchBuyListener implements View.OnClickListener {

    final SearchAdapter adapter;
    final SearchViewHolder holder;
    final Item item;

    SearchBuyListener(SearchAdapter adapter, SearchViewHolder holder, Item item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance().playSound(R.raw.button_click);
        // The id comes from the item captured at bind time, so a rebound holder still buys the
        // item this listener was made for.
        ApiClient.getInstance().buyItem(new ItemBuyCallback(this), item.getId());
    }
}
