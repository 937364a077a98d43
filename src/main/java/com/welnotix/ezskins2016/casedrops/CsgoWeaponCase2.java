/*
 * Defines the second case that opens with the shared key type 201. It returns the case item with
 * case type 302, a key built in the same way as in the 301 and 303 cases, and thirteen drops. Each
 * drop carries case type 302 to link it to this case. None of the methods uses shared state, so
 * they can be called in any order and repeatedly.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of the second weapon case: the shared 201 key, and the case and thirteen drops tagged
 * with case type 302.
 */
public class CsgoWeaponCase2 extends DefaultItems {
    @Override
    public Item getContainerItem() {
        Item caseItem = createEmptyItem200();
        caseItem.setName("CSGO Weapon Case 2");
        caseItem.setCaseType(302L);
        // 201 is the same key type that the 301 and 303 cases use; if it changes here, the key
        // built below must change with it, and it will no longer match the other two cases.
        caseItem.setKeyType(201L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // The key is built exactly as in the other 201 cases, with the same name and key type.
        Item keyItem = createItem300();
        keyItem.setName("CSGO Case Key");
        keyItem.setKeyType(201L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // A new ArrayList is created on every call, so the returned list is never shared between
        // callers.
        List<Item> listItems = new ArrayList<>();

        // 1 item
        Item item1 = createItem100();
        item1.setName("Rare special item");
        item1.setSkinName("Default");
        // This is the only rarity 7 entry and the only one with item type 150; later entries use
        // item types 151 to 154.
        item1.setRarity(7L);
        item1.setItemType(150L);
        // Each entry repeats case type 302; this must match the value set in getContainerItem.
        item1.setCaseType(302L);
        listItems.add(item1);

        // 2 item
        Item item2 = createItem100();
        item2.setName("SSG 08");
        item2.setSkinName("Blood in the Water");
        // Rarity steps down in tiers of 1 at 7, 1 at 6, 2 at 5, 4 at 4 and 5 at 3, which is 13
        // entries in all.
        item2.setRarity(6L);
        item2.setItemType(152L);
        item2.setCaseType(302L);
        listItems.add(item2);

        // 3 item
        Item item3 = createItem100();
        item3.setName("USP-S");
        item3.setSkinName("Serum");
        item3.setRarity(5L);
        item3.setItemType(151L);
        item3.setCaseType(302L);
        listItems.add(item3);

        // 4 item
        Item item4 = createItem100();
        item4.setName("P90");
        item4.setSkinName("Cold Blooded");
        item4.setRarity(5L);
        item4.setItemType(153L);
        item4.setCaseType(302L);
        listItems.add(item4);

        // 5 item
        Item item5 = createItem100();
        item5.setName("MP9");
        item5.setSkinName("Hypnotic");
        item5.setRarity(4L);
        item5.setItemType(153L);
        item5.setCaseType(302L);
        listItems.add(item5);

        // 6 item
        Item item6 = createItem100();
        item6.setName("Dual Berettas");
        item6.setSkinName("Hemoglobin");
        item6.setRarity(4L);
        item6.setItemType(151L);
        item6.setCaseType(302L);
        listItems.add(item6);

        // 7 item
        Item item7 = createItem100();
        item7.setName("Five-SeveN");
        // Case Hardened also appears in the 301 list, on the AK-47, so the same skin name can
        // occur in more than one case with a different item name.
        item7.setSkinName("Case Hardened");
        item7.setRarity(4L);
        item7.setItemType(151L);
        item7.setCaseType(302L);
        listItems.add(item7);

        // 8 item
        Item item8 = createItem100();
        item8.setName("Nova");
        item8.setSkinName("Graphite");
        item8.setRarity(4L);
        item8.setItemType(154L);
        item8.setCaseType(302L);
        listItems.add(item8);

        // 9 item
        Item item9 = createItem100();
        item9.setName("M4A1-S");
        item9.setSkinName("Blood Tiger");
        item9.setRarity(3L);
        item9.setItemType(152L);
        item9.setCaseType(302L);
        listItems.add(item9);

        // 10 item
        Item item10 = createItem100();
        item10.setName("P250");
        item10.setSkinName("Hive");
        item10.setRarity(3L);
        item10.setItemType(151L);
        item10.setCaseType(302L);
        listItems.add(item10);

        // 11 item
        Item item11 = createItem100();
        item11.setName("FAMAS");
        item11.setSkinName("Hexane");
        item11.setRarity(3L);
        item11.setItemType(152L);
        item11.setCaseType(302L);
        listItems.add(item11);

        // 12 item
        Item item12 = createItem100();
        item12.setName("Tec-9");
        item12.setSkinName("Blue Titanium");
        item12.setRarity(3L);
        item12.setItemType(151L);
        item12.setCaseType(302L);
        listItems.add(item12);

        // 13 item
        Item item13 = createItem100();
        item13.setName("SCAR-20");
        item13.setSkinName("Crimson Web");
        item13.setRarity(3L);
        item13.setItemType(152L);
        item13.setCaseType(302L);
        listItems.add(item13);

        // The thirteen entries are returned ordered from highest to lowest rarity.
        return listItems;
    }
}
