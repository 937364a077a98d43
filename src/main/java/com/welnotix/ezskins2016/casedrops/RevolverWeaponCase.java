/*
 * Describes the Revolver case as data on DefaultItems: a container with case type 317, a matching
 * key, and the eighteen items it can drop. getContainerItem and getKeyItem each fill in an item
 * from a DefaultItems factory method and link the pair through key type 217. getItems tags each
 * drop with case type 317 so it matches the container. The class has no fields, so nothing is
 * stored between calls and each method can be called alone and in any order.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class RevolverWeaponCase extends DefaultItems {

    @Override public Item getContainerItem() {
        // Only the name and the two type values are set here; other fields are left as
        // createEmptyItem200 returned them.
        Item item = createEmptyItem200();

        item.setName("Revolver Case");
        item.setCaseType(317L);
        // 217 is case type 317 minus 100, and it must equal the key type in getKeyItem.
        item.setKeyType(217L);

        return item;
    }

    @Override public Item getKeyItem() {
        // No case type is set on the key; it relates to the case only through the key type.
        Item item = createItem300();

        item.setName("Revolver Case Key");
        // Kept equal to the key type on the case in getContainerItem, or the key no longer pairs with
        // this case.
        item.setKeyType(217L);

        return item;
    }

    @Override public List<Item> getItems() {
        // Entries go in from rarity 7 down to 3: one at 7, two at 6, three at 5, six at 4 and six
        // at 3, eighteen in all. The lower tiers are larger here than in PhoenixWeaponCase, which
        // has four each at 4 and 3.
        ArrayList<Item> list = new ArrayList<>();

        Item rareSpecialItem = createItem100();

        rareSpecialItem.setName("Rare special item");
        rareSpecialItem.setSkinName("Default");
        rareSpecialItem.setRarity(7L);
        rareSpecialItem.setItemType(150L);
        // Each entry repeats 317 from getContainerItem; a change to the case type has to be copied
        // to the container and all eighteen entries to keep them matching.
        rareSpecialItem.setCaseType(317L);

        list.add(rareSpecialItem);

        // R8 Revolver appears twice, as Fade at rarity 6 and as Crimson Web at rarity 3, so the
        // name alone does not identify an entry in this list; name together with skin name does.
        Item r8Fade = createItem100();

        r8Fade.setName("R8 Revolver");
        r8Fade.setSkinName("Fade");
        r8Fade.setRarity(6L);
        r8Fade.setItemType(151L);
        r8Fade.setCaseType(317L);

        list.add(r8Fade);

        Item m4a4RoyalPaladin = createItem100();

        m4a4RoyalPaladin.setName("M4A4");
        m4a4RoyalPaladin.setSkinName("Royal Paladin");
        m4a4RoyalPaladin.setRarity(6L);
        m4a4RoyalPaladin.setItemType(152L);
        m4a4RoyalPaladin.setCaseType(317L);

        list.add(m4a4RoyalPaladin);

        Item ak47PointDisarray = createItem100();

        ak47PointDisarray.setName("AK-47");
        ak47PointDisarray.setSkinName("Point Disarray");
        ak47PointDisarray.setRarity(5L);
        ak47PointDisarray.setItemType(152L);
        ak47PointDisarray.setCaseType(317L);

        list.add(ak47PointDisarray);

        Item p90Shapewood = createItem100();

        p90Shapewood.setName("P90");
        p90Shapewood.setSkinName("Shapewood");
        p90Shapewood.setRarity(5L);
        p90Shapewood.setItemType(153L);
        p90Shapewood.setCaseType(317L);

        list.add(p90Shapewood);

        Item g3sg1Executioner = createItem100();

        g3sg1Executioner.setName("G3SG1");
        g3sg1Executioner.setSkinName("The Executioner");
        g3sg1Executioner.setRarity(5L);
        g3sg1Executioner.setItemType(152L);
        g3sg1Executioner.setCaseType(317L);

        list.add(g3sg1Executioner);

        Item bizonFuelRod = createItem100();

        bizonFuelRod.setName("PP-Bizon");
        bizonFuelRod.setSkinName("Fuel Rod");
        bizonFuelRod.setRarity(4L);
        bizonFuelRod.setItemType(153L);
        bizonFuelRod.setCaseType(317L);

        list.add(bizonFuelRod);

        Item negevPowerLoader = createItem100();

        negevPowerLoader.setName("Negev");
        negevPowerLoader.setSkinName("Power Loader");
        negevPowerLoader.setRarity(4L);
        negevPowerLoader.setItemType(154L);
        negevPowerLoader.setCaseType(317L);

        list.add(negevPowerLoader);

        Item fiveSevenRetrobution = createItem100();

        fiveSevenRetrobution.setName("Five-SeveN");
        fiveSevenRetrobution.setSkinName("Retrobution");
        fiveSevenRetrobution.setRarity(4L);
        fiveSevenRetrobution.setItemType(151L);
        fiveSevenRetrobution.setCaseType(317L);

        list.add(fiveSevenRetrobution);

        Item sg553TigerMoth = createItem100();

        sg553TigerMoth.setName("SG 553");
        sg553TigerMoth.setSkinName("Tiger Moth");
        sg553TigerMoth.setRarity(4L);
        sg553TigerMoth.setItemType(152L);
        sg553TigerMoth.setCaseType(317L);

        list.add(sg553TigerMoth);

        // Tec-9 sits at rarity 4 here but at 3 in PhoenixWeaponCase, so rarity is set per entry
        // and not fixed per weapon name.
        Item tec9Avalanche = createItem100();

        tec9Avalanche.setName("Tec-9");
        tec9Avalanche.setSkinName("Avalanche");
        tec9Avalanche.setRarity(4L);
        tec9Avalanche.setItemType(151L);
        tec9Avalanche.setCaseType(317L);

        list.add(tec9Avalanche);

        Item xm1014TecluBurner = createItem100();

        xm1014TecluBurner.setName("XM1014");
        xm1014TecluBurner.setSkinName("Teclu Burner");
        xm1014TecluBurner.setRarity(4L);
        xm1014TecluBurner.setItemType(154L);
        xm1014TecluBurner.setCaseType(317L);

        list.add(xm1014TecluBurner);

        Item r8CrimsonWeb = createItem100();

        r8CrimsonWeb.setName("R8 Revolver");
        r8CrimsonWeb.setSkinName("Crimson Web");
        r8CrimsonWeb.setRarity(3L);
        r8CrimsonWeb.setItemType(151L);
        r8CrimsonWeb.setCaseType(317L);

        list.add(r8CrimsonWeb);

        Item augRicochet = createItem100();

        augRicochet.setName("AUG");
        augRicochet.setSkinName("Ricochet");
        augRicochet.setRarity(3L);
        augRicochet.setItemType(152L);
        augRicochet.setCaseType(317L);

        list.add(augRicochet);

        Item deagleCorinthian = createItem100();

        deagleCorinthian.setName("Desert Eagle");
        deagleCorinthian.setSkinName("Corinthian");
        deagleCorinthian.setRarity(3L);
        deagleCorinthian.setItemType(151L);
        deagleCorinthian.setCaseType(317L);

        list.add(deagleCorinthian);

        Item p2000Imperial = createItem100();

        p2000Imperial.setName("P2000");
        p2000Imperial.setSkinName("Imperial");
        p2000Imperial.setRarity(3L);
        p2000Imperial.setItemType(151L);
        p2000Imperial.setCaseType(317L);

        list.add(p2000Imperial);

        Item sawedOffYorick = createItem100();

        sawedOffYorick.setName("Sawed-Off");
        sawedOffYorick.setSkinName("Yorick");
        sawedOffYorick.setRarity(3L);
        sawedOffYorick.setItemType(154L);
        sawedOffYorick.setCaseType(317L);

        list.add(sawedOffYorick);

        Item scar20Outbreak = createItem100();

        scar20Outbreak.setName("SCAR-20");
        scar20Outbreak.setSkinName("Outbreak");
        scar20Outbreak.setRarity(3L);
        scar20Outbreak.setItemType(152L);
        scar20Outbreak.setCaseType(317L);

        list.add(scar20Outbreak);

        // Returns the list built during this call, which the caller may change without affecting
        // what later calls return.
        return list;
    }

}
