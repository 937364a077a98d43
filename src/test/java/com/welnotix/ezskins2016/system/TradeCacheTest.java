/*
 * Checks the trade-offer singleton, which keeps one live list per offer type. setOffers refills
 * that list in place. removeOfferById and addOfferIfAbsent match by offer id within a single type
 * only. clearOffers empties every type. The test calls clearOffers first because the singleton
 * keeps lists from earlier tests.
 */
package com.welnotix.ezskins2016.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnotix.ezskins2016.api.model.TradeOffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradeCacheTest {

    private static TradeOffer offer(long id) {
        return new TradeOffer().setId(id);
    }

    @Test
    public void offersAreKeptPerTypeAndUpdatedById() {
        TradeCache cache = TradeCache.getInstance();
        cache.clearOffers();
        List<TradeOffer> outgoing = cache.getOffers(OfferType.OFFERS_WANT);
        cache.setOffers(OfferType.OFFERS_WANT, Arrays.asList(offer(1), offer(2)));
        cache.setOffers(OfferType.OFFERS_GIVE, Arrays.asList(offer(3)));

        assertSame(outgoing, cache.getOffers(OfferType.OFFERS_WANT));
        assertEquals(2, outgoing.size());

        // Id 1 is only in OFFERS_WANT, so removing it from OFFERS_GIVE changes nothing there.
        cache.removeOfferById(OfferType.OFFERS_GIVE, 1);
        cache.removeOfferById(OfferType.OFFERS_WANT, 1);
        assertEquals(Long.valueOf(2), outgoing.get(0).getId());
        assertEquals(1, outgoing.size());
        assertEquals(1, cache.getOffers(OfferType.OFFERS_GIVE).size());

        // New ids go to the front, so 4 ends up before 3. The repeat of 4 and the already-present
        // 3 are skipped, leaving two.
        cache.addOfferIfAbsent(OfferType.OFFERS_GIVE, offer(4));
        cache.addOfferIfAbsent(OfferType.OFFERS_GIVE, offer(4));
        cache.addOfferIfAbsent(OfferType.OFFERS_GIVE, offer(3));
        assertEquals(Long.valueOf(4), cache.getOffers(OfferType.OFFERS_GIVE).get(0).getId());
        assertEquals(2, cache.getOffers(OfferType.OFFERS_GIVE).size());

        // A null list empties the type instead of failing.
        cache.setOffers(OfferType.OFFERS_GIVE, null);
        assertTrue(cache.getOffers(OfferType.OFFERS_GIVE).isEmpty());
        cache.clearOffers();
        assertTrue(outgoing.isEmpty());
    }
}
