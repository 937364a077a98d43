/*
 * Defines the keyless collection with case type 401. Its container comes from createEmptyItem201
 * and has no key. Its fifteen drops are built with createItem200 and cover six rarity tiers from 6
 * down to 1, with one, one, two, two, four and five entries. getKeyItem returns null, so callers
 * must handle a missing key. Each getItems call creates new items in a new list ordered from
 * rarest to most common.
 */
package com.welnotix.ezskins2016.collections;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class CobblestoneCollection extends DefaultItems {

    public CobblestoneCollection() {}

    @Override
    public Item getContainerItem() {
        // No key type is set, so beyond whatever createEmptyItem201 fills in, the container
        // carries only its name and case type 401.
        Item item = createEmptyItem201();
        item.setName("The Cobblestone Collection");
        item.setCaseType(401L);

        return item;
    }

    /**
     * It returns null like the other collections, so code that treats every DefaultItems as having
     * a key would fail here.
     */
    @Override
    public Item getKeyItem() {
        // Collections does not have second times :)
        return null;
    }

    @Override
    public List<Item> getItems() {
        List<Item> items = new ArrayList<>();

        // rarity 6 - 1 item
        Item i1 = createItem200();
        // This is the sole rarity 6 entry and the only one above rarity 5, so it always sits at
        // index 0.
        i1.setName("AWP");
        i1.setSkinName("Dragon Lore");
        i1.setRarity(6L);
        i1.setItemType(152L);
        // Case type 401 repeats the container's value on every entry, so a change must be made in
        // all fifteen places.
        i1.setCaseType(401L);
        items.add(i1);

        // rarity 5 - 1 item
        Item i2 = createItem200();
        i2.setName("M4A1-S");
        i2.setSkinName("Knight");
        i2.setRarity(5L);
        i2.setItemType(152L);
        i2.setCaseType(401L);
        items.add(i2);

        // rarity 4 - 2 items
        Item i3 = createItem200();
        i3.setName("Desert Eagle");
        i3.setSkinName("Hand Cannon");
        i3.setRarity(4L);
        i3.setItemType(151L);
        i3.setCaseType(401L);
        items.add(i3);

        Item i4 = createItem200();
        i4.setName("CZ75-Auto");
        i4.setSkinName("Chalice");
        i4.setRarity(4L);
        i4.setItemType(151L);
        i4.setCaseType(401L);
        items.add(i4);

        // rarity 3 - 2 items
        Item i5 = createItem200();
        i5.setName("MP9");
        i5.setSkinName("Dark Age");
        i5.setRarity(3L);
        i5.setItemType(153L);
        i5.setCaseType(401L);
        items.add(i5);

        Item i6 = createItem200();
        i6.setName("P2000");
        i6.setSkinName("Chainmail");
        i6.setRarity(3L);
        i6.setItemType(151L);
        i6.setCaseType(401L);
        items.add(i6);

        // rarity 2 - 4 items
        Item i7 = createItem200();
        i7.setName("USP-S");
        i7.setSkinName("Royal Blue");
        i7.setRarity(2L);
        i7.setItemType(151L);
        i7.setCaseType(401L);
        items.add(i7);

        Item i8 = createItem200();
        i8.setName("Nova");
        i8.setSkinName("Green Apple");
        i8.setRarity(2L);
        i8.setItemType(154L);
        i8.setCaseType(401L);
        items.add(i8);

        Item i9 = createItem200();
        i9.setName("MAG-7");
        i9.setSkinName("Silver");
        i9.setRarity(2L);
        i9.setItemType(154L);
        i9.setCaseType(401L);
        items.add(i9);

        Item i10 = createItem200();
        i10.setName("Sawed-Off");
        i10.setSkinName("Rust Coat");
        i10.setRarity(2L);
        i10.setItemType(154L);
        i10.setCaseType(401L);
        items.add(i10);

        // rarity 1 - 5 items
        Item i11 = createItem200();
        i11.setName("P90");
        i11.setSkinName("Storm");
        i11.setRarity(1L);
        i11.setItemType(153L);
        i11.setCaseType(401L);
        items.add(i11);

        Item i12 = createItem200();
        i12.setName("UMP-45");
        i12.setSkinName("Indigo");
        i12.setRarity(1L);
        i12.setItemType(153L);
        i12.setCaseType(401L);
        items.add(i12);

        Item i13 = createItem200();
        i13.setName("MAC-10");
        // The skin name Indigo also appears on the UMP-45 above, so the skin name alone does not
        // identify an entry, though name and skin together are unique within this list.
        i13.setSkinName("Indigo");
        i13.setRarity(1L);
        i13.setItemType(153L);
        i13.setCaseType(401L);
        items.add(i13);

        Item i14 = createItem200();
        i14.setName("SCAR-20");
        // The skin name Storm is shared with the P90 entry, which is the second repeated skin in
        // this tier.
        i14.setSkinName("Storm");
        i14.setRarity(1L);
        i14.setItemType(152L);
        i14.setCaseType(401L);
        items.add(i14);

        Item i15 = createItem200();
        i15.setName("Dual Berettas");
        i15.setSkinName("Briar");
        i15.setRarity(1L);
        i15.setItemType(151L);
        i15.setCaseType(401L);
        items.add(i15);

        // Returns 15 entries in insertion order, ending with the five rarity 1 drops at indexes 10
        // to 14.
        return items;
    }
}
