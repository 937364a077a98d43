/*
 * Defines the Winter Offensive Weapon Case for DefaultItems: a container, its key and fourteen
 * drops, each made by its own override and rebuilt on every call. The container's case type 314 is
 * repeated on every drop, and its key type 214 is repeated on the key. These literals are the only
 * link between the three methods. The drops are listed from rarity 7 down to 3, and item type 150
 * is used only by the single rarity-7 entry.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class WinterOffensiveCaseDefinition extends DefaultItems {

    /**
     * Case type 314 here must match every setCaseType call in getItems, and key type 214 must
     * match getKeyItem.
     */
    @Override
    public Item getContainerItem() {
        Item item = createEmptyItem200();
        item.setName("Winter Offensive Weapon Case");
        item.setCaseType(314L);
        item.setKeyType(214L);
        return item;
    }

    /**
     * The key gets key type 214 and no case type, so key type is the only field it shares with the
     * container.
     */
    @Override
    public Item getKeyItem() {
        Item item = createItem300();
        item.setName("Winter Offensive Case Key");
        item.setKeyType(214L);
        return item;
    }

    /**
     * Returns a new list of fourteen drops: one at rarity 7, two at 6, three at 5, four at 4 and
     * four at 3. The count per tier grows by one down to rarity 4 and then holds.
     */
    @Override
    public List<Item> getItems() {
        List<Item> items = new ArrayList<Item>();

        // As in the eSports cases, the rarity-7 slot uses the name "Rare special item" with skin
        // "Default" and item type 150.
        Item firstItem = createItem100();
        firstItem.setName("Rare special item");
        firstItem.setSkinName("Default");
        firstItem.setRarity(7L);
        firstItem.setItemType(150L);
        firstItem.setCaseType(314L);
        items.add(firstItem);

        // Has two rarity-6 entries, the same as the Shadow Case and one more than either eSports
        // 2013 case.
        Item secondItem = createItem100();
        secondItem.setName("M4A4");
        secondItem.setSkinName("Asiimov");
        secondItem.setRarity(6L);
        secondItem.setItemType(152L);
        secondItem.setCaseType(314L);
        items.add(secondItem);

        Item thirdItems = createItem100();
        thirdItems.setName("Sawed-Off");
        thirdItems.setSkinName("The Kraken");
        thirdItems.setRarity(6L);
        thirdItems.setItemType(154L);
        thirdItems.setCaseType(314L);
        items.add(thirdItems);

        Item fourthItem = createItem100();
        fourthItem.setName("M4A1-S");
        fourthItem.setSkinName("Guardian");
        fourthItem.setRarity(5L);
        fourthItem.setItemType(152L);
        fourthItem.setCaseType(314L);
        items.add(fourthItem);

        Item fifthItem = createItem100();
        fifthItem.setName("P250");
        fifthItem.setSkinName("Mehndi");
        fifthItem.setRarity(5L);
        fifthItem.setItemType(151L);
        fifthItem.setCaseType(314L);
        items.add(fifthItem);

        Item sixthItem = createItem100();
        sixthItem.setName("AWP");
        sixthItem.setSkinName("Redline");
        sixthItem.setRarity(5L);
        sixthItem.setItemType(152L);
        sixthItem.setCaseType(314L);
        items.add(sixthItem);

        Item seventhItem = createItem100();
        seventhItem.setName("FAMAS");
        seventhItem.setSkinName("Pulse");
        seventhItem.setRarity(4L);
        seventhItem.setItemType(152L);
        seventhItem.setCaseType(314L);
        items.add(seventhItem);

        Item eighthItem = createItem100();
        eighthItem.setName("Dual Berettas");
        eighthItem.setSkinName("Marina");
        eighthItem.setRarity(4L);
        eighthItem.setItemType(151L);
        eighthItem.setCaseType(314L);
        items.add(eighthItem);

        Item ninthItem = createItem100();
        ninthItem.setName("MP9");
        ninthItem.setSkinName("Rose Iron");
        ninthItem.setRarity(4L);
        ninthItem.setItemType(153L);
        ninthItem.setCaseType(314L);
        items.add(ninthItem);

        Item tenthItem = createItem100();
        tenthItem.setName("Nova");
        tenthItem.setSkinName("Rising Skull");
        tenthItem.setRarity(4L);
        tenthItem.setItemType(154L);
        tenthItem.setCaseType(314L);
        items.add(tenthItem);

        // The last four entries share rarity 3 and close the list. A new drop added after them
        // keeps the descending rarity order only if it is rarity 3 or lower.
        Item eleventhItem = createItem100();
        eleventhItem.setName("Galil AR");
        eleventhItem.setSkinName("Sandstorm");
        eleventhItem.setRarity(3L);
        eleventhItem.setItemType(152L);
        eleventhItem.setCaseType(314L);
        items.add(eleventhItem);

        Item twelfthItem = createItem100();
        twelfthItem.setName("Five-SeveN");
        twelfthItem.setSkinName("Kami");
        twelfthItem.setRarity(3L);
        twelfthItem.setItemType(151L);
        twelfthItem.setCaseType(314L);
        items.add(twelfthItem);

        Item thitteenItem = createItem100();
        thitteenItem.setName("M249");
        thitteenItem.setSkinName("Magma");
        thitteenItem.setRarity(3L);
        thitteenItem.setItemType(154L);
        thitteenItem.setCaseType(314L);
        items.add(thitteenItem);

        Item fourTeenItem = createItem100();
        fourTeenItem.setName("PP-Bizon");
        fourTeenItem.setSkinName("Cobalt Halftone");
        fourTeenItem.setRarity(3L);
        fourTeenItem.setItemType(153L);
        fourTeenItem.setCaseType(314L);
        items.add(fourTeenItem);

        return items;
    }

}
