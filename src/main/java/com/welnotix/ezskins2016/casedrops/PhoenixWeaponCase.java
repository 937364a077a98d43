/*
 * Describes one openable case as data on top of DefaultItems: the container item, the key item
 * that pairs with it, and the list of items the case can drop. getContainerItem and getKeyItem
 * each take an item from a DefaultItems factory method, set a name and key type 212, and return
 * it. getItems builds fourteen drop entries that all carry the container's case type 312. The
 * class declares no fields, so the three overrides share no state and the class puts no order on
 * calling them.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class PhoenixWeaponCase extends DefaultItems {

    @Override public Item getContainerItem() {
        // Only name, case type and key type are set on the container; every other field keeps the
        // value createEmptyItem200 returned it with.
        Item item = createEmptyItem200();

        item.setName("Operation Phoenix Weapon Case");
        // The key type must equal the one set in getKeyItem. 212 is case type 312 minus 100,
        // the same offset most cases here use.
        item.setCaseType(312L);
        item.setKeyType(212L);

        return item;
    }

    @Override public Item getKeyItem() {
        // The key gets no case type of its own; key type 212 is the only value here that ties it
        // to the container.
        Item item = createItem300();

        item.setName("Operation Phoenix Case Key");
        // Must stay 212 so this key matches the case built in getContainerItem.
        item.setKeyType(212L);

        return item;
    }

    @Override public List<Item> getItems() {
        // Entries are added from highest rarity to lowest: one at 7, two at 6, three at 5, four at
        // 4 and four at 3, fourteen in all. A new ArrayList is built on every call, so index 0 is
        // always the rarity 7 entry.
        ArrayList<Item> list = new ArrayList<>();

        // The top entry is the only one with item type 150, while the rest use 151 to 154. Its
        // name is a placeholder with skin "Default" rather than a weapon and skin.
        Item rareSpecialItem = createItem100();

        rareSpecialItem.setName("Rare special item");
        rareSpecialItem.setSkinName("Default");
        rareSpecialItem.setRarity(7L);
        rareSpecialItem.setItemType(150L);
        // Each entry repeats 312, the case type from getContainerItem, so changing the case type
        // means editing the container and all fourteen entries to keep them matching.
        rareSpecialItem.setCaseType(312L);

        list.add(rareSpecialItem);

        Item awpAsiimov = createItem100();

        awpAsiimov.setName("AWP");
        awpAsiimov.setSkinName("Asiimov");
        awpAsiimov.setRarity(6L);
        awpAsiimov.setItemType(152L);
        awpAsiimov.setCaseType(312L);

        list.add(awpAsiimov);

        Item augChameleon = createItem100();

        augChameleon.setName("AUG");
        augChameleon.setSkinName("Chameleon");
        augChameleon.setRarity(6L);
        augChameleon.setItemType(152L);
        augChameleon.setCaseType(312L);

        list.add(augChameleon);

        Item ak47Redline = createItem100();

        ak47Redline.setName("AK-47");
        ak47Redline.setSkinName("Redline");
        ak47Redline.setRarity(5L);
        ak47Redline.setItemType(152L);
        ak47Redline.setCaseType(312L);

        list.add(ak47Redline);

        Item p90Trigon = createItem100();

        p90Trigon.setName("P90");
        p90Trigon.setSkinName("Trigon");
        p90Trigon.setRarity(5L);
        p90Trigon.setItemType(153L);
        p90Trigon.setCaseType(312L);

        list.add(p90Trigon);

        Item novaAntique = createItem100();

        novaAntique.setName("Nova");
        novaAntique.setSkinName("Antique");
        novaAntique.setRarity(5L);
        novaAntique.setItemType(154L);
        novaAntique.setCaseType(312L);

        list.add(novaAntique);

        Item mac10Heat = createItem100();

        mac10Heat.setName("MAC-10");
        mac10Heat.setSkinName("Heat");
        mac10Heat.setRarity(4L);
        mac10Heat.setItemType(153L);
        mac10Heat.setCaseType(312L);

        list.add(mac10Heat);

        Item sg553Pulse = createItem100();

        sg553Pulse.setName("SG 553");
        sg553Pulse.setSkinName("Pulse");
        sg553Pulse.setRarity(4L);
        sg553Pulse.setItemType(152L);
        sg553Pulse.setCaseType(312L);

        list.add(sg553Pulse);

        Item famasSergeant = createItem100();

        famasSergeant.setName("FAMAS");
        famasSergeant.setSkinName("Sergeant");
        famasSergeant.setRarity(4L);
        famasSergeant.setItemType(152L);
        famasSergeant.setCaseType(312L);

        list.add(famasSergeant);

        Item uspsGuardian = createItem100();

        uspsGuardian.setName("USP-S");
        uspsGuardian.setSkinName("Guardian");
        uspsGuardian.setRarity(4L);
        uspsGuardian.setItemType(151L);
        uspsGuardian.setCaseType(312L);

        list.add(uspsGuardian);

        Item ump45Corporal = createItem100();

        ump45Corporal.setName("UMP-45");
        ump45Corporal.setSkinName("Corporal");
        ump45Corporal.setRarity(3L);
        ump45Corporal.setItemType(153L);
        ump45Corporal.setCaseType(312L);

        list.add(ump45Corporal);

        Item negevTerrain = createItem100();

        negevTerrain.setName("Negev");
        negevTerrain.setSkinName("Terrain");
        negevTerrain.setRarity(3L);
        negevTerrain.setItemType(154L);
        negevTerrain.setCaseType(312L);

        list.add(negevTerrain);

        Item tec9Sandstorm = createItem100();

        tec9Sandstorm.setName("Tec-9");
        tec9Sandstorm.setSkinName("Sandstorm");
        tec9Sandstorm.setRarity(3L);
        tec9Sandstorm.setItemType(151L);
        tec9Sandstorm.setCaseType(312L);

        list.add(tec9Sandstorm);

        Item mag7HeavenGuard = createItem100();

        mag7HeavenGuard.setName("MAG-7");
        mag7HeavenGuard.setSkinName("Heaven Guard");
        mag7HeavenGuard.setRarity(3L);
        mag7HeavenGuard.setItemType(154L);
        mag7HeavenGuard.setCaseType(312L);

        list.add(mag7HeavenGuard);

        // The caller receives the ArrayList itself behind the List type and may modify it; because
        // each call builds its own list, such changes do not carry into later calls.
        return list;
    }

}
