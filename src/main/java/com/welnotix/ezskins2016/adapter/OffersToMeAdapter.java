/*
 * Fixes the type to OFFERS_GIVE, so incoming is true and rows show the maker's name with accept
 * and refuse.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.system.OfferType;

/**
 * Incoming trade offers (OFFERS_GIVE), which the user accepts or refuses.
 */
public class OffersToMeAdapter extends OffersAdapter {

    public OffersToMeAdapter(BaseActivity activity) {
        super(activity, OfferType.OFFERS_GIVE);
    }
}
