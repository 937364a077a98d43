/*
 * Supplies the nine skin items of another collection in the same DefaultItems shape.
 * getContainerItem returns a header with case type 405, getKeyItem returns null, and getItems
 * returns the entries. Every method works only from literals and keeps no state, so callers need
 * no particular call order.
 */
package com.welnotix.ezskins2016.collections;

import com.welnotix.ezskins2016.base.items.DefaultItems;
import com.welnotix.ezskins2016.api.model.Item;

import java.util.ArrayList;
import java.util.List;

public class NukeCollection extends DefaultItems {

    @Override
    public Item getContainerItem() {
        Item item = createEmptyItem201();
        item.setName("The Nuke Collection");
        // 405 is repeated on each of the nine entries below and has to change together with them.
        item.setCaseType(405L);
        return item;
    }

    @Override
    public Item getKeyItem() {
        // This collection has no key item, so callers get null.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // Each call gives a fresh list, so a caller may change it without affecting later results.
        List<Item> items = new ArrayList<>();
        Item item;

        // Order follows falling rarity: two entries at 4, one at 3, three at 2 and three at 1.
        item = createItem200();
        item.setName("Tec-9");
        // Skin names repeat within this list: Nuclear Threat appears on two weapons, and Fallout
        // Warning and Irradiated Alert on three each. Only name plus skin name tells these entries
        // apart.
        item.setSkinName("Nuclear Threat");
        item.setRarity(4L);
        item.setItemType(151L);
        item.setCaseType(405L);
        items.add(item);

        item = createItem200();
        item.setName("P250");
        item.setSkinName("Nuclear Threat");
        item.setRarity(4L);
        item.setItemType(151L);
        item.setCaseType(405L);
        items.add(item);

        item = createItem200();
        item.setName("M4A4");
        item.setSkinName("Radiation Hazard");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(405L);
        items.add(item);

        item = createItem200();
        item.setName("XM1014");
        item.setSkinName("Fallout Warning");
        item.setRarity(2L);
        item.setItemType(154L);
        item.setCaseType(405L);
        items.add(item);

        item = createItem200();
        item.setName("UMP-45");
        item.setSkinName("Fallout Warning");
        item.setRarity(2L);
        item.setItemType(153L);
        item.setCaseType(405L);
        items.add(item);

        item = createItem200();
        item.setName("P90");
        item.setSkinName("Fallout Warning");
        item.setRarity(2L);
        item.setItemType(153L);
        item.setCaseType(405L);
        items.add(item);

        item = createItem200();
        item.setName("PP-Bizon");
        item.setSkinName("Irradiated Alert");
        item.setRarity(1L);
        item.setItemType(153L);
        item.setCaseType(405L);
        items.add(item);

        item = createItem200();
        item.setName("Sawed-Off");
        item.setSkinName("Irradiated Alert");
        item.setRarity(1L);
        item.setItemType(154L);
        item.setCaseType(405L);
        items.add(item);

        item = createItem200();
        item.setName("MAG-7");
        item.setSkinName("Irradiated Alert");
        item.setRarity(1L);
        item.setItemType(154L);
        item.setCaseType(405L);
        items.add(item);

        // Always nine entries; the list is never empty.
        return items;
    }

}
