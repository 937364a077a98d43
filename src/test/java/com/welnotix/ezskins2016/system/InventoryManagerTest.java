/*
 * Checks the inventory singleton's grouped item lists. Each group hands out one live list that
 * setItems refills in place, and the id lookups and counts read that list. getMatchingItems
 * filters the INVENTORY group into a new list. setUp resets the shared singleton first because its
 * lists outlive a single test. The item helper sets only the fields the lookups and filters read.
 */
package com.welnotix.ezskins2016.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnotix.ezskins2016.api.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InventoryManagerTest {

    private InventoryManager manager;

    @Before
    public void setUp() {
        // Resets before taking the instance, so items from earlier tests cannot leak into counts
        // or sizes.
        InventoryManager.getInstance().reset();
        manager = InventoryManager.getInstance();
    }

    private static Item item(long id, long itemType, long rarity, long keyType, long bonusType, boolean bonus) {
        return new Item().setId(id).setItemType(itemType).setRarity(rarity).setKeyType(keyType)
                .setBonusType(bonusType).setBonus(bonus);
    }

    @Test
    public void groupsAreLiveListsWithLookupsByIdKeyAndNameTag() {
        // Taken before setItems, so the later assertSame proves setItems fills this same list
        // rather than swapping in a new one.
        List<Item> live = manager.getItems(InventoryGroup.INVENTORY);
        // Two entries share id 6 and both are kept, giving seven items. A single removeById(6)
        // later drops both copies.
        manager.setItems(InventoryGroup.INVENTORY, Arrays.asList(
                item(1, 200, 0, 204, 0, false),   // Chroma case
                item(2, 300, 0, 204, 0, false),   // its key
                item(3, 300, 0, 204, 0, false),   // a second key
                item(4, 300, 0, 201, 0, false),   // another case's key
                item(5, 402, 0, 0, 0, false),     // name tag
                item(6, 151, 3, 0, 100, false),
                item(6, 151, 3, 0, 100, false)));
        manager.setItems(InventoryGroup.SEARCH, Arrays.asList(item(7, 151, 3, 0, 0, false)));

        assertSame(live, manager.getItems(InventoryGroup.INVENTORY));
        assertEquals(7, live.size());
        assertEquals(1, manager.getItems(InventoryGroup.SEARCH).size());
        // Item 1 also has key type 204, yet the count is 2. So only the items with item type 300
        // are counted as keys.
        assertEquals(2, manager.countKeys(204));
        assertEquals(1, manager.countKeys(201));
        assertEquals(0, manager.countKeys(205));
        // Only item 5, with item type 402, counts as a name tag.
        assertEquals(1, manager.countNameTags());
        assertEquals(Long.valueOf(5), manager.findById(InventoryGroup.INVENTORY, 5).getId());
        // Id 7 exists only in SEARCH, so a lookup in INVENTORY misses and returns null.
        assertNull(manager.findById(InventoryGroup.INVENTORY, 7));

        manager.removeById(InventoryGroup.INVENTORY, 6);
        manager.removeById(InventoryGroup.INVENTORY, 2);
        // Seven minus both copies of id 6 and id 2 leaves 4. The SEARCH group is untouched.
        assertEquals(4, live.size());
        assertNull(manager.findById(InventoryGroup.INVENTORY, 6));
        assertEquals(1, manager.countKeys(204));
        assertEquals(1, manager.getItems(InventoryGroup.SEARCH).size());

        manager.setSynced(true);
        // clearAll empties every group in place, so the held live list empties too. It also resets
        // the synced flag.
        manager.clearAll();
        assertTrue(live.isEmpty());
        assertTrue(manager.getItems(InventoryGroup.SEARCH).isEmpty());
        assertFalse(manager.isSynced());
    }

    @Test
    public void matchingItemsAreContractEligibleAndMatchTheGivenItem() {
        Item chosen = item(1, 151, 3, 0, 100, false);
        Item sameRarity = item(2, 152, 3, 0, 100, false);
        Item statTrak = item(3, 151, 3, 0, 100, true);
        Item otherRarity = item(4, 151, 4, 0, 100, false);
        Item souvenir = item(5, 151, 3, 0, 200, true);
        Item covert = item(6, 152, 6, 0, 100, false);
        Item container = item(7, 200, 0, 204, 0, false);
        Item souvenirTypeNoBonus = item(8, 151, 3, 0, 200, false);
        manager.setItems(InventoryGroup.INVENTORY, Arrays.asList(chosen, sameRarity, statTrak, otherRarity,
                souvenir, covert, container, souvenirTypeNoBonus));

        // With null, every eligible item comes back in inventory order. Items 5, 6 and 7 drop out:
        // bonus type 200 with bonus set, rarity 6, and item type 200. Item 8 has bonus type 200
        // without bonus and stays.
        assertEquals(Arrays.asList(chosen, sameRarity, statTrak, otherRarity, souvenirTypeNoBonus),
                manager.getMatchingItems(null));
        // Given an item, a match also needs equal rarity and an equal bonus flag, and the item
        // itself is left out. Item 2 differs in item type yet matches. Item 3 differs in bonus and
        // item 4 in rarity.
        assertEquals(Arrays.asList(sameRarity, souvenirTypeNoBonus), manager.getMatchingItems(chosen));
        // The only other rarity-3 item with bonus set is ineligible item 5, so the result is an
        // empty list rather than null.
        assertEquals(new ArrayList<Item>(), manager.getMatchingItems(statTrak));

        // A new list each time: changing it leaves the inventory as it was.
        manager.getMatchingItems(null).clear();
        // Still 8 after clearing the returned list, so getMatchingItems returns a copy and not the
        // inventory list.
        assertEquals(8, manager.getItems(InventoryGroup.INVENTORY).size());
    }
}
