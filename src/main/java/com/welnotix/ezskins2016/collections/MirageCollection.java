/*
 * Supplies one fixed collection of skin items in the shape the DefaultItems base expects.
 * getContainerItem returns a header item, getKeyItem returns no key, and getItems builds the 15
 * entries. The header and every entry share case type 404, which is what ties the entries to their
 * header. Each method builds its result on each call from literals alone and keeps no fields, so
 * the three can be called in any order.
 */
package com.welnotix.ezskins2016.collections;

import com.welnotix.ezskins2016.base.items.DefaultItems;
import com.welnotix.ezskins2016.api.model.Item;

import java.util.ArrayList;
import java.util.List;

public class MirageCollection extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // The header item is built with createEmptyItem201 and gets only a name and a case type.
        // Its rarity 0, skin name "null" and item type 201 come from that factory.
        Item item = createEmptyItem201();
        item.setName("The Mirage Collection");
        // The same 404 literal is repeated on all 15 entries in getItems. Nothing links them, so
        // changing the case type means editing all sixteen places.
        item.setCaseType(404L);
        return item;
    }

    @Override
    public Item getKeyItem() {
        // There is no key item here, so callers of getKeyItem must cope with null.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // A new ArrayList is made on every call. A caller that adds or removes entries changes
        // only its own list, and later calls still return all 15 entries.
        List<Item> items = new ArrayList<>();

        // One variable is reused for every entry. Each block must begin with createItem200;
        // otherwise its setters would overwrite the previous entry, which is already in the list,
        // and that same object would be added twice.
        Item item;

        // Entries run from rarity 4 down to 1 in source order, and nothing sorts them: 1 at rarity
        // 4, 3 at 3, 5 at 2 and 6 at 1.
        item = createItem200();
        item.setName("MAG-7");
        item.setSkinName("Bulldozer");
        item.setRarity(4L);
        // Item types take the values 151 to 154, and several weapons share one. For example,
        // MAC-10, UMP-45, MP9, MP7 and P90 all use 153.
        item.setItemType(154L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("MAC-10");
        item.setSkinName("Amber Fade");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("UMP-45");
        item.setSkinName("Blaze");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("MP9");
        item.setSkinName("Hot Rod");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("Negev");
        item.setSkinName("CaliCamo");
        item.setRarity(2L);
        item.setItemType(154L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("SSG 08");
        item.setSkinName("Tropical Storm");
        item.setRarity(2L);
        item.setItemType(152L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("SG 553");
        item.setSkinName("Gator Mesh");
        item.setRarity(2L);
        item.setItemType(152L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("Glock-18");
        item.setSkinName("Groundwater");
        item.setRarity(2L);
        item.setItemType(151L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("MP7");
        item.setSkinName("Orange Peel");
        item.setRarity(2L);
        item.setItemType(153L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("P250");
        item.setSkinName("Bone Mask");
        item.setRarity(1L);
        item.setItemType(151L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("Five-SeveN");
        item.setSkinName("Contractor");
        item.setRarity(1L);
        item.setItemType(151L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("AUG");
        item.setSkinName("Colony");
        item.setRarity(1L);
        item.setItemType(152L);
        item.setCaseType(404L);
        items.add(item);

        item = createItem200();
        item.setName("G3SG1");
        item.setSkinName("Safari Mesh");
        item.setRarity(1L);
        item.setItemType(152L);
        item.setCaseType(404L);
        items.add(item);


        item = createItem200();
        item.setName("P90");
        item.setSkinName("Scorched");
        item.setRarity(1L);
        item.setItemType(153L);
        item.setCaseType(404L);
        items.add(item);

        // This is the last entry. A new entry appended after it keeps the falling rarity order
        // only if its rarity is 1.
        item = createItem200();
        item.setName("Galil AR");
        item.setSkinName("Hunting Blind");
        item.setRarity(1L);
        item.setItemType(152L);
        item.setCaseType(404L);
        items.add(item);

        // The list always holds 15 entries and is never empty or null.
        return items;
    }

}
