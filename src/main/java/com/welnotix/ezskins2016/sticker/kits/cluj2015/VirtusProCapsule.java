/*
 * Supplies one capsule kit: a container item and five content items sharing case type 517 and the
 * same skin name and custom name strings. No state is kept between calls, so getContainerItem and
 * getItems may be used in any order.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class VirtusProCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // Four properties are set on the container, with no rarity. The content items each set
        // rarity 3 themselves.
        Item vp = createItem202();
        vp.setName("Autograph Capsule");
        vp.setSkinName("Virtus.Pro");
        vp.setCustomName("Cluj-Napoca 2015");
        vp.setCaseType(517L);
        return vp;
    }

    @Override
    public Item getKeyItem() {
        // This kit defines no key item, so callers get null.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // Each call creates its own list, so the size is five on every call regardless of what
        // earlier callers did to their lists.
        List<Item> items = new ArrayList<>();

        Item byali = createItem400();
        byali.setName("byali");
        byali.setSkinName("Virtus.Pro");
        byali.setCustomName("Cluj-Napoca 2015");
        // Every entry repeats rarity 3 and case type 517. New entries need both values to stay
        // consistent with the container.
        byali.setRarity(3L);
        byali.setCaseType(517L);
        items.add(byali);

        Item neo = createItem400();
        neo.setName("NEO");
        neo.setSkinName("Virtus.Pro");
        neo.setCustomName("Cluj-Napoca 2015");
        neo.setRarity(3L);
        neo.setCaseType(517L);
        items.add(neo);

        Item pasha = createItem400();
        pasha.setName("pashaBiceps");
        pasha.setSkinName("Virtus.Pro");
        pasha.setCustomName("Cluj-Napoca 2015");
        pasha.setRarity(3L);
        pasha.setCaseType(517L);
        items.add(pasha);

        Item snax = createItem400();
        snax.setName("Snax");
        snax.setSkinName("Virtus.Pro");
        snax.setCustomName("Cluj-Napoca 2015");
        snax.setRarity(3L);
        snax.setCaseType(517L);
        items.add(snax);

        Item taz = createItem400();
        taz.setName("TaZ");
        taz.setSkinName("Virtus.Pro");
        taz.setCustomName("Cluj-Napoca 2015");
        taz.setRarity(3L);
        taz.setCaseType(517L);
        items.add(taz);

        return items;
    }
}
