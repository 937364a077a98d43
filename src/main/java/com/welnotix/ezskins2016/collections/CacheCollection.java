/*
 * Defines a keyless collection: a named container with case type 400 and thirteen drops, with two
 * at rarity 4, five at rarity 3 and six at rarity 2. Unlike the key-opened case, the container
 * comes from createEmptyItem201 and gets no key type, and getKeyItem returns null. Each drop is
 * built with createItem200 and tagged with the container's case type 400. Every call returns newly
 * built objects.
 */
package com.welnotix.ezskins2016.collections;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class CacheCollection extends DefaultItems {

    public CacheCollection() {}

    @Override
    public Item getContainerItem() {
        // createEmptyItem201 is the factory all four collection containers use, where the
        // key-opened case uses createEmptyItem200.
        Item item = createEmptyItem201();
        item.setName("The Cache Collection");
        item.setCaseType(400L);

        return item;
    }

    /**
     * It returns null rather than a placeholder item, so any caller reading the key must test for
     * null before using it.
     */
    @Override
    public Item getKeyItem() {
        // Collections does not have second times :)
        return null;
    }

    @Override
    public List<Item> getItems() {
        // Entries are added from highest to lowest rarity, so the rarest drops come first; add new
        // drops inside their tier to keep that order.
        List<Item> items = new ArrayList<>();

        // rarity 4 - 2 items
        Item i1 = createItem200();
        i1.setName("Galil AR");
        i1.setSkinName("Cerberus");
        i1.setRarity(4L);
        i1.setItemType(152L);
        // Case type 400 is the same value getContainerItem sets, and all thirteen entries repeat
        // it, so all of them must change together with the container.
        i1.setCaseType(400L);
        items.add(i1);

        Item i2 = createItem200();
        i2.setName("FAMAS");
        i2.setSkinName("Styx");
        i2.setRarity(4L);
        i2.setItemType(152L);
        i2.setCaseType(400L);
        items.add(i2);

        // rarity 3 - 5 items
        Item i3 = createItem200();
        i3.setName("Tec-9");
        i3.setSkinName("Toxic");
        i3.setRarity(3L);
        i3.setItemType(151L);
        i3.setCaseType(400L);
        items.add(i3);

        Item i4 = createItem200();
        i4.setName("Glock-18");
        i4.setSkinName("Reactor");
        i4.setRarity(3L);
        i4.setItemType(151L);
        i4.setCaseType(400L);
        items.add(i4);

        Item i5 = createItem200();
        i5.setName("XM1014");
        i5.setSkinName("Bone Machine");
        i5.setRarity(3L);
        i5.setItemType(154L);
        i5.setCaseType(400L);
        items.add(i5);

        Item i6 = createItem200();
        i6.setName("MAC-10");
        i6.setSkinName("Nuclear Garden");
        i6.setRarity(3L);
        i6.setItemType(153L);
        i6.setCaseType(400L);
        items.add(i6);

        Item i7 = createItem200();
        i7.setName("MP9");
        i7.setSkinName("Setting Sun");
        i7.setRarity(3L);
        i7.setItemType(153L);
        i7.setCaseType(400L);
        items.add(i7);

        // rarity 2 - 6 items
        Item i8 = createItem200();
        i8.setName("AUG");
        i8.setSkinName("Radiation Hazard");
        i8.setRarity(2L);
        i8.setItemType(152L);
        i8.setCaseType(400L);
        items.add(i8);

        Item i9 = createItem200();
        i9.setName("PP-Bizon");
        i9.setSkinName("Chemical Green");
        i9.setRarity(2L);
        i9.setItemType(153L);
        i9.setCaseType(400L);
        items.add(i9);

        Item i10 = createItem200();
        i10.setName("Negev");
        i10.setSkinName("Nuclear Waste");
        i10.setRarity(2L);
        i10.setItemType(154L);
        i10.setCaseType(400L);
        items.add(i10);

        Item i11 = createItem200();
        i11.setName("P250");
        i11.setSkinName("Contamination");
        i11.setRarity(2L);
        i11.setItemType(151L);
        i11.setCaseType(400L);
        items.add(i11);

        Item i12 = createItem200();
        i12.setName("Five-SeveN");
        i12.setSkinName("Hot Shot");
        i12.setRarity(2L);
        i12.setItemType(151L);
        i12.setCaseType(400L);
        items.add(i12);

        Item i13 = createItem200();
        i13.setName("SG 553");
        i13.setSkinName("Fallout Warning");
        i13.setRarity(2L);
        i13.setItemType(152L);
        i13.setCaseType(400L);
        items.add(i13);

        // Returns 13 entries, indexes 0 to 1 at rarity 4, 2 to 6 at rarity 3 and 7 to 12 at rarity
        // 2.
        return items;
    }
}
