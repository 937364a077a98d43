/*
 * Lists the marketplace pager's pages in order, each pairing a title string with the layout
 * inflated for it. MarketPagerAdapter indexes values() by pager position, so declaration order
 * sets page order.
 */
package com.welnotix.ezskins2016.fragment;

import com.welnotix.ezskins2016.R;

public enum MarketPage {

    FIRST(R.string.title_marketplace_1, R.layout.marketplace_layout_1),
    SECOND(R.string.title_marketplace_2, R.layout.marketplace_layout_2);

    private final int titleRes;

    public int getTitleRes() {
        return titleRes;
    }

    private final int layoutRes;

    public int getLayoutRes() {
        return layoutRes;
    }

    MarketPage(int titleRes, int layoutRes) {
        this.titleRes = titleRes;
        this.layoutRes = layoutRes;
    }
}
