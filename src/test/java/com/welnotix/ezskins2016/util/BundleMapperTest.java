/*
 * Round-trips Item objects through toBundle and fromBundle. It relies on Item equality to show
 * every set field comes back unchanged.
 */
package com.welnotix.ezskins2016.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welnotix.ezskins2016.api.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleMapperTest {

    @Test
    public void itemSurvivesTheBundleAndNullStaysNull() {
        Item item = new Item().setId(41L).setName("AWP").setSkinName("Man-o-war").setCustomName("Zeus")
                .setBonusType(100L).setBonus(true).setQuality(5L).setRarity(6L).setItemType(152L)
                .setCaseType(304L).setKeyType(204L).setPrice(12.5).setOwnerId(7L).setDeleted(false)
                .setInTrade(0L).setCreatedAt(1450000000000L);

        // Every field is set, including a created-at value beyond int range, and all must come
        // back equal.
        assertEquals(item, BundleMapper.fromBundle(BundleMapper.toBundle(item)));

        Item sparse = new Item().setId(42L).setName("Name Tag");
        // Only id and name are set, and the unset fields must still compare equal after the round
        // trip.
        assertEquals(sparse, BundleMapper.fromBundle(BundleMapper.toBundle(sparse)));
        assertNull(BundleMapper.toBundle(null));
        // Null in either direction yields null instead of an empty object.
        assertNull(BundleMapper.fromBundle(null));
    }
}
