/*
 * Describes the eSports 2013 Winter Case for DefaultItems as a container, a key and thirteen
 * drops, each built by its own override. Case type 307 links the container to every drop, and key
 * type 206 links the container to its key. The key's type and name are identical to those in the
 * eSports 2013 Case definition, so the two containers name the same key type while their drops
 * stay apart by case type (306 there, 307 here). Nothing is cached, and each call builds fresh
 * results.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class ESports2013WinterCaseDefinition extends DefaultItems {

    /**
     * Case type 307 must equal the value passed to setCaseType for each drop in getItems, so edit
     * the two together.
     */
    @Override
    public Item getContainerItem() {
        Item item = createEmptyItem200();
        item.setName("eSports 2013 Winter Case");
        item.setCaseType(307L);
        item.setKeyType(206L);
        return item;
    }

    /**
     * Key type 206 is not derived from case type 307; the Winter Offensive definition pairs 314
     * with 214. Each number is set by hand and must match the container's key type.
     */
    @Override
    public Item getKeyItem() {
        Item item = createItem300();
        item.setName("eSport Case Key");
        item.setKeyType(206L);
        return item;
    }

    /**
     * Returns thirteen drops ordered by rarity from 7 down to 3: one 7, one 6, three 5, two 4 and
     * six 3. A new ArrayList is built per call.
     */
    @Override
    public List<Item> getItems() {
        List<Item> items = new ArrayList<Item>();

        // The single rarity-7 entry is the only one with item type 150, the same layout as the
        // other case definitions.
        Item firstItem = createItem100();
        firstItem.setName("Rare special item");
        firstItem.setSkinName("Default");
        firstItem.setRarity(7L);
        firstItem.setItemType(150L);
        firstItem.setCaseType(307L);
        items.add(firstItem);

        Item secondItem = createItem100();
        secondItem.setName("M4A4");
        secondItem.setSkinName("X-Ray");
        secondItem.setRarity(6L);
        secondItem.setItemType(152L);
        secondItem.setCaseType(307L);
        items.add(secondItem);

        Item thirdItems = createItem100();
        thirdItems.setName("Desert Eagle");
        thirdItems.setSkinName("Cobalt Disruption");
        thirdItems.setRarity(5L);
        thirdItems.setItemType(151L);
        thirdItems.setCaseType(307L);
        items.add(thirdItems);

        Item fourthItem = createItem100();
        fourthItem.setName("AWP");
        fourthItem.setSkinName("Electric Hive");
        fourthItem.setRarity(5L);
        fourthItem.setItemType(152L);
        fourthItem.setCaseType(307L);
        items.add(fourthItem);

        Item fifthItem = createItem100();
        fifthItem.setName("FAMAS");
        fifthItem.setSkinName("Afterimage");
        fifthItem.setRarity(5L);
        fifthItem.setItemType(152L);
        fifthItem.setCaseType(307L);
        items.add(fifthItem);

        Item sixthItem = createItem100();
        sixthItem.setName("AK-47");
        sixthItem.setSkinName("Blue Laminate");
        sixthItem.setRarity(4L);
        sixthItem.setItemType(152L);
        sixthItem.setCaseType(307L);
        items.add(sixthItem);

        Item seventhItem = createItem100();
        seventhItem.setName("P90");
        seventhItem.setSkinName("Blind Spot");
        seventhItem.setRarity(4L);
        seventhItem.setItemType(153L);
        seventhItem.setCaseType(307L);
        items.add(seventhItem);

        // Six rarity-3 entries follow, more than any other tier in this case, and they close the
        // list so the descending rarity order holds.
        Item eighthItem = createItem100();
        eighthItem.setName("Galil AR");
        eighthItem.setSkinName("Blue Titanium");
        eighthItem.setRarity(3L);
        eighthItem.setItemType(152L);
        eighthItem.setCaseType(307L);
        items.add(eighthItem);

        Item ninthItem = createItem100();
        ninthItem.setName("PP-Bizon");
        ninthItem.setSkinName("Water Sigil");
        ninthItem.setRarity(3L);
        ninthItem.setItemType(153L);
        ninthItem.setCaseType(307L);
        items.add(ninthItem);

        Item tenthItem = createItem100();
        tenthItem.setName("Nova");
        tenthItem.setSkinName("Ghost Camo");
        tenthItem.setRarity(3L);
        tenthItem.setItemType(154L);
        tenthItem.setCaseType(307L);
        items.add(tenthItem);

        Item eleventhItem = createItem100();
        eleventhItem.setName("G3SG1");
        eleventhItem.setSkinName("Azure Zebra");
        eleventhItem.setRarity(3L);
        eleventhItem.setItemType(152L);
        eleventhItem.setCaseType(307L);
        items.add(eleventhItem);

        Item twelfthItem = createItem100();
        twelfthItem.setName("P250");
        twelfthItem.setSkinName("Steel Disruption");
        twelfthItem.setRarity(3L);
        twelfthItem.setItemType(151L);
        twelfthItem.setCaseType(307L);
        items.add(twelfthItem);

        Item thirteenItem = createItem100();
        thirteenItem.setName("Five-SeveN");
        thirteenItem.setSkinName("Nightshade");
        thirteenItem.setRarity(3L);
        thirteenItem.setItemType(151L);
        thirteenItem.setCaseType(307L);
        items.add(thirteenItem);

        return items;
    }

}
