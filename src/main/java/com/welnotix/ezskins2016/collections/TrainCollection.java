/*
 * Supplies the 15 skin items of one more collection through the DefaultItems methods.
 * getContainerItem gives a header with case type 407, getKeyItem gives null, and getItems lists
 * the entries, each tagged with the same 407. Every result comes from literals, so no state is
 * shared and call order does not matter.
 */
package com.welnotix.ezskins2016.collections;

import com.welnotix.ezskins2016.base.items.DefaultItems;
import com.welnotix.ezskins2016.api.model.Item;

import java.util.ArrayList;
import java.util.List;

public class TrainCollection extends DefaultItems {

    @Override
    public Item getContainerItem() {
        Item item = createEmptyItem201();
        item.setName("The Train Collection");
        // 407 is repeated on all 15 entries in getItems; a change here has to be made there too.
        item.setCaseType(407L);
        return item;
    }

    @Override
    public Item getKeyItem() {
        // Returns null; this collection defines no key item.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // A fresh list on each call lets callers edit their copy without affecting others.
        List<Item> items = new ArrayList<>();
        Item item;

        // Entries fall in rarity from 4 down to 1: 1 at 4, 2 at 3, 6 at 2 and 6 at 1. This
        // collection has no rarity 5 entry.
        item = createItem200();
        item.setName("Tec-9");
        item.setSkinName("Red Quartz");
        item.setRarity(4L);
        item.setItemType(151L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("Desert Eagle");
        item.setSkinName("Urban Rubble");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("Sawed-Off");
        // Amber Fade is also the MAC-10 skin in the Mirage collection; skin names are not unique
        // across collections.
        item.setSkinName("Amber Fade");
        item.setRarity(3L);
        item.setItemType(154L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("P250");
        // Metallic DDPAT is shared with MAG-7 below, and Urban DDPAT later covers M4A4 and UMP-45.
        // Entries are told apart by name plus skin name.
        item.setSkinName("Metallic DDPAT");
        item.setRarity(2L);
        item.setItemType(151L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("MAG-7");
        item.setSkinName("Metallic DDPAT");
        item.setRarity(2L);
        item.setItemType(154L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("SCAR-20");
        item.setSkinName("Carbon Fiber");
        item.setRarity(2L);
        item.setItemType(152L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("P90");
        item.setSkinName("Ash Wood");
        item.setRarity(2L);
        item.setItemType(153L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("MAC-10");
        item.setSkinName("Candy Apple");
        item.setRarity(2L);
        item.setItemType(153L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("M4A4");
        item.setSkinName("Urban DDPAT");
        item.setRarity(2L);
        item.setItemType(152L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("UMP-45");
        item.setSkinName("Urban DDPAT");
        item.setRarity(1L);
        item.setItemType(153L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("Dual Berettas");
        item.setSkinName("Colony");
        item.setRarity(1L);
        item.setItemType(151L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("G3SG1");
        item.setSkinName("Polar Camo");
        item.setRarity(1L);
        item.setItemType(152L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("Five-SeveN");
        item.setSkinName("Forest Night");
        item.setRarity(1L);
        item.setItemType(151L);
        item.setCaseType(407L);
        items.add(item);

        item = createItem200();
        item.setName("Nova");
        item.setSkinName("Polar Mesh");
        item.setRarity(1L);
        item.setItemType(154L);
        item.setCaseType(407L);
        items.add(item);

        // This is the last entry. A new one appended after it keeps the descending rarity order
        // only if its rarity is 1.
        item = createItem200();
        item.setName("PP-Bizon");
        item.setSkinName("Urban Dashed");
        item.setRarity(1L);
        item.setItemType(153L);
        item.setCaseType(407L);
        items.add(item);

        // The list always holds 15 entries and is never empty.
        return items;
    }

}
