/*
 * Defines one capsule kit whose container and five content items all carry case type 512 and
 * identical skin name and custom name values. Each override builds its result without reading
 * shared state, so the methods are independent and may be called in any order.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class TeamEnvyusCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // No rarity is assigned to the container; only the content items below set one. The case
        // type is what matches it to them.
        Item envyus = createItem202();
        envyus.setName("Autograph Capsule");
        envyus.setSkinName("Team EnVyUs");
        envyus.setCustomName("Cluj-Napoca 2015");
        envyus.setCaseType(512L);
        return envyus;
    }

    @Override
    public Item getKeyItem() {
        // This kit defines no key item, so callers must handle null.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // A fresh ArrayList is created per call, so changes a caller makes to the returned list
        // are not seen by the next call.
        List<Item> items = new ArrayList<>();

        Item apex = createItem400();
        apex.setName("apEX");
        apex.setSkinName("Team EnVyUs");
        apex.setCustomName("Cluj-Napoca 2015");
        // Rarity 3 and case type 512 are repeated on every entry. Adding an entry without both
        // would leave it out of step with the rest.
        apex.setRarity(3L);
        apex.setCaseType(512L);
        items.add(apex);

        Item happy = createItem400();
        happy.setName("Happy");
        happy.setSkinName("Team EnVyUs");
        happy.setCustomName("Cluj-Napoca 2015");
        happy.setRarity(3L);
        happy.setCaseType(512L);
        items.add(happy);

        Item kennys = createItem400();
        kennys.setName("kennyS");
        kennys.setSkinName("Team EnVyUs");
        kennys.setCustomName("Cluj-Napoca 2015");
        kennys.setRarity(3L);
        kennys.setCaseType(512L);
        items.add(kennys);

        Item kioshima = createItem400();
        kioshima.setName("kioShiMa");
        kioshima.setSkinName("Team EnVyUs");
        kioshima.setCustomName("Cluj-Napoca 2015");
        kioshima.setRarity(3L);
        kioshima.setCaseType(512L);
        items.add(kioshima);

        Item nbk = createItem400();
        nbk.setName("NBK");
        nbk.setSkinName("Team EnVyUs");
        nbk.setCustomName("Cluj-Napoca 2015");
        nbk.setRarity(3L);
        nbk.setCaseType(512L);
        items.add(nbk);

        return items;
    }
}
