/*
 * Builds the second foil capsule kit: a container with case type 501 and nine entries, each with
 * rarity 5, one more entry than ChallengersCollection has. Apart from the count, the entry names
 * and the skin name, the structure mirrors ChallengersCollection, with fresh objects per call, no
 * shared state and no key item. This container uses the same name string as the
 * ChallengersCollection container, so only the skin name and case type separate the two.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class LegendsCollection extends DefaultItems {


    /**
     * Case type 501 sits between ChallengersCollection's 500 and the team kits, which start at
     * 502; every entry below repeats it.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("DreamHack Cluj-Napoca 2015");
        item.setSkinName("Legends");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(501l);
        return item;
    }

    /**
     * There is no key for this capsule, so the method returns null.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    /**
     * Each of the nine entries carries the Legends skin name, the shared custom name, rarity 5 and
     * case type 501; only the entry name changes.
     */
    @Override
    public List<Item> getItems() {
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("DreamHack (Foil)");
        item1.setSkinName("Legends");
        item1.setCustomName("Cluj-Napoca 2015");
        // Rarity 5 matches the foil entries of ChallengersCollection and is above the 3 used in
        // the team autograph kits.
        item1.setRarity(5l);
        item1.setCaseType(501l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("Fnatic (Foil)");
        item2.setSkinName("Legends");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(5l);
        item2.setCaseType(501l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("G2 Esports (Foil)");
        item3.setSkinName("Legends");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(5l);
        item3.setCaseType(501l);
        list.add(item3);

        Item item4 = createItem400();
        item4.setName("Luminosity Gaming (Foil)");
        item4.setSkinName("Legends");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(5l);
        item4.setCaseType(501l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("Natus Vincere (Foil)");
        item5.setSkinName("Legends");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(5l);
        item5.setCaseType(501l);
        list.add(item5);

        Item item6 = createItem400();
        item6.setName("Ninjas in Pyjamas (Foil)");
        item6.setSkinName("Legends");
        item6.setCustomName("Cluj-Napoca 2015");
        item6.setRarity(5l);
        item6.setCaseType(501l);
        list.add(item6);

        Item item7 = createItem400();
        item7.setName("Team EnVyUs (Foil)");
        item7.setSkinName("Legends");
        item7.setCustomName("Cluj-Napoca 2015");
        item7.setRarity(5l);
        item7.setCaseType(501l);
        list.add(item7);

        Item item8 = createItem400();
        item8.setName("Team SoloMid (Foil)");
        item8.setSkinName("Legends");
        item8.setCustomName("Cluj-Napoca 2015");
        item8.setRarity(5l);
        item8.setCaseType(501l);
        list.add(item8);

        Item item9 = createItem400();
        item9.setName("Virtus.Pro (Foil)");
        item9.setSkinName("Legends");
        item9.setCustomName("Cluj-Napoca 2015");
        item9.setRarity(5l);
        item9.setCaseType(501l);
        list.add(item9);

        // A new list of nine entries, in insertion order, is returned on each call.
        return list;

    }

}
