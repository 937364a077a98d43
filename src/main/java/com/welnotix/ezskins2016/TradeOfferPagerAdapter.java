/*
 * Supplies the three trade offer pages to the ViewPager, one per TradeOfferPage constant in order,
 * and binds each inflated layout to state owned by TradeOfferActivity. Page 0 shows the partner's
 * inventory. Page 1 shows the wanted and given offer lists with the message box and make-offer
 * button. Any other position shows the user's own inventory. The adapters come from the activity,
 * and the views found here are written back into the activity's fields for its add, remove and
 * submit methods to use.
 */
package com.welnotix.ezskins2016;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

/**
 * Pager adapter for the trade offer activity. Provides the layout for each page.
 */
class TradeOfferPagerAdapter extends PagerAdapter {
    final TradeOfferActivity activity;
    private final Context context;

    public TradeOfferPagerAdapter(TradeOfferActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FileLogger.debug(TradeOfferActivity.TAG, "instantiateItem: " + position);
        // Position indexes TradeOfferPage.values(), so it must be below getCount(), and the enum
        // order fixes the page order.
        TradeOfferPage page = TradeOfferPage.values()[position];
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(page.getLayoutRes(), container, false);
        container.addView(layout);

        if (position == 0) {
            // Views are looked up through the container, which searches every page currently
            // attached to it.
            activity.partnerInventoryLayout = (RelativeLayout) container.findViewById(R.id.newTradeOfferLayout1);
            RecyclerView recyclerView = (RecyclerView) container.findViewById(R.id.newTradeRecycler1);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(activity.partnerInventoryAdapter);
            // Each build of this page creates a new grid manager and passes column width 120 to
            // AutoFitGridLayoutManager.
            AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(activity, 1);
            layoutManager.setColumnWidth(120, activity);
            recyclerView.setLayoutManager(layoutManager);

            TextView inventoryTitle = (TextView) container.findViewById(R.id.usersInvTitle);
            // The title is the string resource formatted with the partner's name.
            inventoryTitle.setText(activity.getResources().getString(R.string.trade_offers_users_inv_title, activity.userName));

        } else if (position == 1) {
            activity.offerLayout = (RelativeLayout) container.findViewById(R.id.newTradeOfferLayout2);
            RecyclerView wantedRecycler = (RecyclerView) container.findViewById(R.id.newTradeRecycler2);
            wantedRecycler.setHasFixedSize(true);
            wantedRecycler.setAdapter(activity.wantedAdapter);
            wantedRecycler.setLayoutManager(activity.wantedLayoutManager);

            RecyclerView givenRecycler = (RecyclerView) container.findViewById(R.id.newTradeRecycler3);
            givenRecycler.setHasFixedSize(true);
            givenRecycler.setAdapter(activity.givenAdapter);
            givenRecycler.setLayoutManager(activity.givenLayoutManager);

            activity.makeOfferButton = (TextView) container.findViewById(R.id.makeOfferButton);
            activity.makeOfferButton.setOnClickListener(activity);

            // The button state is recomputed from both offer lists so a freshly built page matches
            // the current offer. It is enabled when either list holds at least one item.
            if (activity.wantedAdapter.getSelectedItems().size() < 1 && activity.givenAdapter.getSelectedItems().size() < 1) {
                activity.makeOfferButton.setEnabled(false);
                activity.makeOfferButton.setAlpha(0.5f);
            } else {
                activity.makeOfferButton.setEnabled(true);
                activity.makeOfferButton.setAlpha(1.0f);
            }

            // makeOffer reads messageInput, so an offer can be submitted only after this page has
            // been built.
            activity.messageInput = (EditText) container.findViewById(R.id.messageInput);
        } else {
            // Every position other than 0 and 1 reaches this branch, which with three pages means
            // only position 2.
            activity.ownInventoryLayout = (RelativeLayout) container.findViewById(R.id.newTradeOfferLayout3);
            RecyclerView recyclerView = (RecyclerView) container.findViewById(R.id.newTradeRecycler4);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(activity.ownInventoryAdapter);
            AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(activity, 1);
            layoutManager.setColumnWidth(120, activity);
            recyclerView.setLayoutManager(layoutManager);
        }

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Removes the layout that instantiateItem returned, but the activity's fields that point
        // into it are not cleared here.
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated layout is its own key, so an identity comparison matches a page view to its
        // object.
        return view == object;
    }

    @Override
    public int getCount() {
        return TradeOfferPage.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TradeOfferPage item = TradeOfferPage.values()[position];
        return context.getString(item.getTitleRes());
    }
}
