/*
 * Lists the three trade pages in pager order, each with its title and layout resource;
 * TradePagerAdapter takes its page count and position mapping from this declaration order.
 */
package com.welnotix.ezskins2016.fragment;

import com.welnotix.ezskins2016.R;

public enum TradePage {
    FIRST(R.string.title_trade_offers_1, R.layout.trade_offer_layout_1),
    SECOND(R.string.title_trade_offers_2, R.layout.trade_offer_layout_2),
    THIRD(R.string.title_trade_offers_3, R.layout.trade_offer_layout_3);

    private final int titleRes;
    private final int layoutRes;

    TradePage(int titleResIn, int layoutResIn) {
        titleRes = titleResIn;
        layoutRes = layoutResIn;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
