/*
 * Supplies an autograph kit for one team: a container with case type 502, no key, and five entries
 * built from the inherited factory and tagged with that same case type. The two builder methods
 * are independent and build new objects on each call.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class Cloud9Collection extends DefaultItems {


    /**
     * Every team kit alongside this one names its container "Autograph Capsule", so the skin name
     * and case type 502 are what tell this container apart.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("Autograph Capsule");
        item.setSkinName("Cloud9");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(502l);
        return item;
    }


    /**
     * Returns null because no key is defined for this capsule.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    @Override
    public List<Item> getItems() {
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("freakazoid");
        item1.setSkinName("Cloud9");
        item1.setCustomName("Cluj-Napoca 2015");
        // Rarity 3 is used for all five autograph entries, with case type 502 repeated to match
        // the container.
        item1.setRarity(3l);
        item1.setCaseType(502l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("n0thing");
        item2.setSkinName("Cloud9");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(3l);
        item2.setCaseType(502l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("seang@res");
        item3.setSkinName("Cloud9");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(3l);
        item3.setCaseType(502l);
        list.add(item3);

        Item item4 = createItem400();
        item4.setName("shroud");
        item4.setSkinName("Cloud9");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(3l);
        item4.setCaseType(502l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("Skadoodle");
        item5.setSkinName("Cloud9");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(3l);
        item5.setCaseType(502l);
        list.add(item5);


        // Returns a fresh list of five entries in insertion order.
        return list;

    }

}
