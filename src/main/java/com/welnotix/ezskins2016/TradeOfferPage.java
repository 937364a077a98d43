package com.welnotix.ezskins2016;

/**
 * Enum for the views available to the user in the trade offers activity.
 */
enum TradeOfferPage {

    /**
     * Declaration order fixes pager positions. The pager adapter branches on 0 and 1 and treats
     * every later position like THIRD.
     */
    FIRST(R.string.title_trade_offers_1, R.layout.new_trade_offer_layout_1),
    SECOND(R.string.title_trade_offers_2, R.layout.new_trade_offer_layout_2),
    THIRD(R.string.title_trade_offers_3, R.layout.new_trade_offer_layout_3);

    private final int titleRes;
    private final int layoutRes;

    TradeOfferPage(int titleRes, int layoutRes) {
        this.titleRes = titleRes;
        this.layoutRes = layoutRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
