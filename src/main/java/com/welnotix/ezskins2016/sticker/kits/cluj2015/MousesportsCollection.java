/*
 * Supplies the autograph capsule for one team with case type 508, the highest value among the kits
 * alongside it. The container comes from getContainerItem and five rarity-3 entries come from
 * getItems. The skin name starts with a lowercase letter and is copied in exactly that form onto
 * the container and each entry.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class MousesportsCollection extends DefaultItems {


    /**
     * Container entry with case type 508 and no rarity.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("Autograph Capsule");
        item.setSkinName("mousesports");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(508l);
        return item;
    }


    /**
     * There is no key item, so null is returned.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    @Override
    public List<Item> getItems() {
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("chrisJ");
        item1.setSkinName("mousesports");
        item1.setCustomName("Cluj-Napoca 2015");
        item1.setRarity(3l);
        item1.setCaseType(508l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("denis");
        item2.setSkinName("mousesports");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(3l);
        item2.setCaseType(508l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("NiKo");
        item3.setSkinName("mousesports");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(3l);
        item3.setCaseType(508l);
        list.add(item3);

        Item item4 = createItem400();
        // Entry names are stored exactly as written, including the space in this one.
        item4.setName("gob b");
        item4.setSkinName("mousesports");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(3l);
        item4.setCaseType(508l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("nex");
        item5.setSkinName("mousesports");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(3l);
        item5.setCaseType(508l);
        list.add(item5);

        // Returns five entries in a new list on each call.
        return list;

    }

}
