/*
 * Builds the Wildfire case as data on DefaultItems: the container, the key paired with it, and
 * seventeen possible drops. getContainerItem and getKeyItem take items from DefaultItems factory
 * methods and set their name and key type. getItems builds its list from scratch on each call and
 * tags every entry with the container's case type. The class has no fields, so nothing links the
 * three methods except the type values written into each of them.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Same layout as the other cases, using case type 318 and key type 218. The top entry is named
 * differently from most other cases.
 */
public class WildfireWeaponCase extends DefaultItems {

    @Override public Item getContainerItem() {
        // Apart from name, case type and key type, the container keeps the values
        // createEmptyItem200 gave it.
        Item item = createEmptyItem200();

        item.setName("Operation Wildfire Case");
        item.setCaseType(318L);
        // 218 is case type 318 minus 100, and it must match the key type set in getKeyItem.
        item.setKeyType(218L);

        return item;
    }

    @Override public Item getKeyItem() {
        // The key sets no case type; only its key type connects it to the container.
        Item item = createItem300();

        item.setName("Operation Wildfire Case Key");
        // Kept equal to the key type on the case in getContainerItem.
        item.setKeyType(218L);

        return item;
    }

    @Override public List<Item> getItems() {
        // Rarity falls from 7 to 3 down the list: one at 7, two at 6, three at 5, five at 4 and
        // six at 3, seventeen in all.
        ArrayList<Item> list = new ArrayList<>();

        // Unlike most other cases, the rarity 7 entry has a real name instead of "Rare special
        // item". It still shares rarity 7, item type 150 and skin "Default" with the others, so
        // those fields, not the name, are what the top entries have in common.
        Item bowieKnife = createItem100();

        bowieKnife.setName("Bowie Knife");
        bowieKnife.setSkinName("Default");
        bowieKnife.setRarity(7L);
        bowieKnife.setItemType(150L);
        // Every entry repeats 318, so a new case type has to be written into the container and all
        // seventeen entries to keep them matching.
        bowieKnife.setCaseType(318L);

        list.add(bowieKnife);

        Item ak47FuelInjector = createItem100();

        ak47FuelInjector.setName("AK-47");
        ak47FuelInjector.setSkinName("Fuel Injector");
        ak47FuelInjector.setRarity(6L);
        ak47FuelInjector.setItemType(152L);
        ak47FuelInjector.setCaseType(318L);

        list.add(ak47FuelInjector);

        Item m4a4Battlestar = createItem100();

        m4a4Battlestar.setName("M4A4");
        m4a4Battlestar.setSkinName("The Battlestar");
        m4a4Battlestar.setRarity(6L);
        m4a4Battlestar.setItemType(152L);
        m4a4Battlestar.setCaseType(318L);

        list.add(m4a4Battlestar);

        // AWP sits at rarity 5 here but at 6 in PhoenixWeaponCase, so an entry's rarity comes from
        // the case that lists it, not from the weapon name.
        Item awpEliteBuild = createItem100();

        awpEliteBuild.setName("AWP");
        awpEliteBuild.setSkinName("Elite Build");
        awpEliteBuild.setRarity(5L);
        awpEliteBuild.setItemType(152L);
        awpEliteBuild.setCaseType(318L);

        list.add(awpEliteBuild);

        Item deagleKumichoDragon = createItem100();

        deagleKumichoDragon.setName("Desert Eagle");
        deagleKumichoDragon.setSkinName("Kumicho Dragon");
        deagleKumichoDragon.setRarity(5L);
        deagleKumichoDragon.setItemType(151L);
        deagleKumichoDragon.setCaseType(318L);

        list.add(deagleKumichoDragon);

        Item novaHyperBeast = createItem100();

        novaHyperBeast.setName("Nova");
        novaHyperBeast.setSkinName("Hyper Beast");
        novaHyperBeast.setRarity(5L);
        novaHyperBeast.setItemType(154L);
        novaHyperBeast.setCaseType(318L);

        list.add(novaHyperBeast);

        Item famasValence = createItem100();

        famasValence.setName("FAMAS");
        famasValence.setSkinName("Valence");
        famasValence.setRarity(4L);
        famasValence.setItemType(152L);
        famasValence.setCaseType(318L);

        list.add(famasValence);

        Item fiveSevenTriumvirate = createItem100();

        fiveSevenTriumvirate.setName("Five-SeveN");
        fiveSevenTriumvirate.setSkinName("Triumvirate");
        fiveSevenTriumvirate.setRarity(4L);
        fiveSevenTriumvirate.setItemType(151L);
        fiveSevenTriumvirate.setCaseType(318L);

        list.add(fiveSevenTriumvirate);

        Item glock18RoyalLegion = createItem100();

        glock18RoyalLegion.setName("Glock-18");
        glock18RoyalLegion.setSkinName("Royal Legion");
        glock18RoyalLegion.setRarity(4L);
        glock18RoyalLegion.setItemType(151L);
        glock18RoyalLegion.setCaseType(318L);

        list.add(glock18RoyalLegion);

        Item mag7Praetorian = createItem100();

        mag7Praetorian.setName("MAG-7");
        mag7Praetorian.setSkinName("Praetorian");
        mag7Praetorian.setRarity(4L);
        mag7Praetorian.setItemType(154L);
        mag7Praetorian.setCaseType(318L);

        list.add(mag7Praetorian);

        Item mp7Impire = createItem100();

        mp7Impire.setName("MP7");
        mp7Impire.setSkinName("Impire");
        mp7Impire.setRarity(4L);
        mp7Impire.setItemType(153L);
        mp7Impire.setCaseType(318L);

        list.add(mp7Impire);

        Item bizonPhoticZone = createItem100();

        bizonPhoticZone.setName("PP-Bizon");
        bizonPhoticZone.setSkinName("Photic Zone");
        bizonPhoticZone.setRarity(3L);
        bizonPhoticZone.setItemType(153L);
        bizonPhoticZone.setCaseType(318L);

        list.add(bizonPhoticZone);

        Item dualBerettasCartel = createItem100();

        // The skin name "Cartel" also appears on the P250 in VanguardWeaponCase, so across cases a
        // skin name alone does not pick out one entry; it needs the name and case type with it.
        dualBerettasCartel.setName("Dual Berettas");
        dualBerettasCartel.setSkinName("Cartel");
        dualBerettasCartel.setRarity(3L);
        dualBerettasCartel.setItemType(151L);
        dualBerettasCartel.setCaseType(318L);

        list.add(dualBerettasCartel);

        Item mac10LapisGator = createItem100();

        mac10LapisGator.setName("MAC-10");
        mac10LapisGator.setSkinName("Lapis Gator");
        mac10LapisGator.setRarity(3L);
        mac10LapisGator.setItemType(153L);
        mac10LapisGator.setCaseType(318L);

        list.add(mac10LapisGator);

        Item ssg08Necropos = createItem100();

        ssg08Necropos.setName("SSG 08");
        ssg08Necropos.setSkinName("Necropos");
        ssg08Necropos.setRarity(3L);
        ssg08Necropos.setItemType(152L);
        ssg08Necropos.setCaseType(318L);

        list.add(ssg08Necropos);

        Item tec9Jambiya = createItem100();

        tec9Jambiya.setName("Tec-9");
        tec9Jambiya.setSkinName("Jambiya");
        tec9Jambiya.setRarity(3L);
        tec9Jambiya.setItemType(151L);
        tec9Jambiya.setCaseType(318L);

        list.add(tec9Jambiya);

        Item uspsLeadConduit = createItem100();

        uspsLeadConduit.setName("USP-S");
        uspsLeadConduit.setSkinName("Lead Conduit");
        uspsLeadConduit.setRarity(3L);
        uspsLeadConduit.setItemType(151L);
        uspsLeadConduit.setCaseType(318L);

        list.add(uspsLeadConduit);

        // Returns the ArrayList built in this call; a caller that modifies it does not change what
        // the next call returns.
        return list;
    }

}
