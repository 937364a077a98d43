/*
 * Supplies the 15 skin items of a further collection for the DefaultItems base. The header from
 * getContainerItem and every entry from getItems carry case type 406, and getKeyItem gives no key.
 * Values come only from literals, nothing is stored between calls, and the methods work in any
 * order.
 */
package com.welnotix.ezskins2016.collections;

import com.welnotix.ezskins2016.base.items.DefaultItems;
import com.welnotix.ezskins2016.api.model.Item;

import java.util.ArrayList;
import java.util.List;

public class OverpassCollection extends DefaultItems {

    @Override
    public Item getContainerItem() {
        Item item = createEmptyItem201();
        item.setName("The Overpass Collection");
        // 406 also appears on all 15 entries below; the header and the entries must keep the same
        // value.
        item.setCaseType(406L);
        return item;
    }

    @Override
    public Item getKeyItem() {
        // No key item exists for this collection, so null goes back to the caller, as in the other
        // collections.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // A new list is built on each call, so callers can change it freely.
        List<Item> items = new ArrayList<>();
        Item item;

        // Counts per rarity rise as rarity falls: 1 entry at 5, 2 at 4, 3 at 3, 4 at 2 and 5 at 1,
        // for 15 in all.
        item = createItem200();
        item.setName("M4A1-S");
        item.setSkinName("Master Piece");
        // This is the only rarity 5 entry in this collection. Rarity therefore spans 1 to 5
        // here, not 1 to 4.
        item.setRarity(5L);
        // Item type 152 is shared here by M4A1-S, AWP and SSG 08, so item type does not identify a
        // weapon.
        item.setItemType(152L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("AWP");
        item.setSkinName("Pink DDPAT");
        item.setRarity(4L);
        item.setItemType(152L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("USP-S");
        item.setSkinName("Road Rash");
        item.setRarity(4L);
        item.setItemType(151L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("CZ75-Auto");
        item.setSkinName("Nitro");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("XM1014");
        item.setSkinName("VariCamo Blue");
        item.setRarity(3L);
        item.setItemType(154L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("SSG 08");
        item.setSkinName("Detour");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("Desert Eagle");
        item.setSkinName("Urban DDPAT");
        item.setRarity(2L);
        item.setItemType(151L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("MP7");
        item.setSkinName("Gunsmoke");
        item.setRarity(2L);
        item.setItemType(153L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("Glock-18");
        item.setSkinName("Night");
        item.setRarity(2L);
        item.setItemType(151L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("P2000");
        item.setSkinName("Grassland");
        item.setRarity(2L);
        item.setItemType(151L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("Sawed-Off");
        item.setSkinName("Sage Spray");
        item.setRarity(1L);
        item.setItemType(154L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("UMP-45");
        // Scorched also appears on P90 in the Mirage collection, and UMP-45 appears in all four
        // collections. Only the case type ties an entry to one collection.
        item.setSkinName("Scorched");
        item.setRarity(1L);
        item.setItemType(153L);
        item.setCaseType(406L);
        items.add(item);


        item = createItem200();
        item.setName("M249");
        item.setSkinName("Contrast Spray");
        item.setRarity(1L);
        item.setItemType(154L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("MAG-7");
        // Storm is used for both MAG-7 and MP9, so a lookup by skin name alone would match two
        // entries.
        item.setSkinName("Storm");
        item.setRarity(1L);
        item.setItemType(154L);
        item.setCaseType(406L);
        items.add(item);

        item = createItem200();
        item.setName("MP9");
        item.setSkinName("Storm");
        item.setRarity(1L);
        item.setItemType(153L);
        item.setCaseType(406L);
        items.add(item);

        // Always returns 15 entries.
        return items;
    }

}
