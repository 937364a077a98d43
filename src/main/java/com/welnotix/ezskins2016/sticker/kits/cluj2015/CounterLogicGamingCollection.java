/*
 * Describes one team's autograph capsule as data. getContainerItem returns the capsule tagged with
 * case type 503, and getItems returns five player entries that repeat 503 along with the team's
 * skin name and the shared custom name. Nothing is cached between calls, and getKeyItem returns
 * null.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class CounterLogicGamingCollection extends DefaultItems {


    /**
     * Case type 503 must match the value set on each entry below; changing one without the others
     * would leave the entries carrying a different value than their container.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("Autograph Capsule");
        item.setSkinName("Counter Logic Gaming");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(503l);
        return item;
    }


    /**
     * No key exists for this kit, so the result is always null.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    @Override
    public List<Item> getItems() {
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("FNS");
        item1.setSkinName("Counter Logic Gaming");
        item1.setCustomName("Cluj-Napoca 2015");
        // Each entry here uses rarity 3 and case type 503; only the name differs.
        item1.setRarity(3l);
        item1.setCaseType(503l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("hazed");
        item2.setSkinName("Counter Logic Gaming");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(3l);
        item2.setCaseType(503l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("jdm64");
        item3.setSkinName("Counter Logic Gaming");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(3l);
        item3.setCaseType(503l);
        list.add(item3);

        Item item4 = createItem400();
        item4.setName("reltuC");
        item4.setSkinName("Counter Logic Gaming");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(3l);
        item4.setCaseType(503l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("tarik");
        item5.setSkinName("Counter Logic Gaming");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(3l);
        item5.setCaseType(503l);
        list.add(item5);

        return list;

    }

}
