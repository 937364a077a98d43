/*
 * Provides the Operation Breakout case to DefaultItems as a container, a key and fifteen possible
 * drops. Three overrides build these independently and share no fields. caseType 311 joins the
 * container to each drop, and keyType 211 joins the container to the key. Each override gets its
 * items from a factory method of the base class and sets only the fields it lists.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class OperationBreakoutCase extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // Only name, caseType and keyType are changed on the factory result; other fields keep
        // what createEmptyItem200 set.
        Item caseItem = createEmptyItem200();
        caseItem.setName("Operation Breakout Weapon Case");
        // Must stay equal to the caseType on every entry in getItems. The keyType must stay equal
        // to the key's keyType in getKeyItem.
        caseItem.setCaseType(311L);
        caseItem.setKeyType(211L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // No caseType is set on the key, so keyType 211 alone ties it to this case.
        Item keyItem = createItem300();
        keyItem.setName("Operation Breakout Case Key");
        keyItem.setKeyType(211L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // Rarity runs from 7 down to 3 in insertion order: one at 7, two at 6, three at 5, four at
        // 4 and five at 3. That makes fifteen entries, one fewer than the Bravo and Huntsman
        // lists.
        List<Item> result = new ArrayList<>();

        Item item = createItem100();
        // The rarity-7 entry is the only one with itemType 150 and the skin name "Default".
        item.setName("Butterfly Knife");
        item.setSkinName("Default");
        item.setRarity(7L);
        item.setItemType(150L);
        item.setCaseType(311L);
        result.add(item);

        // item is reassigned before every block. The list already holds the previous reference, so
        // running the setters without a new createItem100 result would rewrite the stored entry.
        item = createItem100();
        item.setName("M4A1-S");
        item.setSkinName("Cyrex");
        item.setRarity(6L);
        item.setItemType(152L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("P90");
        item.setSkinName("Asiimov");
        item.setRarity(6L);
        item.setItemType(153L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("Desert Eagle");
        item.setSkinName("Conspiracy");
        item.setRarity(5L);
        item.setItemType(151L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("Five-SeveN");
        item.setSkinName("Fowl Play");
        item.setRarity(5L);
        item.setItemType(151L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("Glock-18");
        item.setSkinName("Water Elemental");
        item.setRarity(5L);
        item.setItemType(151L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("Nova");
        item.setSkinName("Koi");
        item.setRarity(4L);
        item.setItemType(154L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("P250");
        item.setSkinName("Supernova");
        item.setRarity(4L);
        item.setItemType(151L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("PP-Bizon");
        item.setSkinName("Osiris");
        item.setRarity(4L);
        item.setItemType(153L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("CZ75-Auto");
        item.setSkinName("Tigris");
        item.setRarity(4L);
        item.setItemType(151L);
        item.setCaseType(311L);
        result.add(item);

        // Rarity-3 entries start here and fill the rest of the list. This case has five of them,
        // where the other cases shown have six.
        item = createItem100();
        item.setName("MP7");
        item.setSkinName("Urban Hazard");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("Negev");
        item.setSkinName("Desert-Strike");
        item.setRarity(3L);
        item.setItemType(154L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("SSG 08");
        item.setSkinName("Abyss");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("UMP-45");
        item.setSkinName("Labyrinth");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(311L);
        result.add(item);

        item = createItem100();
        item.setName("P2000");
        item.setSkinName("Ivory");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(311L);
        result.add(item);


        // Each call returns a fresh ArrayList, so a caller's changes to it don't carry into the
        // next call.
        return result;
    }

}
