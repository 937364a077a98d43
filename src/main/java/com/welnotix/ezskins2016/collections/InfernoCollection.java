/*
 * Defines the smallest keyless collection shown, case type 403. It has a container from
 * createEmptyItem201 and a null key. Its six drops come from createItem200, split evenly with two
 * each at rarities 3, 2 and 1.
 */
package com.welnotix.ezskins2016.collections;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class InfernoCollection extends DefaultItems {

    public InfernoCollection() {}

    @Override
    public Item getContainerItem() {
        Item item = createEmptyItem201();
        item.setName("The Inferno Collection");
        item.setCaseType(403L);

        return item;
    }

    @Override
    public Item getKeyItem() {
        // Collections does not have second times :)
        return null;
    }

    @Override
    public List<Item> getItems() {
        // A new list is built per call with the highest rarity first, so indexes 0 to 1 are rarity
        // 3, 2 to 3 are rarity 2 and 4 to 5 are rarity 1.
        List<Item> items = new ArrayList<>();

        // rarity 3 - 2 items
        Item i1 = createItem200();
        i1.setName("Tec-9");
        i1.setSkinName("Brass");
        i1.setRarity(3L);
        i1.setItemType(151L);
        // Case type 403 repeats the container's value, so edit every entry if it changes.
        i1.setCaseType(403L);
        items.add(i1);

        Item i2 = createItem200();
        i2.setName("Dual Berettas");
        i2.setSkinName("Anodized Navy");
        i2.setRarity(3L);
        i2.setItemType(151L);
        i2.setCaseType(403L);
        items.add(i2);

        // rarity 2 - 2 items
        Item i3 = createItem200();
        i3.setName("M4A4");
        i3.setSkinName("Tornado");
        i3.setRarity(2L);
        i3.setItemType(152L);
        i3.setCaseType(403L);
        items.add(i3);

        Item i4 = createItem200();
        i4.setName("P250");
        i4.setSkinName("Gunsmoke");
        i4.setRarity(2L);
        i4.setItemType(151L);
        i4.setCaseType(403L);
        items.add(i4);

        // rarity 1 - 2 items
        Item i5 = createItem200();
        i5.setName("Nova");
        i5.setSkinName("Walnut");
        i5.setRarity(1L);
        i5.setItemType(154L);
        i5.setCaseType(403L);
        items.add(i5);

        Item i6 = createItem200();
        i6.setName("MAG-7");
        i6.setSkinName("Sand Dune");
        i6.setRarity(1L);
        i6.setItemType(154L);
        i6.setCaseType(403L);
        items.add(i6);

        return items;
    }
}
