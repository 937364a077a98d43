/*
 * Describes the Vanguard case as data on DefaultItems: its container item, the key that pairs with
 * it, and fifteen possible drops. Key type 213 ties the container and key together, and every drop
 * built by getItems carries the container's case type 313. The class has no fields, so the three
 * overrides keep no shared state and can be called in any order. Each getItems call returns a list
 * it has just built.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class VanguardWeaponCase extends DefaultItems {

    @Override public Item getContainerItem() {
        // Name and the two type values are the only fields set; the rest stay as
        // createEmptyItem200 returned them.
        Item item = createEmptyItem200();

        item.setName("Operation Vanguard Weapon Case");
        item.setCaseType(313L);
        // 213 is case type 313 minus 100, and it must stay equal to the key type in getKeyItem.
        item.setKeyType(213L);

        return item;
    }

    @Override public Item getKeyItem() {
        // As in the other cases, the key carries no case type, only the key type that matches the
        // container.
        Item item = createItem300();

        item.setName("Operation Vanguard Case Key");
        // Kept equal to the key type on the case in getContainerItem, otherwise the two no longer pair
        // up.
        item.setKeyType(213L);

        return item;
    }

    @Override public List<Item> getItems() {
        // Entries are added in falling rarity: one at 7, two at 6, three at 5, four at 4 and five
        // at 3, fifteen in all, with the rarity 7 entry at index 0.
        ArrayList<Item> list = new ArrayList<>();

        Item rareSpecialItem = createItem100();

        rareSpecialItem.setName("Rare special item");
        rareSpecialItem.setSkinName("Default");
        rareSpecialItem.setRarity(7L);
        rareSpecialItem.setItemType(150L);
        // Each entry repeats 313; to keep the drops linked to this case, change the container and
        // all fifteen entries together.
        rareSpecialItem.setCaseType(313L);

        list.add(rareSpecialItem);

        Item ak47WastelandRebel = createItem100();

        ak47WastelandRebel.setName("AK-47");
        ak47WastelandRebel.setSkinName("Wasteland Rebel");
        ak47WastelandRebel.setRarity(6L);
        ak47WastelandRebel.setItemType(152L);
        ak47WastelandRebel.setCaseType(313L);

        list.add(ak47WastelandRebel);

        // This entry shares rarity 6 with the AK-47 above but has item type 151 instead of 152.
        // Rarity and item type are therefore set independently, and neither follows from the
        // other.
        Item p2000FireElemental = createItem100();

        p2000FireElemental.setName("P2000");
        p2000FireElemental.setSkinName("Fire Elemental");
        p2000FireElemental.setRarity(6L);
        p2000FireElemental.setItemType(151L);
        p2000FireElemental.setCaseType(313L);

        list.add(p2000FireElemental);

        Item p250Cartel = createItem100();

        p250Cartel.setName("P250");
        p250Cartel.setSkinName("Cartel");
        p250Cartel.setRarity(5L);
        p250Cartel.setItemType(151L);
        p250Cartel.setCaseType(313L);

        list.add(p250Cartel);

        Item scar20Cardiac = createItem100();

        scar20Cardiac.setName("SCAR-20");
        scar20Cardiac.setSkinName("Cardiac");
        scar20Cardiac.setRarity(5L);
        scar20Cardiac.setItemType(152L);
        scar20Cardiac.setCaseType(313L);

        list.add(scar20Cardiac);

        Item xm1014Tranquility = createItem100();

        xm1014Tranquility.setName("XM1014");
        xm1014Tranquility.setSkinName("Tranquility");
        xm1014Tranquility.setRarity(5L);
        xm1014Tranquility.setItemType(154L);
        xm1014Tranquility.setCaseType(313L);

        list.add(xm1014Tranquility);

        Item glock18Grinder = createItem100();

        glock18Grinder.setName("Glock-18");
        glock18Grinder.setSkinName("Grinder");
        glock18Grinder.setRarity(4L);
        glock18Grinder.setItemType(151L);
        glock18Grinder.setCaseType(313L);

        list.add(glock18Grinder);

        Item m4a1sBasilisk = createItem100();

        m4a1sBasilisk.setName("M4A1-S");
        m4a1sBasilisk.setSkinName("Basilisk");
        m4a1sBasilisk.setRarity(4L);
        m4a1sBasilisk.setItemType(152L);
        m4a1sBasilisk.setCaseType(313L);

        list.add(m4a1sBasilisk);

        // M4A1-S and M4A4 are distinct names with the same rarity 4 and item type 152; only the
        // name and skin name separate them.
        Item m4a4Griffin = createItem100();

        m4a4Griffin.setName("M4A4");
        m4a4Griffin.setSkinName("Griffin");
        m4a4Griffin.setRarity(4L);
        m4a4Griffin.setItemType(152L);
        m4a4Griffin.setCaseType(313L);

        list.add(m4a4Griffin);

        Item sawedOffHighwayman = createItem100();

        sawedOffHighwayman.setName("Sawed-Off");
        sawedOffHighwayman.setSkinName("Highwayman");
        sawedOffHighwayman.setRarity(4L);
        sawedOffHighwayman.setItemType(154L);
        sawedOffHighwayman.setCaseType(313L);

        list.add(sawedOffHighwayman);

        Item fiveSevenUrbanHazard = createItem100();

        fiveSevenUrbanHazard.setName("Five-SeveN");
        fiveSevenUrbanHazard.setSkinName("Urban Hazard");
        fiveSevenUrbanHazard.setRarity(3L);
        fiveSevenUrbanHazard.setItemType(151L);
        fiveSevenUrbanHazard.setCaseType(313L);

        list.add(fiveSevenUrbanHazard);

        Item g3sg1Murky = createItem100();

        g3sg1Murky.setName("G3SG1");
        g3sg1Murky.setSkinName("Murky");
        g3sg1Murky.setRarity(3L);
        g3sg1Murky.setItemType(152L);
        g3sg1Murky.setCaseType(313L);

        list.add(g3sg1Murky);

        Item mag7Firestarter = createItem100();

        mag7Firestarter.setName("MAG-7");
        mag7Firestarter.setSkinName("Firestarter");
        mag7Firestarter.setRarity(3L);
        mag7Firestarter.setItemType(154L);
        mag7Firestarter.setCaseType(313L);

        list.add(mag7Firestarter);

        Item mp9Dart = createItem100();

        mp9Dart.setName("MP9");
        mp9Dart.setSkinName("Dart");
        mp9Dart.setRarity(3L);
        mp9Dart.setItemType(153L);
        mp9Dart.setCaseType(313L);

        list.add(mp9Dart);

        Item ump45Delusion = createItem100();

        ump45Delusion.setName("UMP-45");
        ump45Delusion.setSkinName("Delusion");
        ump45Delusion.setRarity(3L);
        ump45Delusion.setItemType(153L);
        ump45Delusion.setCaseType(313L);

        list.add(ump45Delusion);

        // The caller gets the ArrayList built in this call, so changes it makes to the list do not
        // reach later calls.
        return list;
    }

}
