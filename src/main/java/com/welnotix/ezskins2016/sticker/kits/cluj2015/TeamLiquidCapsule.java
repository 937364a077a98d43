/*
 * Produces one capsule kit: a container item and five content items, each tagged with case type
 * 513 plus the same skin name and custom name. There are no fields, so results depend only on what
 * createItem202 and createItem400 return and on the values set here.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class TeamLiquidCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // Unlike the contents, the container is given no rarity; four properties are set and the
        // item is returned.
        Item liquid = createItem202();
        liquid.setName("Autograph Capsule");
        liquid.setSkinName("Team Liquid");
        liquid.setCustomName("Cluj-Napoca 2015");
        liquid.setCaseType(513L);
        return liquid;
    }

    @Override
    public Item getKeyItem() {
        // This kit has no key item, so callers must handle null.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // Entries are appended in a fixed order into a list made fresh on each call. The returned
        // size is therefore five every time.
        List<Item> items = new ArrayList<>();

        Item adren = createItem400();
        adren.setName("adreN");
        adren.setSkinName("Team Liquid");
        adren.setCustomName("Cluj-Napoca 2015");
        // Each entry repeats rarity 3 and case type 513. Keeping these equal across all five keeps
        // the list uniform with its container.
        adren.setRarity(3L);
        adren.setCaseType(513L);
        items.add(adren);

        Item eliGE = createItem400();
        eliGE.setName("EliGE");
        eliGE.setSkinName("Team Liquid");
        eliGE.setCustomName("Cluj-Napoca 2015");
        eliGE.setRarity(3L);
        eliGE.setCaseType(513L);
        items.add(eliGE);

        Item fugly = createItem400();
        fugly.setName("FugLy");
        fugly.setSkinName("Team Liquid");
        fugly.setCustomName("Cluj-Napoca 2015");
        fugly.setRarity(3L);
        fugly.setCaseType(513L);
        items.add(fugly);

        Item hiko = createItem400();
        hiko.setName("Hiko");
        hiko.setSkinName("Team Liquid");
        hiko.setCustomName("Cluj-Napoca 2015");
        hiko.setRarity(3L);
        hiko.setCaseType(513L);
        items.add(hiko);

        Item nitro = createItem400();
        nitro.setName("nitr0");
        nitro.setSkinName("Team Liquid");
        nitro.setCustomName("Cluj-Napoca 2015");
        nitro.setRarity(3L);
        nitro.setCaseType(513L);
        items.add(nitro);

        return items;
    }
}
