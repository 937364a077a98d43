/*
 * Produces the autograph capsule for one team, case type 506. The container comes from
 * getContainerItem and five rarity-3 entries come from getItems, each made by the inherited
 * factory and filled in by setters. getKeyItem returns null, and no method keeps state, so calls
 * may come in any order.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class G2EsportsCollection extends DefaultItems {


    /**
     * The container gets case type 506 and no rarity; each entry below repeats 506 so the entries
     * stay linked to it.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("Autograph Capsule");
        item.setSkinName("G2 Esports");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(506l);
        return item;
    }


    /**
     * Returns null since this kit has no key.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    @Override
    public List<Item> getItems() {
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("dennis");
        item1.setSkinName("G2 Esports");
        item1.setCustomName("Cluj-Napoca 2015");
        item1.setRarity(3l);
        item1.setCaseType(506l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("fox");
        item2.setSkinName("G2 Esports");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(3l);
        item2.setCaseType(506l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("jkaem");
        item3.setSkinName("G2 Esports");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(3l);
        item3.setCaseType(506l);
        list.add(item3);

        Item item4 = createItem400();
        item4.setName("Maikelele");
        item4.setSkinName("G2 Esports");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(3l);
        item4.setCaseType(506l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("rain");
        item5.setSkinName("G2 Esports");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(3l);
        item5.setCaseType(506l);
        list.add(item5);

        // The returned list holds five entries in insertion order and is a new ArrayList on each
        // call.
        return list;

    }

}
