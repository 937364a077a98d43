/*
 * Binds the SEARCH group's items to search_main_row rows. Each bind sets text, colors and image,
 * and attaches fresh buy and remove listeners holding the item. It then sets button visibility
 * from the item's status code and from whether the signed-in user owns it. SearchRemoveCallback
 * writes status 103 back into the item, which the next bind reads.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.quality.QualityLabel;
import com.welnotix.ezskins2016.fragment.MarketplaceFragment;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SessionManager;

/**
 * Market search results (the SEARCH group), in the same rows as MySellsAdapter: the seller's own
 * listings get a remove button, other listings a buy button or the state a buy left them in.
 */
public class SearchAdapter extends SortedItemAdapter<SearchViewHolder> {

    final MarketplaceFragment fragment;

    /**
     * build only while the fragment is attached, as MySellsAdapter
     */
    public SearchAdapter(MarketplaceFragment fragment) {
        this.fragment = fragment;
        context = fragment.getActivity();
        // The SEARCH list is assigned as returned; reload reads it again.
        items = InventoryManager.getInstance().getItems(InventoryGroup.SEARCH);
    }

    /**
     * reads the SEARCH group again and redraws
     */
    public void reload() {
        items = InventoryManager.getInstance().getItems(InventoryGroup.SEARCH);
        notifyDataSetChanged();
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_main_row, parent, false);
        return new SearchViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        final Item item = items.get(position);
        int color = ContextCompat.getColor(context, SortedItemAdapter.getRarityColor(item));

        // Types below 200 get the full name and a quality label; other types hide the label and
        // show the shorter name.
        if (item.getItemType() < 200) {
            holder.nameText.setText(getFullDisplayName(context, item));
            holder.quality.setVisibility(View.VISIBLE);
            holder.quality.setText(context.getString(R.string.quality_brackets,
                    QualityLabel.getQualityName(context, item.getQuality())));
        } else {
            holder.quality.setVisibility(View.GONE);
            holder.nameText.setText(getDisplayName(context, item));
        }
        // One rarity color serves both the name and the quality label.
        holder.nameText.setTextColor(color);
        holder.quality.setTextColor(color);
        SortedItemAdapter.applyBackground(item, holder.wrapper, context);
        holder.nameSubText.setText(item.getSkinName().equals("null") ? "" : item.getSkinName());
        holder.price.setText(context.getString(R.string.currency, item.getPrice()));

        // Both listeners are set on every bind; the visibility below decides which button can be
        // pressed.
        holder.buyNowButton.setOnClickListener(new SearchBuyListener(this, holder, item));
        holder.removeButton.setOnClickListener(new SearchRemoveListener(this, holder, item));

        // the same states as in MySellsAdapter.bindView: 102 bought, 101 sold, 103 removed, 100 a
        // remove button for another's listing, anything else buy now
        int state = item.getStatusCode() == null ? 0 : item.getStatusCode();
        // own is false when nobody is signed in.
        boolean own = SessionManager.getInstance().getUser() != null
                && SessionManager.getInstance().getUser().getId().equals(item.getOwnerId());
        boolean removed = state == 103;
        boolean sold = !own && (state == 101 || state == 102);
        // E.g. another seller's listing at state 0 shows only buy now; at 102, buy now hides and
        // buyInfo reads bought.
        holder.buyNowButton.setVisibility(own || (state >= 100 && state <= 103) ? View.GONE : View.VISIBLE);
        holder.buyInfo.setVisibility(sold ? View.VISIBLE : View.GONE);
        if (sold) {
            holder.buyInfo.setText(context.getString(state == 102 ? R.string.item_bought : R.string.item_sold));
        }
        // An own listing at 103 keeps the button visible, but disabled, dimmed and labelled
        // removed.
        holder.removeButton.setVisibility(own || removed || state == 100 ? View.VISIBLE : View.GONE);
        holder.removeButton.setEnabled(!removed);
        holder.removeButton.setAlpha(removed ? 0.5f : 1f);
        holder.removeButton.setText(context.getString(removed ? R.string.item_removed : R.string.item_remove));

        ImageHelper.getInstance().displayItemImage(item, holder.image);
    }
}
