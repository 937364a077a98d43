/*
 * Supplies the trade ViewPager with one page for each TradePage value, inflating that page's
 * layout by position. Besides returning the page, instantiateItem stores the new views in the
 * owning TradeFragment's fields, makes the fragment their click listener and fills in the initial
 * content. The fragment's handlers can therefore only reach a page after this has run for it. Page
 * 0 is restored from TradeCache, and pages 1 and 2 bind the fragment's offer adapters and layout
 * managers to their lists.
 */
package com.welnotix.ezskins2016.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.TradeCache;

class TradePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Package-visible access lets page setup write the fragment's view fields directly.
     */
    final TradeFragment fragment;

    public TradePagerAdapter(TradeFragment fragmentParam, Context contextParam) {
        fragment = fragmentParam;
        context = contextParam;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Only detaches the view. The fragment's fields keep pointing at it until the page is
        // instantiated again and they are overwritten.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        // The count follows the enum, while instantiateItem treats positions 0 and 1 specially and
        // every other position as the incoming-offers page.
        return TradePage.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TradePage page = TradePage.values()[position];
        return context.getString(page.getTitleRes());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final TradePage page = TradePage.values()[position];
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added by hand. The lookups below search the whole
        // container, which holds every page added so far, and they find the right views because
        // each page uses its own view ids.
        final ViewGroup layout = (ViewGroup) inflater.inflate(page.getLayoutRes(), container, false);
        container.addView(layout);
        if (position == 0) {
            fragment.searchPageLayout = (RelativeLayout) container.findViewById(R.id.marketMainPage1);
            fragment.makeOfferNoResults = (TextView) container.findViewById(R.id.noResults1);
            fragment.makeOfferNoResults.setText(Html.fromHtml(fragment.getString(R.string.trade_offer_make_info_no_items)));

            fragment.searchInput = (EditText) container.findViewById(R.id.searchInput);

            fragment.searchButton = (TextView) container.findViewById(R.id.searchButton);
            fragment.searchButton.setOnClickListener(fragment);

            fragment.historyButton = (TextView) container.findViewById(R.id.historyButton);
            fragment.historyButton.setOnClickListener(fragment);

            fragment.rankImage = (ImageView) container.findViewById(R.id.rankImg);
            fragment.avatarImage = (ImageView) container.findViewById(R.id.avatarImg);
            fragment.accountNickname = (TextView) container.findViewById(R.id.accountNickname);
            fragment.accountRank = (TextView) container.findViewById(R.id.accountRank);
            fragment.makeOfferButton = (TextView) container.findViewById(R.id.makeOfferButton);
            fragment.makeOfferButton.setOnClickListener(fragment);

            fragment.userLayout = (LinearLayout) container.findViewById(R.id.userLayout);

            // restore the cached user and search text
            fragment.selectedUser = TradeCache.getInstance().getFoundUser();
            fragment.searchInput.setText(TradeCache.getInstance().getLastTradeLink());
            fragment.updateSelectedUser(false);
        } else if (position == 1) {
            RecyclerView outgoingItemsView = (RecyclerView) container.findViewById(R.id.marketMyItemsView2);
            outgoingItemsView.setHasFixedSize(true);
            outgoingItemsView.setAdapter(fragment.outgoingAdapter);
            outgoingItemsView.setLayoutManager(fragment.outgoingLayoutManager);

            fragment.outgoingPageLayout = (RelativeLayout) container.findViewById(R.id.marketMainPage2);
            fragment.outgoingNoResults = (TextView) container.findViewById(R.id.noResults2);
            fragment.outgoingNoResults.setOnClickListener(fragment);

            // show info when there are no outgoing offers while the first page is current
            if (fragment.viewPager.getCurrentItem() == 0 && fragment.outgoingAdapter != null && fragment.outgoingAdapter.getItemCount() < 1) {
                // The initial wording is set only while page 0 is current and the list is empty.
                // Otherwise the text stays as the layout defines it until one of the fragment's
                // empty-state methods runs.
                fragment.outgoingNoResults.setText(Html.fromHtml(fragment.getString(R.string.trade_offer_out_info_no_items)));
                fragment.outgoingNoResults.setVisibility(View.VISIBLE);
            }
        } else {
            RecyclerView incomingItemsView = (RecyclerView) container.findViewById(R.id.marketMyItemsView3);
            incomingItemsView.setHasFixedSize(true);
            incomingItemsView.setAdapter(fragment.incomingAdapter);
            incomingItemsView.setLayoutManager(fragment.incomingLayoutManager);

            fragment.incomingPageLayout = (RelativeLayout) container.findViewById(R.id.marketMainPage3);
            fragment.incomingNoResults = (TextView) container.findViewById(R.id.noResults3);
            fragment.incomingNoResults.setOnClickListener(fragment);

            // show info when there are no incoming offers while the first page is current
            if (fragment.viewPager.getCurrentItem() == 0 && fragment.incomingAdapter != null && fragment.incomingAdapter.getItemCount() < 1) {
                // Same rule as the outgoing page, applied to received offers.
                fragment.incomingNoResults.setText(Html.fromHtml(fragment.getString(R.string.trade_offer_inc_info_no_items)));
                fragment.incomingNoResults.setVisibility(View.VISIBLE);
            }
        }

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so a check for identity is
        // enough.
        return view == o;
    }
}
