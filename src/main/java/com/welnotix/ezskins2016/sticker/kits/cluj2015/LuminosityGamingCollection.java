/*
 * Represents one team's autograph capsule with case type 507. getContainerItem builds the
 * container, and getItems builds the five rarity-3 entries that share its skin name, custom name
 * and case type. Each call builds new objects and keeps no state, and getKeyItem returns null.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class LuminosityGamingCollection extends DefaultItems {


    /**
     * Container entry with no rarity set; case type 507 links it to the entries below.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("Autograph Capsule");
        item.setSkinName("Luminosity Gaming");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(507l);
        return item;
    }


    /**
     * Returns null because this capsule has no key.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    /**
     * To add an entry, copy one of the blocks below and keep the skin name, custom name, rarity 3
     * and case type 507 the same, so the new entry matches the rest.
     */
    @Override
    public List<Item> getItems() {
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("boltz");
        item1.setSkinName("Luminosity Gaming");
        item1.setCustomName("Cluj-Napoca 2015");
        item1.setRarity(3l);
        item1.setCaseType(507l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("coldzera");
        item2.setSkinName("Luminosity Gaming");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(3l);
        item2.setCaseType(507l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("FalleN");
        item3.setSkinName("Luminosity Gaming");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(3l);
        item3.setCaseType(507l);
        list.add(item3);

        Item item4 = createItem400();
        item4.setName("fer");
        item4.setSkinName("Luminosity Gaming");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(3l);
        item4.setCaseType(507l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("steel");
        item5.setSkinName("Luminosity Gaming");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(3l);
        item5.setCaseType(507l);
        list.add(item5);

        return list;

    }

}
