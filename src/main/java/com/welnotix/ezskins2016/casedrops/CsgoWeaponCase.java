/*
 * Builds the case item, its key and the ten possible drops for the case with case type 301. Drops
 * are linked to the case by that case type. The case is linked to its key by key type 201, which
 * the cases with case types 302 and 303 in this package also use. No state is shared between the
 * methods, and each call builds its items again.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of one case: its key, and the case and ten possible drops tagged with case type 301.
 */
public class CsgoWeaponCase extends DefaultItems {
    @Override
    public Item getContainerItem() {
        Item caseItem = createEmptyItem200();
        caseItem.setName("CSGO Weapon Case");
        caseItem.setCaseType(301L);
        // Key type 201 also appears on the 302 and 303 cases, so one key of type 201 fits all
        // three cases; changing the value here alone would split this case off from the shared
        // key.
        caseItem.setKeyType(201L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // The name and key type match the keys built by the other two 201 cases exactly, so the
        // three keys cannot be told apart.
        Item keyItem = createItem300();
        keyItem.setName("CSGO Case Key");
        keyItem.setKeyType(201L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // Each call returns a new ArrayList that the caller is free to change.
        List<Item> listItems = new ArrayList<>();

        // 1 item
        Item item1 = createItem100();
        item1.setName("Rare special item");
        item1.setSkinName("Default");
        // Rarity 7 appears only on this first entry, which is also the only one with item type
        // 150.
        item1.setRarity(7L);
        item1.setItemType(150L);
        item1.setCaseType(301L);
        listItems.add(item1);

        // 2 item
        Item item2 = createItem100();
        item2.setName("AWP");
        item2.setSkinName("Lightning Strike");
        item2.setRarity(6L);
        item2.setItemType(152L);
        item2.setCaseType(301L);
        listItems.add(item2);

        // 3 item
        Item item3 = createItem100();
        item3.setName("AK-47");
        item3.setSkinName("Case Hardened");
        item3.setRarity(5L);
        item3.setItemType(152L);
        item3.setCaseType(301L);
        listItems.add(item3);

        // 4 item
        Item item4 = createItem100();
        item4.setName("Desert Eagle");
        item4.setSkinName("Hypnotic");
        item4.setRarity(5L);
        item4.setItemType(151L);
        item4.setCaseType(301L);
        listItems.add(item4);

        // 5 item
        Item item5 = createItem100();
        item5.setName("Glock-18");
        item5.setSkinName("Dragon Tattoo");
        item5.setRarity(4L);
        item5.setItemType(151L);
        item5.setCaseType(301L);
        listItems.add(item5);

        // 6 item
        Item item6 = createItem100();
        item6.setName("USP-S");
        item6.setSkinName("Dark Water");
        item6.setRarity(4L);
        item6.setItemType(151L);
        item6.setCaseType(301L);
        listItems.add(item6);

        // 7 item
        Item item7 = createItem100();
        item7.setName("M4A1-S");
        // Dark Water is used on both the USP-S and this M4A1-S, so the skin name alone does not
        // identify a drop, but the name and skin name together do.
        item7.setSkinName("Dark Water");
        item7.setRarity(4L);
        item7.setItemType(152L);
        item7.setCaseType(301L);
        listItems.add(item7);

        // 8 item
        Item item8 = createItem100();
        item8.setName("AUG");
        item8.setSkinName("Wings");
        item8.setRarity(3L);
        item8.setItemType(152L);
        item8.setCaseType(301L);
        listItems.add(item8);

        // 9 item
        Item item9 = createItem100();
        item9.setName("SG 553");
        item9.setSkinName("Ultraviolet");
        item9.setRarity(3L);
        item9.setItemType(152L);
        item9.setCaseType(301L);
        listItems.add(item9);

        // 10 item
        Item item10 = createItem100();
        item10.setName("MP7");
        item10.setSkinName("Skulls");
        item10.setRarity(3L);
        item10.setItemType(153L);
        item10.setCaseType(301L);
        listItems.add(item10);

        // Ten entries are returned, in rarity tiers of 1 at 7, 1 at 6, 2 at 5, 3 at 4 and 3 at 3.
        return listItems;
    }
}
