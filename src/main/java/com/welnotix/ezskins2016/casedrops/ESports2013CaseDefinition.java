/*
 * Defines the eSports 2013 Case for DefaultItems as three separate overrides: the container, the
 * key that opens it and the drop list. The overrides can be called in any order and keep no state
 * between calls. Only shared literals tie them together: the container and every drop carry case
 * type 306, and the container and the key both carry key type 206.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class ESports2013CaseDefinition extends DefaultItems {

    /**
     * Starts from the createEmptyItem200 base and sets only name, case type and key type, so
     * rarity, item type and skin stay as that base leaves them.
     */
    @Override
    public Item getContainerItem() {
        Item item = createEmptyItem200();
        item.setName("eSports 2013 Case");
        item.setCaseType(306L);
        item.setKeyType(206L);
        return item;
    }

    /**
     * The key carries no case type, only key type 206. The eSports 2013 Winter Case definition
     * uses the same number and the same name, so both containers name one key type.
     */
    @Override
    public Item getKeyItem() {
        Item item = createItem300();
        item.setName("eSport Case Key");
        item.setKeyType(206L);
        return item;
    }

    /**
     * Builds a new list of ten drops on each call, ordered from rarity 7 down to 3 (one 7, one 6,
     * two 5, three 4, three 3). Callers can change the list without affecting later calls.
     */
    @Override
    public List<Item> getItems() {
        List<Item> items = new ArrayList<Item>();

        // Item type 150 appears only on this rarity-7 entry, whose skin is "Default".
        Item firstItem = createItem100();
        firstItem.setName("Rare special item");
        firstItem.setSkinName("Default");
        firstItem.setRarity(7L);
        firstItem.setItemType(150L);
        firstItem.setCaseType(306L);
        items.add(firstItem);

        Item secondItem = createItem100();
        secondItem.setName("P90");
        secondItem.setSkinName("Death by Kitty");
        secondItem.setRarity(6L);
        secondItem.setItemType(153L);
        secondItem.setCaseType(306L);
        items.add(secondItem);

        Item thirdItems = createItem100();
        thirdItems.setName("AWP");
        thirdItems.setSkinName("BOOM");
        thirdItems.setRarity(5L);
        thirdItems.setItemType(152L);
        thirdItems.setCaseType(306L);
        items.add(thirdItems);

        Item fourthItem = createItem100();
        fourthItem.setName("AK-47");
        fourthItem.setSkinName("Red Laminate");
        fourthItem.setRarity(5L);
        fourthItem.setItemType(152L);
        fourthItem.setCaseType(306L);
        items.add(fourthItem);

        Item fifthItem = createItem100();
        fifthItem.setName("Galil AR");
        fifthItem.setSkinName("Orange DDPAT");
        fifthItem.setRarity(4L);
        fifthItem.setItemType(152L);
        fifthItem.setCaseType(306L);
        items.add(fifthItem);

        Item sixthItem = createItem100();
        sixthItem.setName("P250");
        sixthItem.setSkinName("Splash");
        sixthItem.setRarity(4L);
        sixthItem.setItemType(151L);
        sixthItem.setCaseType(306L);
        items.add(sixthItem);

        Item seventhItem = createItem100();
        seventhItem.setName("Sawed-Off");
        seventhItem.setSkinName("Orange DDPAT");
        seventhItem.setRarity(4L);
        seventhItem.setItemType(154L);
        seventhItem.setCaseType(306L);
        items.add(seventhItem);

        Item eighthItem = createItem100();
        eighthItem.setName("MAG-7");
        eighthItem.setSkinName("Memento");
        eighthItem.setRarity(3L);
        eighthItem.setItemType(154L);
        eighthItem.setCaseType(306L);
        items.add(eighthItem);

        Item ninthItem = createItem100();
        ninthItem.setName("FAMAS");
        ninthItem.setSkinName("Doomkitty");
        ninthItem.setRarity(3L);
        ninthItem.setItemType(152L);
        ninthItem.setCaseType(306L);
        items.add(ninthItem);

        Item tenthItem = createItem100();
        tenthItem.setName("M4A4");
        tenthItem.setSkinName("Faded Zebra");
        tenthItem.setRarity(3L);
        tenthItem.setItemType(152L);
        tenthItem.setCaseType(306L);
        items.add(tenthItem);

        return items;
    }

}
