package com.welnotix.ezskins2016;

/**
 * Enum for the views available to the user in the contract activity.
 */
public enum ContractPage {

    /**
     * Declaration order is the pager order, since ContractPagerAdapter indexes values() by
     * position.
     */
    FIRST(R.string.title_trade_offers_1, R.layout.contract_layout_1),
    SECOND(R.string.title_trade_offers_2, R.layout.contract_layout_2);

    private final int titleRes;
    private final int layoutRes;

    ContractPage(int titleRes, int layoutRes) {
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
