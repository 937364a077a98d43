package com.welnotix.ezskins2016.system;

/**
 * The trade offer lists TradeCache keeps.
 */
public enum OfferType {
    /** Outgoing offers, made by this user. */
    OFFERS_WANT,
    /** Incoming offers, made to this user. */
    OFFERS_GIVE
}
