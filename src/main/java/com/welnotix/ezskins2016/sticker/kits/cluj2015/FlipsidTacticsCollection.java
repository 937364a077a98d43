/*
 * Defines one team's autograph capsule as a container with case type 504 plus five entries built
 * through the inherited factory. Each entry copies the container's skin name, custom name and case
 * type, and adds rarity 3. The class name lacks the digit that appears in the skin name string, so
 * a search by that string will not find the class.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class FlipsidTacticsCollection extends DefaultItems {


    /**
     * Container entry for case type 504, with no rarity set.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("Autograph Capsule");
        item.setSkinName("Flipsid3 Tactics");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(504l);
        return item;
    }


    /**
     * Returns null because this capsule has no key.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    @Override
    public List<Item> getItems() {
        // Each call starts a new list, so repeated calls yield separate lists of five entries.
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("B1ad3");
        item1.setSkinName("Flipsid3 Tactics");
        item1.setCustomName("Cluj-Napoca 2015");
        item1.setRarity(3l);
        item1.setCaseType(504l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("bondik");
        item2.setSkinName("Flipsid3 Tactics");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(3l);
        item2.setCaseType(504l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("DavCost");
        item3.setSkinName("Flipsid3 Tactics");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(3l);
        item3.setCaseType(504l);
        list.add(item3);

        Item item4 = createItem400();
        item4.setName("markeloff");
        item4.setSkinName("Flipsid3 Tactics");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(3l);
        item4.setCaseType(504l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("WorldEdit");
        item5.setSkinName("Flipsid3 Tactics");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(3l);
        item5.setCaseType(504l);
        list.add(item5);

        return list;

    }

}
