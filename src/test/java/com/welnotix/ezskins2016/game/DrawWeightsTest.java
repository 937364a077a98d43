/*
 * Collects every rarity carried by a drop in any template from 300 to 599 and checks DrawWeights
 * against them. Rarities 1 to 7 must all occur, and every weight is at least 1. Up to rarity 6,
 * each rarer tier weighs strictly less than the one below it.
 */
package com.welnotix.ezskins2016.game;

import static org.junit.Assert.assertTrue;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;
import com.welnotix.ezskins2016.base.items.ItemRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DrawWeightsTest {

    @Test
    public void everyDropRarityIsDrawableAndRarerTiersWeighLess() {
        // A TreeSet iterates in ascending order without duplicates, so previous is always the next
        // lower rarity found.
        TreeSet<Long> rarities = new TreeSet<>();
        for (long caseType = 300; caseType < 600; caseType++) {
            DefaultItems template = ItemRegistry.getInstance().getTemplate(caseType);
            // Type ids without a template, or templates without an item list, are skipped.
            if (template != null && template.getItems() != null) {
                for (Item drop : template.getItems()) {
                    rarities.add(drop.getRarity());
                }
            }
        }
        assertTrue(rarities.containsAll(java.util.Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L, 7L)));
        Long previous = null;
        for (long rarity : rarities) {
            assertTrue("rarity " + rarity, DrawWeights.weightFor(rarity) >= 1);
            // Rarity 7 and above are held only to the minimum weight of 1, not to the falling
            // order.
            if (previous != null && rarity <= 6) {
                assertTrue("rarity " + rarity, DrawWeights.weightFor(rarity) < DrawWeights.weightFor(previous));
            }
            previous = rarity;
        }
    }
}
