/*
 * Provides the third case that uses key type 201. It builds the case item with case type 303, the
 * shared key and thirteen possible drops, each tagged with case type 303. Apart from the first
 * entry, every drop uses item type 151 and differs from the others only by name, skin name and
 * rarity. The methods hold no state and can be called in any order.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of the third weapon case: the shared 201 key, and the case and thirteen drops tagged
 * with case type 303.
 */
public class CsgoWeaponCase3 extends DefaultItems {
    @Override
    public Item getContainerItem() {
        Item caseItem = createEmptyItem200();
        caseItem.setName("CSGO Weapon Case 3");
        caseItem.setCaseType(303L);
        // Key type 201 is shared with the 301 and 302 cases, so the same key fits this case; keep
        // it equal to the key type in getKeyItem.
        caseItem.setKeyType(201L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // The key has the same name and key type as the keys built for the 301 and 302 cases.
        Item keyItem = createItem300();
        keyItem.setName("CSGO Case Key");
        keyItem.setKeyType(201L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // Each call creates a new ArrayList, so a caller can change the returned list without
        // affecting the next call.
        List<Item> listItems = new ArrayList<>();

        // 1 item
        Item item1 = createItem100();
        item1.setName("Rare special item");
        item1.setSkinName("Default");
        // Only this entry has rarity 7, and it is the only one whose item type is not 151.
        item1.setRarity(7L);
        item1.setItemType(150L);
        // Case type 303 must stay equal on every entry and on the case item from getContainerItem.
        item1.setCaseType(303L);
        listItems.add(item1);

        // 2 item
        Item item2 = createItem100();
        // CZ75-Auto appears four times, at rarities 6, 5, 4 and 3, each with a different skin, so
        // an entry is identified by its name and skin name together rather than by its name alone.
        item2.setName("CZ75-Auto");
        item2.setSkinName("Victoria");
        item2.setRarity(6L);
        // Every entry after the first uses item type 151, while the other cases mix item types 151
        // to 154.
        item2.setItemType(151L);
        item2.setCaseType(303L);
        listItems.add(item2);

        // 3 item
        Item item3 = createItem100();
        item3.setName("CZ75-Auto");
        item3.setSkinName("The Fuschia Is Now");
        item3.setRarity(5L);
        item3.setItemType(151L);
        item3.setCaseType(303L);
        listItems.add(item3);

        // 4 item
        Item item4 = createItem100();
        item4.setName("P250");
        item4.setSkinName("Undertow");
        item4.setRarity(5L);
        item4.setItemType(151L);
        item4.setCaseType(303L);
        listItems.add(item4);

        // 5 item
        Item item5 = createItem100();
        item5.setName("CZ75-Auto");
        item5.setSkinName("Tread Plate");
        item5.setRarity(4L);
        item5.setItemType(151L);
        item5.setCaseType(303L);
        listItems.add(item5);

        // 6 item
        Item item6 = createItem100();
        item6.setName("Tec-9");
        item6.setSkinName("Titanium Bit");
        item6.setRarity(4L);
        item6.setItemType(151L);
        item6.setCaseType(303L);
        listItems.add(item6);

        // 7 item
        Item item7 = createItem100();
        item7.setName("Desert Eagle");
        item7.setSkinName("Heirloom");
        item7.setRarity(4L);
        item7.setItemType(151L);
        item7.setCaseType(303L);
        listItems.add(item7);

        // 8 item
        Item item8 = createItem100();
        item8.setName("Five-SeveN");
        item8.setSkinName("Copper Galaxy");
        item8.setRarity(4L);
        item8.setItemType(151L);
        item8.setCaseType(303L);
        listItems.add(item8);

        // 9 item
        Item item9 = createItem100();
        item9.setName("CZ75-Auto");
        // Crimson Web also appears in the 302 list, on the SCAR-20; here it is paired with the
        // CZ75-Auto.
        item9.setSkinName("Crimson Web");
        item9.setRarity(3L);
        item9.setItemType(151L);
        item9.setCaseType(303L);
        listItems.add(item9);

        // 10 item
        Item item10 = createItem100();
        item10.setName("P2000");
        item10.setSkinName("Red FragCam");
        item10.setRarity(3L);
        item10.setItemType(151L);
        item10.setCaseType(303L);
        listItems.add(item10);

        // 11 item
        Item item11 = createItem100();
        item11.setName("Dual Berettas");
        item11.setSkinName("Panther");
        item11.setRarity(3L);
        item11.setItemType(151L);
        item11.setCaseType(303L);
        listItems.add(item11);

        // 12 item
        Item item12 = createItem100();
        item12.setName("USP-S");
        item12.setSkinName("Stainless");
        item12.setRarity(3L);
        item12.setItemType(151L);
        item12.setCaseType(303L);
        listItems.add(item12);

        // 13 item
        Item item13 = createItem100();
        item13.setName("Glock-18");
        item13.setSkinName("Blue Fissure");
        item13.setRarity(3L);
        item13.setItemType(151L);
        item13.setCaseType(303L);
        listItems.add(item13);

        // Thirteen entries are returned, in tiers of 1 at 7, 1 at 6, 2 at 5, 4 at 4 and 5 at 3.
        return listItems;
    }
}
