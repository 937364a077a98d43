/*
 * Supplies the data for one case: the case item, its key and the ordered list of possible drops,
 * each built from a DefaultItems factory method. The case item is the only object that carries
 * both identifiers. Its key type 204 ties it to the key, and its case type 304 ties it to every
 * drop. The three methods keep no state between calls and need no call order. The drop list always
 * starts with the one rarity 7 entry and steps down to rarity 3.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of the Chroma case: its own key, and the case and fifteen drops tagged with case type
 * 304.
 */
public class ChromaCase extends DefaultItems {
    @Override
    public Item getContainerItem() {
        // The case item gets only a name, a case type and a key type here; rarity and item type
        // are left as createEmptyItem200 sets them.
        Item caseItem = createEmptyItem200();
        caseItem.setName("Chroma Case");
        caseItem.setCaseType(304L);
        caseItem.setKeyType(204L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // Key type 204 here must stay equal to the one on the case item from getContainerItem.
        Item keyItem = createItem300();
        keyItem.setName("Chroma Case Key");
        keyItem.setKeyType(204L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // A new ArrayList is built on every call, so changes a caller makes to one returned list
        // do not show up in later calls.
        List<Item> listItems = new ArrayList<>();

        // 1 item
        Item item1 = createItem100();
        item1.setName("Rare special item");
        item1.setSkinName("Default");
        // Only this entry has rarity 7 and item type 150; the other fourteen use item types 151 to
        // 154.
        item1.setRarity(7L);
        item1.setItemType(150L);
        // 304 must match the case type set in getContainerItem, or this drop is no longer grouped
        // with the Chroma case.
        item1.setCaseType(304L);
        listItems.add(item1);

        // 2 item
        Item item2 = createItem100();
        item2.setName("Galil AR");
        item2.setSkinName("Chatterbox");
        // Rarity tiers run one at 7, two at 6, three at 5, four at 4 and five at 3, giving 1 + 2 +
        // 3 + 4 + 5 = 15 entries.
        item2.setRarity(6L);
        item2.setItemType(152L);
        item2.setCaseType(304L);
        listItems.add(item2);

        // 3 item
        Item item3 = createItem100();
        item3.setName("AWP");
        item3.setSkinName("Man-o-war");
        item3.setRarity(6L);
        item3.setItemType(152L);
        item3.setCaseType(304L);
        listItems.add(item3);

        // 4 item
        Item item4 = createItem100();
        item4.setName("P250");
        item4.setSkinName("Muertos");
        item4.setRarity(5L);
        item4.setItemType(151L);
        item4.setCaseType(304L);
        listItems.add(item4);

        // 5 item
        Item item5 = createItem100();
        item5.setName("M4A4");
        item5.setSkinName("Dragon King");
        item5.setRarity(5L);
        item5.setItemType(152L);
        item5.setCaseType(304L);
        listItems.add(item5);

        // 6 item
        Item item6 = createItem100();
        item6.setName("AK-47");
        item6.setSkinName("Cartel");
        item6.setRarity(5L);
        item6.setItemType(152L);
        item6.setCaseType(304L);
        listItems.add(item6);

        // 7 item
        Item item7 = createItem100();
        item7.setName("MAC-10");
        // The name and skin name pair is unique within this list, although item names such as
        // AK-47, AWP and Desert Eagle also appear in other cases' lists.
        item7.setSkinName("Malachite");
        item7.setRarity(4L);
        item7.setItemType(153L);
        item7.setCaseType(304L);
        listItems.add(item7);

        // 8 item
        Item item8 = createItem100();
        item8.setName("Sawed-Off");
        item8.setSkinName("Serenity");
        item8.setRarity(4L);
        item8.setItemType(154L);
        item8.setCaseType(304L);
        listItems.add(item8);

        // 9 item
        Item item9 = createItem100();
        item9.setName("Dual Berettas");
        item9.setSkinName("Urban Shock");
        item9.setRarity(4L);
        item9.setItemType(151L);
        item9.setCaseType(304L);
        listItems.add(item9);

        // 10 item
        Item item10 = createItem100();
        item10.setName("Desert Eagle");
        item10.setSkinName("Naga");
        item10.setRarity(4L);
        item10.setItemType(151L);
        item10.setCaseType(304L);
        listItems.add(item10);

        // 11 item
        Item item11 = createItem100();
        item11.setName("Glock-18");
        item11.setSkinName("Catacombs");
        item11.setRarity(3L);
        item11.setItemType(151L);
        item11.setCaseType(304L);
        listItems.add(item11);

        // 12 item
        Item item12 = createItem100();
        item12.setName("M249");
        item12.setSkinName("System Lock");
        item12.setRarity(3L);
        item12.setItemType(154L);
        item12.setCaseType(304L);
        listItems.add(item12);

        // 13 item
        Item item13 = createItem100();
        item13.setName("XM1014");
        item13.setSkinName("Quicksilver");
        item13.setRarity(3L);
        item13.setItemType(154L);
        item13.setCaseType(304L);
        listItems.add(item13);

        // 14 item
        Item item14 = createItem100();
        item14.setName("MP9");
        item14.setSkinName("Deadly Poison");
        item14.setRarity(3L);
        item14.setItemType(153L);
        item14.setCaseType(304L);
        listItems.add(item14);

        // 15 item
        Item item15 = createItem100();
        item15.setName("SCAR-20");
        item15.setSkinName("Grotto");
        item15.setRarity(3L);
        item15.setItemType(152L);
        item15.setCaseType(304L);
        listItems.add(item15);

        // Fifteen entries are returned, ordered from highest to lowest rarity.
        return listItems;
    }
}
