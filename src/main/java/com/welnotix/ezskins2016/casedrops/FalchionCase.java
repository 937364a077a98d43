/*
 * Defines one case's data for the DefaultItems base: a container item, the key that opens it, and
 * the list of items that can drop from it. The three overrides keep no fields in this class and
 * none reads what another writes. They are tied together only by repeated literals: caseType 315
 * on the container and on every drop, and keyType 215 on both the container and the key.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class FalchionCase extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // The container comes from createEmptyItem200, while the key and drops come from
        // createItem300 and createItem100. Only name, caseType and keyType are set here; every
        // other field keeps whatever the factory result already holds.
        Item caseItem = createEmptyItem200();
        caseItem.setName("Falchion Case");
        // Must equal the caseType set on every entry in getItems. The keyType below must equal the
        // key's keyType in getKeyItem, so change both sides together.
        caseItem.setCaseType(315L);
        caseItem.setKeyType(215L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // The key sets only name and keyType and carries no caseType, so keyType 215 is its only
        // link to this case.
        Item keyItem = createItem300();
        keyItem.setName("Falchion Case Key");
        keyItem.setKeyType(215L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // Entries are appended in descending rarity: one at 7, two at 6, three at 5, five at 4 and
        // six at 3, for 17 in total. ArrayList keeps that insertion order for the caller.
        List<Item> result = new ArrayList<>();

        Item item = createItem100();

        // This rarity-7 entry is the only one with itemType 150, while the rest use 151 to 154. It
        // takes the skin name "Default" rather than a finish name.
        item.setName("Falchion Knife");
        item.setSkinName("Default");
        item.setRarity(7L);
        item.setItemType(150L);
        item.setCaseType(315L);
        result.add(item);

        // item is reassigned to a new createItem100 result before each block. The list holds
        // references, not copies, so running the setters on the old reference would rewrite the
        // entry already added.
        item = createItem100();
        item.setName("AWP");
        item.setSkinName("Hyper Beast");
        item.setRarity(6L);
        item.setItemType(152L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("AK-47");
        item.setSkinName("Aquamarine Revenge");
        item.setRarity(6L);
        item.setItemType(152L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("SG 553");
        item.setSkinName("Cyrex");
        item.setRarity(5L);
        item.setItemType(152L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("MP7");
        item.setSkinName("Nemesis");
        item.setRarity(5L);
        item.setItemType(153L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("CZ75-Auto");
        item.setSkinName("Yellow Jacket");
        item.setRarity(5L);
        item.setItemType(151L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("P2000");
        item.setSkinName("Handgun");
        item.setRarity(4L);
        item.setItemType(151L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("Negev");
        item.setSkinName("Loudmouth");
        item.setRarity(4L);
        item.setItemType(154L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("MP9");
        item.setSkinName("Ruby Poison Dart");
        item.setRarity(4L);
        item.setItemType(153L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("M4A4");
        item.setSkinName("Evil Daimyo");
        item.setRarity(4L);
        item.setItemType(152L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("FAMAS");
        item.setSkinName("Neural Net");
        item.setRarity(4L);
        item.setItemType(152L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("USP-S");
        item.setSkinName("Torque");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("UMP-45");
        item.setSkinName("Riot");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("P90");
        item.setSkinName("Elite Build");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("Nova");
        item.setSkinName("Ranger");
        item.setRarity(3L);
        item.setItemType(154L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("Glock-18");
        item.setSkinName("Bunsen Burner");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(315L);
        result.add(item);

        item = createItem100();
        item.setName("Galil AR");
        item.setSkinName("Rocket Pop");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(315L);
        result.add(item);


        // A new ArrayList is built on every call, so a caller adding or removing entries in the
        // returned list does not change what later calls return.
        return result;
    }

}
