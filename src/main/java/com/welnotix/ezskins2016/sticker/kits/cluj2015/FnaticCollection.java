/*
 * Returns one team's autograph capsule. getContainerItem yields the container with case type 505,
 * and getItems yields five player entries with rarity 3 that share the container's case type, skin
 * name and custom name. Both methods build new objects every time, and no key is provided.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class FnaticCollection extends DefaultItems {


    /**
     * The custom name is the same in every kit alongside this one, so it alone cannot tell kits
     * apart; case type 505 and the skin name do.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("Autograph Capsule");
        item.setSkinName("Fnatic");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(505l);
        return item;
    }


    /**
     * There is no key item, so callers get null.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    @Override
    public List<Item> getItems() {
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("flusha");
        item1.setSkinName("Fnatic");
        item1.setCustomName("Cluj-Napoca 2015");
        item1.setRarity(3l);
        // Case type 505 is repeated on each of the five entries to match the container.
        item1.setCaseType(505l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("JW");
        item2.setSkinName("Fnatic");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(3l);
        item2.setCaseType(505l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("KRIMZ");
        item3.setSkinName("Fnatic");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(3l);
        item3.setCaseType(505l);
        list.add(item3);

        Item item4 = createItem400();
        item4.setName("olofmeister");
        item4.setSkinName("Fnatic");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(3l);
        item4.setCaseType(505l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("pronax");
        item5.setSkinName("Fnatic");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(3l);
        item5.setCaseType(505l);
        list.add(item5);

        return list;

    }

}
