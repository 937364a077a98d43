/*
 * Supplies the two contract pages to a ViewPager, one per ContractPage constant in declaration
 * order. Each page is inflated, attached to the container and then wired into the owning
 * ContractActivity. Page 0 stores its panel and item list adapter in the activity, and page 1
 * stores its panel, slot adapter and send button. Views and adapters are written straight into the
 * activity's fields, so the activity can use them only after the pager has instantiated that page.
 */
package com.welnotix.ezskins2016;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.adapter.ContractAdapter;
import com.welnotix.ezskins2016.adapter.ContractSlotAdapter;

/**
 * Pager adapter for the contract activity. Provides the layout for each page.
 */
class ContractPagerAdapter extends PagerAdapter {
    final ContractActivity activity;
    private final Context context;

    public ContractPagerAdapter(ContractActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position indexes ContractPage.values(), so it must stay below getCount(), and the enum
        // order fixes the page order.
        ContractPage page = ContractPage.values()[position];
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(page.getLayoutRes(), container, false);
        // The layout added here is what destroyItem later removes, and it is also the key that
        // isViewFromObject compares against.
        container.addView(layout);

        if (position == 0) {
            // Lookups go through the container rather than the new layout, so they search every
            // page currently attached to the pager.
            activity.leftPanel = (RelativeLayout) container.findViewById(R.id.contractMainPage1);
            RecyclerView recyclerView = (RecyclerView) container.findViewById(R.id.contractItems1);
            recyclerView.setHasFixedSize(true);
            // A fresh adapter replaces activity.itemList each time this page is built.
            activity.itemList = new ContractAdapter(activity, activity.contractItem);
            recyclerView.setAdapter(activity.itemList);
            recyclerView.setLayoutManager(activity.leftSlots);
        } else if (position == 1) {
            activity.rightPanel = (RelativeLayout) container.findViewById(R.id.contractMainPage2);
            RecyclerView slotsRecycler = (RecyclerView) container.findViewById(R.id.contractItems2);
            slotsRecycler.setHasFixedSize(true);
            activity.tradeUp = new ContractSlotAdapter(activity);
            slotsRecycler.setAdapter(activity.tradeUp);
            slotsRecycler.setLayoutManager(activity.rightSlots);

            activity.sendButton = (TextView) container.findViewById(R.id.sendContract);
            activity.sendButton.setOnClickListener(activity);

            // Any item the activity already holds is added now, because this needs the slot
            // adapter assigned just above.
            if (activity.contractItem != null) {
                activity.addItem(activity.contractItem);
            }
        }

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return ContractPage.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ContractPage item = ContractPage.values()[position];
        return context.getString(item.getTitleRes());
    }
}
