/*
 * Supplies one capsule kit: getContainerItem returns a container item, and getItems returns a list
 * of five content items stamped with the same skin name and custom name strings. The methods read
 * no fields, so no call order is required. getKeyItem always returns null.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * One team's autograph capsule and its five player stickers. Every item here carries case type
 * 510, and each of the other Cluj-Napoca 2015 kits uses its own value from 500 to 517.
 */
public class NinjasInPyjamasCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // Four properties are set on the container. Rarity is left as createItem202 provides it,
        // while every content item below sets rarity explicitly.
        Item ninjas = createItem202();
        ninjas.setName("Autograph Capsule");
        ninjas.setSkinName("Ninjas in Pyjamas");
        ninjas.setCustomName("Cluj-Napoca 2015");
        ninjas.setCaseType(510L);
        return ninjas;
    }

    @Override
    public Item getKeyItem() {
        // This kit has no key item, so callers must handle null.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // Each call allocates its own list and appends entries in a fixed order. The result always
        // has size five, with the first entry below at index 0 and the last at index 4.
        List<Item> items = new ArrayList<>();

        Item allu = createItem400();
        allu.setName("allu");
        allu.setSkinName("Ninjas in Pyjamas");
        allu.setCustomName("Cluj-Napoca 2015");
        // Rarity and case type are written per entry rather than shared, so editing one entry's
        // values leaves the other four unchanged.
        allu.setRarity(3L);
        allu.setCaseType(510L);
        items.add(allu);

        Item f0rest = createItem400();
        f0rest.setName("f0rest");
        f0rest.setSkinName("Ninjas in Pyjamas");
        f0rest.setCustomName("Cluj-Napoca 2015");
        f0rest.setRarity(3L);
        f0rest.setCaseType(510L);
        items.add(f0rest);

        Item friberg = createItem400();
        friberg.setName("friberg");
        friberg.setSkinName("Ninjas in Pyjamas");
        friberg.setCustomName("Cluj-Napoca 2015");
        friberg.setRarity(3L);
        friberg.setCaseType(510L);
        items.add(friberg);

        Item getright = createItem400();
        getright.setName("GeT_RiGhT");
        getright.setSkinName("Ninjas in Pyjamas");
        getright.setCustomName("Cluj-Napoca 2015");
        getright.setRarity(3L);
        getright.setCaseType(510L);
        items.add(getright);

        Item xizt = createItem400();
        xizt.setName("Xizt");
        xizt.setSkinName("Ninjas in Pyjamas");
        xizt.setCustomName("Cluj-Napoca 2015");
        xizt.setRarity(3L);
        xizt.setCaseType(510L);
        items.add(xizt);

        return items;
    }
}
