/*
 * Defines one capsule kit using case type 516 for its container and all five content items, which
 * also share skin name and custom name strings. The overrides read no fields, so they run
 * independently of one another.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class VexedGamingCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // This case type must match the one written on every content item; rarity is set only on
        // those items.
        Item vexed = createItem202();
        vexed.setName("Autograph Capsule");
        vexed.setSkinName("Vexed Gaming");
        vexed.setCustomName("Cluj-Napoca 2015");
        vexed.setCaseType(516L);
        return vexed;
    }

    @Override
    public Item getKeyItem() {
        // This method always returns null, so any code that asks for a key must handle the null
        // case itself.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // The method builds a new list of exactly five entries on every call, appended in a fixed
        // order.
        List<Item> items = new ArrayList<>();

        Item furlan = createItem400();
        furlan.setName("Furlan");
        furlan.setSkinName("Vexed Gaming");
        furlan.setCustomName("Cluj-Napoca 2015");
        // All five entries take rarity 3 and case type 516.
        furlan.setRarity(3L);
        furlan.setCaseType(516L);
        items.add(furlan);

        Item gruby = createItem400();
        gruby.setName("GruBy");
        gruby.setSkinName("Vexed Gaming");
        gruby.setCustomName("Cluj-Napoca 2015");
        gruby.setRarity(3L);
        gruby.setCaseType(516L);
        items.add(gruby);

        Item hyper = createItem400();
        hyper.setName("Hyper");
        hyper.setSkinName("Vexed Gaming");
        hyper.setCustomName("Cluj-Napoca 2015");
        hyper.setRarity(3L);
        hyper.setCaseType(516L);
        items.add(hyper);

        Item peet = createItem400();
        peet.setName("peet");
        peet.setSkinName("Vexed Gaming");
        peet.setCustomName("Cluj-Napoca 2015");
        peet.setRarity(3L);
        peet.setCaseType(516L);
        items.add(peet);

        Item rallen = createItem400();
        rallen.setName("rallen");
        rallen.setSkinName("Vexed Gaming");
        rallen.setCustomName("Cluj-Napoca 2015");
        rallen.setRarity(3L);
        rallen.setCaseType(516L);
        items.add(rallen);

        return items;
    }
}
