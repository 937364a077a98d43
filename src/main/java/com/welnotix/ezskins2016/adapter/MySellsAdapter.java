/*
 * Shows the MY_SELLS inventory group as market rows, one per Item. The list is fetched from
 * InventoryManager at construction, and reload() fetches it again and redraws. Each bind fills in
 * the names, colours, price and image. It then shows exactly one of the remove button, the buy-now
 * label or the bought/sold info, chosen by whether the signed-in user owns the item and by the
 * item's status code.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.fragment.MarketplaceFragment;
import com.welnotix.ezskins2016.base.quality.QualityLabel;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.SessionManager;

public class MySellsAdapter extends SortedItemAdapter<MySellsViewHolder> {

    /**
     * Kept so that RemoveCallback can call refreshEmptyStates after a removal succeeds.
     */
    final MarketplaceFragment fragment;

    public MySellsAdapter(MarketplaceFragment fragment) {
        super();
        this.fragment = fragment;
        // getActivity() returns null while the fragment is detached, so build the adapter only
        // after the fragment is attached.
        context = fragment.getActivity();

        items = InventoryManager.getInstance().getItems(InventoryGroup.MY_SELLS);
    }

    /**
     * reads the MY_SELLS group again and redraws
     */
    public void reload() {
        items = InventoryManager.getInstance().getItems(InventoryGroup.MY_SELLS);
        notifyDataSetChanged();
    }

    @Override
    public MySellsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MySellsViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(final MySellsViewHolder holder, int position) {
        final Item item = items.get(position);

        // Types below 200 get the full name and a quality line, so a type 120 item with a custom
        // name shows both names. Other types hide the quality line and use the short display name.
        if (item.getItemType() < 200) {
            holder.nameView.setText(getFullDisplayName(context, item));
            holder.qualityView.setVisibility(View.VISIBLE);
            holder.qualityView.setText(context.getResources().getString(R.string.quality_brackets,
                    QualityLabel.getQualityName(context, item.getQuality())));
        } else {
            holder.qualityView.setVisibility(View.GONE);
            holder.nameView.setText(getDisplayName(context, item));
        }

        // The name and quality texts share one rarity colour, and applyBackground picks the
        // matching border using the same type and bonus tests.
        holder.nameView.setTextColor(ContextCompat.getColor(context, SortedItemAdapter.getRarityColor(item)));
        holder.qualityView.setTextColor(ContextCompat.getColor(context,
                SortedItemAdapter.getRarityColor(item)));
        SortedItemAdapter.applyBackground(item, holder.caseWrapper, context);

        // The skin name can be the literal text "null", which shows as an empty subtitle.
        if (!item.getSkinName().equals("null")) {
            holder.subtitleView.setText(item.getSkinName());
        } else {
            holder.subtitleView.setText("");
        }

        holder.priceView.setText(context.getString(R.string.currency, item.getPrice()));

        // A new listener is set on each bind, because a recycled holder would otherwise still
        // point at the previous row's item.
        holder.removeView.setOnClickListener(new MySellsRemoveListener(this, holder, item));

        // All three action views are hidden first because holders are recycled, and each branch
        // below then shows exactly one of them.
        holder.buyNowView.setVisibility(View.GONE);
        holder.buyInfoView.setVisibility(View.GONE);
        holder.removeView.setVisibility(View.GONE);

        // An owner row shows only the remove button, disabled and faded with the item_removed text
        // at status 103 and active otherwise. A null user takes the non-owner path.
        if (SessionManager.getInstance().getUser() != null &&
                SessionManager.getInstance().getUser().getId().equals(item.getOwnerId())) {
            holder.removeView.setVisibility(View.VISIBLE);
            if (item.getStatusCode() != null && item.getStatusCode() == 103) {
                holder.removeView.setEnabled(false);
                holder.removeView.setAlpha(0.5f);
                holder.removeView.setText(context.getString(R.string.item_removed));
            } else {
                holder.removeView.setEnabled(true);
                holder.removeView.setAlpha(1f);
                holder.removeView.setText(context.getString(R.string.item_remove));
            }
        } else {
            // For other users, 102 and 101 show the bought or sold info text, 100 shows an active
            // remove button and 103 a disabled one. Any other status, or a null one, shows
            // buy-now.
            if (item.getStatusCode() != null) {
                if (item.getStatusCode() == 102) {
                    holder.buyInfoView.setVisibility(View.VISIBLE);
                    holder.buyInfoView.setText(context.getString(R.string.item_bought));
                } else if (item.getStatusCode() == 101) {
                    holder.buyInfoView.setVisibility(View.VISIBLE);
                    holder.buyInfoView.setText(context.getString(R.string.item_sold));
                } else if (item.getStatusCode() == 100) {
                    holder.removeView.setVisibility(View.VISIBLE);
                    holder.removeView.setEnabled(true);
                    holder.removeView.setAlpha(1f);
                    holder.removeView.setText(context.getString(R.string.item_remove));
                } else if (item.getStatusCode() == 103) {
                    holder.removeView.setVisibility(View.VISIBLE);
                    holder.removeView.setEnabled(false);
                    holder.removeView.setAlpha(0.5f);
                    holder.removeView.setText(context.getString(R.string.item_removed));
                } else {
                    holder.buyNowView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.buyNowView.setVisibility(View.VISIBLE);
            }
        }

        ImageHelper.getInstance().displayItemImage(item, holder.caseImage);

    }

    /**
     * Inflates the row without attaching it, because RecyclerView attaches rows itself.
     */
    public MySellsViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.search_main_row, parent, false);
        return new MySellsViewHolder(this, view, viewType);
    }
}
