/*
 * Supplies DefaultItems with the Shadow Case: a container from createEmptyItem200, a key from
 * createItem300 and seventeen drops from createItem100. Case type 316 ties the container to each
 * drop, and key type 216 ties the container to the key. Neither number is computed, so both must
 * be kept equal by hand across the three methods. Unlike the eSports definitions, no other
 * container here uses this key type, and the rarity-7 entry has its own name instead of "Rare
 * special item". Every call rebuilds its result.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class ShadowCaseDefinition extends DefaultItems {

    /**
     * Sets only name, case type and key type, so the container has no rarity, skin or item type of
     * its own here.
     */
    @Override
    public Item getContainerItem() {
        Item item = createEmptyItem200();
        item.setName("Shadow Case");
        item.setCaseType(316L);
        item.setKeyType(216L);
        return item;
    }

    /**
     * No other container in these definitions carries key type 216, so this key's type matches
     * only the Shadow Case container.
     */
    @Override
    public Item getKeyItem() {
        Item item = createItem300();
        item.setName("Shadow Case Key");
        item.setKeyType(216L);
        return item;
    }

    /**
     * Builds seventeen drops in descending rarity: one 7, two 6, three 5, four 4 and seven 3. The
     * list is new on each call, so adding or removing entries here changes the drop pool without
     * touching the container or the key.
     */
    @Override
    public List<Item> getItems() {
        List<Item> items = new ArrayList<Item>();

        // Keeps the rarity-7 slot first with item type 150 and skin "Default", the same as the
        // other definitions; only its name differs.
        Item firstItem = createItem100();
        firstItem.setName("Shadow Daggers");
        firstItem.setSkinName("Default");
        firstItem.setRarity(7L);
        firstItem.setItemType(150L);
        firstItem.setCaseType(316L);
        items.add(firstItem);

        // Two rarity-6 entries follow here, where each eSports 2013 case has one.
        Item secondItem = createItem100();
        secondItem.setName("M4A1-S");
        secondItem.setSkinName("Golden Coil");
        secondItem.setRarity(6L);
        secondItem.setItemType(152L);
        secondItem.setCaseType(316L);
        items.add(secondItem);

        Item thirdItems = createItem100();
        thirdItems.setName("USP-S");
        thirdItems.setSkinName("Kill Confirmed");
        thirdItems.setRarity(6L);
        thirdItems.setItemType(151L);
        thirdItems.setCaseType(316L);
        items.add(thirdItems);

        Item fourthItem = createItem100();
        fourthItem.setName("AK-47");
        fourthItem.setSkinName("Frontside Misty");
        fourthItem.setRarity(5L);
        fourthItem.setItemType(152L);
        fourthItem.setCaseType(316L);
        items.add(fourthItem);

        Item fifthItem = createItem100();
        fifthItem.setName("G3SG1");
        fifthItem.setSkinName("Flux");
        fifthItem.setRarity(5L);
        fifthItem.setItemType(152L);
        fifthItem.setCaseType(316L);
        items.add(fifthItem);

        Item sixthItem = createItem100();
        sixthItem.setName("SSG 08");
        sixthItem.setSkinName("Big Iron");
        sixthItem.setRarity(5L);
        sixthItem.setItemType(152L);
        sixthItem.setCaseType(316L);
        items.add(sixthItem);

        Item seventhItem = createItem100();
        seventhItem.setName("Galil AR");
        seventhItem.setSkinName("Stone Cold");
        seventhItem.setRarity(4L);
        seventhItem.setItemType(152L);
        seventhItem.setCaseType(316L);
        items.add(seventhItem);

        Item eighthItem = createItem100();
        eighthItem.setName("M249");
        eighthItem.setSkinName("Nebula Crusader");
        eighthItem.setRarity(4L);
        eighthItem.setItemType(154L);
        eighthItem.setCaseType(316L);
        items.add(eighthItem);

        Item ninthItem = createItem100();
        ninthItem.setName("MP7");
        ninthItem.setSkinName("Special Delivery");
        ninthItem.setRarity(4L);
        ninthItem.setItemType(153L);
        ninthItem.setCaseType(316L);
        items.add(ninthItem);

        Item tenthItem = createItem100();
        tenthItem.setName("P250");
        tenthItem.setSkinName("Wingshot");
        tenthItem.setRarity(4L);
        tenthItem.setItemType(151L);
        tenthItem.setCaseType(316L);
        items.add(tenthItem);

        // The remaining seven entries are all rarity 3, the largest tier in this case. A new drop
        // added at the end keeps the descending order only if its rarity is 3 or lower.
        Item eleventhItem = createItem100();
        eleventhItem.setName("Dual Berettas");
        eleventhItem.setSkinName("Dualing Dragons");
        eleventhItem.setRarity(3L);
        eleventhItem.setItemType(151L);
        eleventhItem.setCaseType(316L);
        items.add(eleventhItem);

        Item twelfthItem = createItem100();
        twelfthItem.setName("FAMAS");
        twelfthItem.setSkinName("Survivor Z");
        twelfthItem.setRarity(3L);
        twelfthItem.setItemType(152L);
        twelfthItem.setCaseType(316L);
        items.add(twelfthItem);

        Item thitteenItem = createItem100();
        thitteenItem.setName("Glock-18");
        thitteenItem.setSkinName("Wraiths");
        thitteenItem.setRarity(3L);
        thitteenItem.setItemType(151L);
        thitteenItem.setCaseType(316L);
        items.add(thitteenItem);

        Item fourTeenItem = createItem100();
        fourTeenItem.setName("MAC-10");
        fourTeenItem.setSkinName("Rangeen");
        fourTeenItem.setRarity(3L);
        fourTeenItem.setItemType(153L);
        fourTeenItem.setCaseType(316L);
        items.add(fourTeenItem);

        Item fiftTeenItem = createItem100();
        fiftTeenItem.setName("MAG-7");
        fiftTeenItem.setSkinName("Cobalt Core");
        fiftTeenItem.setRarity(3L);
        fiftTeenItem.setItemType(154L);
        fiftTeenItem.setCaseType(316L);
        items.add(fiftTeenItem);

        Item sixTeenItem = createItem100();
        sixTeenItem.setName("SCAR-20");
        sixTeenItem.setSkinName("Green Marine");
        sixTeenItem.setRarity(3L);
        sixTeenItem.setItemType(152L);
        sixTeenItem.setCaseType(316L);
        items.add(sixTeenItem);

        Item sevenTeenItem = createItem100();
        sevenTeenItem.setName("XM1014");
        sevenTeenItem.setSkinName("Scumbria");
        sevenTeenItem.setRarity(3L);
        sevenTeenItem.setItemType(154L);
        sevenTeenItem.setCaseType(316L);
        items.add(sevenTeenItem);

        return items;
    }

}
