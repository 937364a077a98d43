/*
 * Builds the fixed drop table for one key-opened case by overriding the three DefaultItems hooks.
 * The case and its key are both given key type 206. Every drop gets case type 308, the same value
 * the container gets. Each call builds new Item objects from the inherited factory methods and
 * sets only the fields that differ per entry, so nothing is kept or shared between calls.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop table for one case. getContainerItem returns the case, getKeyItem its key, and getItems the
 * 18 possible drops (1+2+4+5+6), ordered from rarity 7 down to 3.
 */
public class ESportsCase extends DefaultItems {

    public ESportsCase() { }

    @Override
    public Item getContainerItem() {
        // The container starts from createEmptyItem200, while the drops below use createItem100
        // and the key uses createItem300, so each role depends on the defaults of a different
        // factory.
        Item item = createEmptyItem200();
        item.setName("eSports 2014 Summer Case");
        item.setCaseType(308L);
        // Key type 206 is the same value getKeyItem sets on the key, and it is the only field
        // besides the name that both items set, so edit the two together.
        item.setKeyType(206L);

        return item;
    }

    @Override
    public Item getKeyItem() {
        // The key gets only a name and key type and no case type, so its one stated link to this
        // case is the shared value 206.
        Item item = createItem300();
        item.setName("eSport Case Key");
        item.setKeyType(206L);

        return item;
    }

    @Override
    public List<Item> getItems() {
        // A new list is built on every call, so a caller that changes the returned list does not
        // affect what later calls return.
        List<Item> items = new ArrayList<>();

        // rarity 7 - 1 item
        Item i1 = createItem100();
        i1.setName("Rare special item");
        i1.setSkinName("Default");
        i1.setRarity(7L);
        // Item type 150 appears only on this entry, while the other 17 drops use values from 151
        // to 154.
        i1.setItemType(150L);
        // Every entry repeats case type 308 from getContainerItem, so changing the case's value
        // means editing all 18 drops as well.
        i1.setCaseType(308L);
        items.add(i1);

        // rarity 6 - 2 items
        Item i2 = createItem100();
        i2.setName("M4A4");
        i2.setSkinName("Bullet Rain");
        i2.setRarity(6L);
        i2.setItemType(152L);
        i2.setCaseType(308L);
        items.add(i2);

        Item i3 = createItem100();
        i3.setName("AK-47");
        i3.setSkinName("Jaguar");
        i3.setRarity(6L);
        i3.setItemType(152L);
        i3.setCaseType(308L);
        items.add(i3);

        // rarity 5 - 4 items
        Item i4 = createItem100();
        i4.setName("P2000");
        i4.setSkinName("Corticera");
        i4.setRarity(5L);
        i4.setItemType(151L);
        i4.setCaseType(308L);
        items.add(i4);

        Item i5 = createItem100();
        i5.setName("AWP");
        i5.setSkinName("Corticera");
        i5.setRarity(5L);
        i5.setItemType(152L);
        i5.setCaseType(308L);
        items.add(i5);

        Item i6 = createItem100();
        i6.setName("Nova");
        i6.setSkinName("Bloomstick");
        i6.setRarity(5L);
        i6.setItemType(154L);
        i6.setCaseType(308L);
        items.add(i6);

        Item i7 = createItem100();
        i7.setName("AUG");
        i7.setSkinName("Bengal Tiger");
        i7.setRarity(5L);
        i7.setItemType(152L);
        i7.setCaseType(308L);
        items.add(i7);

        // rarity 4 - 5 items
        Item i8 = createItem100();
        i8.setName("Desert Eagle");
        i8.setSkinName("Crimson Web");
        i8.setRarity(4L);
        i8.setItemType(151L);
        i8.setCaseType(308L);
        items.add(i8);

        Item i9 = createItem100();
        i9.setName("Glock-18");
        i9.setSkinName("Steel Disruption");
        i9.setRarity(4L);
        i9.setItemType(151L);
        i9.setCaseType(308L);
        items.add(i9);

        Item i10 = createItem100();
        i10.setName("MP7");
        i10.setSkinName("Ocean Foam");
        i10.setRarity(4L);
        i10.setItemType(153L);
        i10.setCaseType(308L);
        items.add(i10);

        Item i11 = createItem100();
        i11.setName("PP-Bizon");
        i11.setSkinName("Blue Streak");
        i11.setRarity(4L);
        i11.setItemType(153L);
        i11.setCaseType(308L);
        items.add(i11);

        Item i12 = createItem100();
        i12.setName("P90");
        i12.setSkinName("Virus");
        i12.setRarity(4L);
        i12.setItemType(153L);
        i12.setCaseType(308L);
        items.add(i12);

        // rarity 3 - 6 items
        Item i13 = createItem100();
        i13.setName("XM1014");
        i13.setSkinName("Red Python");
        i13.setRarity(3L);
        i13.setItemType(154L);
        i13.setCaseType(308L);
        items.add(i13);

        Item i14 = createItem100();
        i14.setName("Negev");
        i14.setSkinName("Bratatat");
        i14.setRarity(3L);
        i14.setItemType(154L);
        i14.setCaseType(308L);
        items.add(i14);

        Item i15 = createItem100();
        i15.setName("CZ75-Auto");
        i15.setSkinName("Hexane");
        i15.setRarity(3L);
        i15.setItemType(151L);
        i15.setCaseType(308L);
        items.add(i15);

        Item i16 = createItem100();
        i16.setName("USP-S");
        i16.setSkinName("Blood Tiger");
        i16.setRarity(3L);
        i16.setItemType(151L);
        i16.setCaseType(308L);
        items.add(i16);

        Item i17 = createItem100();
        i17.setName("MAC-10");
        i17.setSkinName("Ultraviolet");
        i17.setRarity(3L);
        i17.setItemType(153L);
        i17.setCaseType(308L);
        items.add(i17);

        Item i18 = createItem100();
        i18.setName("SSG 08");
        i18.setSkinName("Dark Water");
        i18.setRarity(3L);
        i18.setItemType(152L);
        i18.setCaseType(308L);
        items.add(i18);

        // The list is returned in insertion order, so index 0 is always the single rarity 7 entry
        // and the last six entries are rarity 3.
        return items;
    }
}
