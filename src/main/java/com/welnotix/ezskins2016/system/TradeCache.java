/*
 * Holds the app's trade state in memory behind one instance made on first use, so every screen
 * reading it sees the same lists and maps. Offer lists are made once per OfferType in the
 * constructor and after that only changed in place, so a list handed out by getOffers stays
 * current after setOffers, removals or additions. Item lookups never return null: a missing entry
 * gives a fresh empty list that is not stored.
 */
package com.welnotix.ezskins2016.system;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.api.model.User;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Trade state: the offer lists by OfferType, the two item sides of each offer by offer id, the
 * items of users found by trade link by user id, and the last found trade partner.
 */
public class TradeCache {
    /**
     * Made on the first getInstance call and kept for the life of the process; nothing in this
     * class resets it.
     */
    private static TradeCache instance = null;

    /**
     * Every OfferType key gets a list in the constructor, so get on this map never returns null.
     */
    private final Map<OfferType, ArrayList<TradeOffer>> offers = new EnumMap<>(OfferType.class);
    /**
     * Both item sides use the offer id as key; putPair is their only writer and always writes
     * both, so the two maps hold the same ids.
     */
    private final Map<Long, List<Item>> firstItems = new HashMap<>();
    private final Map<Long, List<Item>> secondItems = new HashMap<>();
    private final Map<Long, List<Item>> userItems = new HashMap<>();
    private String lastTradeLink;
    private User foundUser;

    private TradeCache() {
        for (OfferType type : OfferType.values()) {
            offers.put(type, new ArrayList<TradeOffer>());
        }
    }

    public static TradeCache getInstance() {
        if (instance == null) {
            instance = new TradeCache();
        }
        return instance;
    }

    /**
     * The given (first) items of an offer; an empty list until its details are stored.
     */
    public List<Item> getFirstItems(long offerId) {
        // The empty list returned for an unknown id is new on each call and not stored, so adding
        // to it changes nothing in the cache.
        return orEmpty(firstItems.get(offerId));
    }

    /**
     * The wanted (second) items of an offer; an empty list until its details are stored.
     */
    public List<Item> getSecondItems(long offerId) {
        return orEmpty(secondItems.get(offerId));
    }

    /**
     * Stores both item sides of an offer; a null side is stored as empty.
     */
    public void putPair(long offerId, List<Item> first, List<Item> second) {
        firstItems.put(offerId, orEmpty(first));
        secondItems.put(offerId, orEmpty(second));
    }

    /**
     * The items of a user found by trade link; an empty list for an unknown user.
     */
    public List<Item> getUserItems(long userId) {
        return orEmpty(userItems.get(userId));
    }

    public void putUserItems(Long userId, List<Item> items) {
        userItems.put(userId, orEmpty(items));
    }

    /**
     * The live offer list of the type, never null.
     */
    public ArrayList<TradeOffer> getOffers(OfferType type) {
        return offers.get(type);
    }

    /**
     * Replaces the offers of the type in place; null empties the list.
     */
    public void setOffers(OfferType type, List<TradeOffer> list) {
        // Cleared and refilled rather than replaced, so a list already handed out by getOffers,
        // for example to an adapter, shows the new content.
        ArrayList<TradeOffer> current = offers.get(type);
        current.clear();
        if (list != null) {
            current.addAll(list);
        }
    }

    /**
     * Removes every offer of the type with this id.
     */
    public void removeOfferById(OfferType type, long offerId) {
        Iterator<TradeOffer> iterator = offers.get(type).iterator();
        while (iterator.hasNext()) {
            Long id = iterator.next().getId();
            // The null check comes first because id == offerId unboxes the Long, and a null id
            // would throw NullPointerException; offers without an id are kept.
            if (id != null && id == offerId) {
                iterator.remove();
            }
        }
    }

    /**
     * Puts the offer first in the list of the type unless an offer with its id is there already.
     */
    public void addOfferIfAbsent(OfferType type, TradeOffer offer) {
        for (TradeOffer current : offers.get(type)) {
            // Compared with equals on Long; an offer whose own id is null matches nothing, so it
            // is always added.
            if (current.getId() != null && current.getId().equals(offer.getId())) {
                return;
            }
        }
        // Index 0 puts the newest offer on top, e.g. adding offer 9 to [4, 7] gives [9, 4, 7].
        offers.get(type).add(0, offer);
    }

    /**
     * Empties the offer lists of both types.
     */
    public void clearOffers() {
        for (ArrayList<TradeOffer> list : offers.values()) {
            list.clear();
        }
    }

    /**
     * The trade link last searched for, shown again in the search box.
     */
    public String getLastTradeLink() {
        return lastTradeLink;
    }

    public void setLastTradeLink(String lastTradeLink) {
        this.lastTradeLink = lastTradeLink;
    }

    /**
     * The user that trade link found.
     */
    public User getFoundUser() {
        return foundUser;
    }

    public void setFoundUser(User foundUser) {
        this.foundUser = foundUser;
    }

    private static List<Item> orEmpty(List<Item> items) {
        return items != null ? items : new ArrayList<Item>();
    }
}
