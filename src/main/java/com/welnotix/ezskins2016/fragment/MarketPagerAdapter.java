/*
 * Builds the two marketplace pager pages from MarketPage and wires each page's widgets into the
 * owning MarketplaceFragment's package-private fields. instantiateItem inflates the page layout
 * and adds it to the pager. Position 0 then gets the search list, input, button and empty hint,
 * and any other position gets the my-items list and its hint. The lists use the adapters and
 * layout managers held by the fragment when each page is created. Each page's view serves as its
 * own key object, as isViewFromObject shows.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

class MarketPagerAdapter extends PagerAdapter {

    final MarketplaceFragment fragment;
    private final Context context;

    public MarketPagerAdapter(MarketplaceFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The object is the layout returned by instantiateItem, so removing it detaches the whole
        // page.
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return MarketPage.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pager positions map directly onto MarketPage.values(), 0 to FIRST and 1 to SECOND.
        MarketPage market = MarketPage.values()[position];
        return context.getString(market.getTitleRes());
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        MarketPage pages = MarketPage.values()[position];
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(pages.getLayoutRes(), collection, false);
        // The layout is added before the lookups below because they search the whole collection
        // rather than the new layout alone.
        collection.addView(layout);

        if (position == 0) {

            RecyclerView searchInventoryView = (RecyclerView) collection.findViewById(R.id.marketSearchView);
            searchInventoryView.setHasFixedSize(true);

            searchInventoryView.setAdapter(fragment.marketSearchAdapter);
            searchInventoryView.setLayoutManager(fragment.searchLayoutManager);

            fragment.searchPage = (RelativeLayout) collection.findViewById(R.id.marketMainPage1);
            fragment.searchNoResults = (TextView) collection.findViewById(R.id.noResults1);
            fragment.searchNoResults.setText(Html.fromHtml(fragment.getString(R.string.marketplace_info_search)));

            fragment.searchInput = (EditText) collection.findViewById(R.id.searchInput);
            fragment.searchButton = (TextView) collection.findViewById(R.id.searchButton);
            // The fragment is the click handler and tells this button apart by reference in its
            // onClick.
            fragment.searchButton.setOnClickListener(fragment);

            // Only when the search page is the current page and the search adapter holds no items,
            // the prompt is shown right away.
            if (fragment.pager.getCurrentItem() == 0) {
                if (fragment.marketSearchAdapter != null) {
                    if (fragment.marketSearchAdapter.getItemCount() < 1) {
                        fragment.searchNoResults.setText(Html.fromHtml(fragment.getString(R.string.marketplace_info_search)));
                        fragment.searchNoResults.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            // Every position other than 0 is treated as the my-items page; with two MarketPage
            // values that is position 1.
            RecyclerView searchInventoryView = (RecyclerView) collection.findViewById(R.id.marketMyItemsView);
            searchInventoryView.setHasFixedSize(true);

            searchInventoryView.setAdapter(fragment.myItemsAdapter);
            searchInventoryView.setLayoutManager(fragment.myItemsLayoutManager);

            fragment.myItemsPage = (RelativeLayout) collection.findViewById(R.id.marketMainPage2);
            fragment.myItemsNoResults = (TextView) collection.findViewById(R.id.noResults2);
            // A tap on the empty hint makes the fragment fetch the user's sell listings.
            fragment.myItemsNoResults.setOnClickListener(fragment);
        }

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, matching what instantiateItem returns.
        return view == object;
    }
}
