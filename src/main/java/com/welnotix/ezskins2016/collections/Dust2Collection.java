/*
 * Defines the keyless collection with case type 402. Its container comes from createEmptyItem201
 * and it has no key item. Its fifteen drops come from createItem200 and span rarities 4 to 1, with
 * one, three, five and six entries. Callers get null from getKeyItem, and each getItems call
 * returns a newly built list ordered from highest rarity down.
 */
package com.welnotix.ezskins2016.collections;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class Dust2Collection extends DefaultItems {

    public Dust2Collection() {}

    @Override
    public Item getContainerItem() {
        // The container reuses the same factory as the other collections and sets only a name and
        // case type, with no key type.
        Item item = createEmptyItem201();
        item.setName("The Dust 2 Collection");
        item.setCaseType(402L);

        return item;
    }

    /**
     * It returns null, so callers must check before using a key for this collection.
     */
    @Override
    public Item getKeyItem() {
        // Collections does not have second times :)
        return null;
    }

    @Override
    public List<Item> getItems() {
        // A new list is built on each call, with index 0 always holding the single rarity 4 entry.
        List<Item> items = new ArrayList<>();

        // rarity 4 - 1 item
        Item i1 = createItem200();
        i1.setName("P2000");
        i1.setSkinName("Amber Fade");
        i1.setRarity(4L);
        i1.setItemType(151L);
        // Case type 402 matches getContainerItem and is repeated on each of the fifteen drops.
        i1.setCaseType(402L);
        items.add(i1);

        // rarity 3 - 3 items
        Item i2 = createItem200();
        i2.setName("SG 553");
        i2.setSkinName("Damascus Steel");
        i2.setRarity(3L);
        i2.setItemType(152L);
        i2.setCaseType(402L);
        items.add(i2);

        Item i3 = createItem200();
        i3.setName("PP-Bizon");
        i3.setSkinName("Brass");
        i3.setRarity(3L);
        i3.setItemType(153L);
        i3.setCaseType(402L);
        items.add(i3);

        Item i4 = createItem200();
        i4.setName("M4A1-S");
        // The skin name VariCamo is also used by the Tec-9 at rarity 2, so look entries up by name
        // and skin together, not by skin alone.
        i4.setSkinName("VariCamo");
        i4.setRarity(3L);
        i4.setItemType(152L);
        i4.setCaseType(402L);
        items.add(i4);

        // rarity 2 - 5 items
        Item i5 = createItem200();
        i5.setName("Sawed-Off");
        i5.setSkinName("Snake Camo");
        i5.setRarity(2L);
        i5.setItemType(154L);
        i5.setCaseType(402L);
        items.add(i5);

        Item i6 = createItem200();
        i6.setName("AK-47");
        i6.setSkinName("Safari Mesh");
        i6.setRarity(2L);
        i6.setItemType(152L);
        i6.setCaseType(402L);
        items.add(i6);

        Item i7 = createItem200();
        i7.setName("Five-SeveN");
        i7.setSkinName("Orange Peel");
        i7.setRarity(2L);
        i7.setItemType(151L);
        i7.setCaseType(402L);
        items.add(i7);

        Item i8 = createItem200();
        i8.setName("MAC-10");
        i8.setSkinName("Palm");
        i8.setRarity(2L);
        i8.setItemType(153L);
        i8.setCaseType(402L);
        items.add(i8);

        Item i9 = createItem200();
        i9.setName("Tec-9");
        i9.setSkinName("VariCamo");
        i9.setRarity(2L);
        i9.setItemType(151L);
        i9.setCaseType(402L);
        items.add(i9);

        // rarity 1 - 6 items
        Item i10 = createItem200();
        // Rarity 1 is the largest tier here, with six entries at indexes 9 to 14.
        i10.setName("G3SG1");
        i10.setSkinName("Desert Storm");
        i10.setRarity(1L);
        i10.setItemType(152L);
        i10.setCaseType(402L);
        items.add(i10);

        Item i11 = createItem200();
        i11.setName("P250");
        i11.setSkinName("Sand Dune");
        i11.setRarity(1L);
        i11.setItemType(151L);
        i11.setCaseType(402L);
        items.add(i11);

        Item i12 = createItem200();
        i12.setName("SCAR-20");
        i12.setSkinName("Sand Mesh");
        i12.setRarity(1L);
        i12.setItemType(152L);
        i12.setCaseType(402L);
        items.add(i12);

        Item i13 = createItem200();
        i13.setName("P90");
        i13.setSkinName("Sand Spray");
        i13.setRarity(1L);
        i13.setItemType(153L);
        i13.setCaseType(402L);
        items.add(i13);

        Item i14 = createItem200();
        i14.setName("MP9");
        i14.setSkinName("Sand Dashed");
        i14.setRarity(1L);
        i14.setItemType(153L);
        i14.setCaseType(402L);
        items.add(i14);

        Item i15 = createItem200();
        i15.setName("Nova");
        i15.setSkinName("Predator");
        i15.setRarity(1L);
        i15.setItemType(154L);
        i15.setCaseType(402L);
        items.add(i15);

        // Returns all 15 entries in insertion order, rarest first.
        return items;
    }
}
