/*
 * Describes one openable case as three independent pieces of data, each built from a DefaultItems
 * factory: the case item, its key and the list of possible drops. The key is matched to the case
 * only through key type 205, and every drop is matched to the case only through case type 305,
 * which getContainerItem also sets. The methods share no fields and can be called in any order;
 * each one builds its result on every call. The drops are listed from the single rarity 7 entry
 * down to rarity 3.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of the Chroma 2 case: its own key, and the case and sixteen drops tagged with case
 * type 305.
 */
public class Chroma2Case extends DefaultItems {
    @Override
    public Item getContainerItem() {
        // Key type 205 is set only here and on the key from getKeyItem; the two must change
        // together.
        Item caseItem = createEmptyItem200();
        caseItem.setName("Chroma 2 Case");
        caseItem.setCaseType(305L);
        caseItem.setKeyType(205L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // The key gets no case type here, so key type 205 is the only value that links it to the
        // case item.
        Item keyItem = createItem300();
        keyItem.setName("Chroma 2 Case Key");
        keyItem.setKeyType(205L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // Each call fills a new ArrayList, so a caller can reorder or trim the returned list
        // without changing what the next call returns.
        List<Item> listItems = new ArrayList<>();

        // 1 item
        Item item1 = createItem100();
        item1.setName("Rare special item");
        item1.setSkinName("Default");
        // This first entry is the only one with rarity 7 and item type 150; every other drop uses
        // item types 151 to 154.
        item1.setRarity(7L);
        item1.setItemType(150L);
        // Every drop repeats 305, the case type set in getContainerItem; an entry given another
        // value would be grouped with a different case instead of this one.
        item1.setCaseType(305L);
        listItems.add(item1);

        // 2 item
        Item item2 = createItem100();
        item2.setName("MAC-10");
        item2.setSkinName("Neon Rider");
        // Rarity falls down the list in tiers: one entry at 7, two at 6, three at 5, four at 4 and
        // six at 3, which is 1 + 2 + 3 + 4 + 6 = 16 entries.
        item2.setRarity(6L);
        item2.setItemType(153L);
        item2.setCaseType(305L);
        listItems.add(item2);

        // 3 item
        Item item3 = createItem100();
        item3.setName("M4A1-S");
        item3.setSkinName("Hyper Beast");
        item3.setRarity(6L);
        item3.setItemType(152L);
        item3.setCaseType(305L);
        listItems.add(item3);

        // 4 item
        Item item4 = createItem100();
        item4.setName("FAMAS");
        item4.setSkinName("Djinn");
        item4.setRarity(5L);
        item4.setItemType(152L);
        item4.setCaseType(305L);
        listItems.add(item4);

        // 5 item
        Item item5 = createItem100();
        item5.setName("Galil AR");
        item5.setSkinName("Eco");
        item5.setRarity(5L);
        item5.setItemType(152L);
        item5.setCaseType(305L);
        listItems.add(item5);

        // 6 item
        Item item6 = createItem100();
        item6.setName("Five-SeveN");
        item6.setSkinName("Monkey Business");
        item6.setRarity(5L);
        item6.setItemType(151L);
        item6.setCaseType(305L);
        listItems.add(item6);

        // 7 item
        Item item7 = createItem100();
        item7.setName("UMP-45");
        item7.setSkinName("Grand Prix");
        item7.setRarity(4L);
        item7.setItemType(153L);
        item7.setCaseType(305L);
        listItems.add(item7);

        // 8 item
        Item item8 = createItem100();
        item8.setName("CZ75-Auto");
        item8.setSkinName("Pole Position");
        item8.setRarity(4L);
        item8.setItemType(151L);
        item8.setCaseType(305L);
        listItems.add(item8);

        // 9 item
        Item item9 = createItem100();
        item9.setName("MAG-7");
        item9.setSkinName("Heat");
        item9.setRarity(4L);
        item9.setItemType(154L);
        item9.setCaseType(305L);
        listItems.add(item9);

        // 10 item
        Item item10 = createItem100();
        item10.setName("AWP");
        item10.setSkinName("Worm God");
        item10.setRarity(4L);
        item10.setItemType(152L);
        item10.setCaseType(305L);
        listItems.add(item10);

        // 11 item
        Item item11 = createItem100();
        item11.setName("Sawed-Off");
        item11.setSkinName("Origami");
        item11.setRarity(3L);
        item11.setItemType(154L);
        item11.setCaseType(305L);
        listItems.add(item11);

        // 12 item
        Item item12 = createItem100();
        item12.setName("P250");
        item12.setSkinName("Valence");
        item12.setRarity(3L);
        item12.setItemType(151L);
        item12.setCaseType(305L);
        listItems.add(item12);

        // 13 item
        Item item13 = createItem100();
        item13.setName("Negev");
        item13.setSkinName("Man-o-war");
        item13.setRarity(3L);
        item13.setItemType(154L);
        item13.setCaseType(305L);
        listItems.add(item13);

        // 14 item
        Item item14 = createItem100();
        item14.setName("Desert Eagle");
        item14.setSkinName("Bronze Deco");
        item14.setRarity(3L);
        item14.setItemType(151L);
        item14.setCaseType(305L);
        listItems.add(item14);

        // 15 item
        Item item15 = createItem100();
        item15.setName("MP7");
        item15.setSkinName("Armor Core");
        item15.setRarity(3L);
        item15.setItemType(153L);
        item15.setCaseType(305L);
        listItems.add(item15);

        // 16 item
        Item item16 = createItem100();
        item16.setName("AK-47");
        item16.setSkinName("Elite Build");
        item16.setRarity(3L);
        item16.setItemType(152L);
        item16.setCaseType(305L);
        listItems.add(item16);

        // The list always holds the same sixteen entries in the same order, with the highest
        // rarity first.
        return listItems;
    }
}
