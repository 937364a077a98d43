/*
 * Fixes the type to OFFERS_WANT, so incoming is false and rows show the receiver's name and a
 * delete button.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.system.OfferType;

/**
 * Outgoing trade offers (OFFERS_WANT), which the user may delete.
 */
public class OffersFromMeAdapter extends OffersAdapter {

    public OffersFromMeAdapter(BaseActivity activity) {
        super(activity, OfferType.OFFERS_WANT);
    }
}
