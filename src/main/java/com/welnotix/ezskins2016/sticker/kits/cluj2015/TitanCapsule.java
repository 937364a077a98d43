/*
 * Builds one capsule kit: the container and its five content items all carry case type 515 and
 * matching skin name and custom name values. The overrides hold no state and return freshly built
 * values, so the order in which they are called does not matter.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class TitanCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // The container is built with four properties; rarity is set only on the items in
        // getItems, not here.
        Item titan = createItem202();
        titan.setName("Autograph Capsule");
        titan.setSkinName("Titan");
        titan.setCustomName("Cluj-Napoca 2015");
        titan.setCaseType(515L);

        return titan;
    }

    @Override
    public Item getKeyItem() {
        // This kit has no key item, so callers must handle null.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // The list is allocated anew on each call and filled in a fixed order, giving five entries
        // indexed 0 to 4.
        List<Item> items = new ArrayList<>();

        Item ex6tenz = createItem400();
        ex6tenz.setName("Ex6TenZ");
        ex6tenz.setSkinName("Titan");
        ex6tenz.setCustomName("Cluj-Napoca 2015");
        // Rarity 3 and case type 515 are repeated for each entry. Changing one line alters only
        // that single entry.
        ex6tenz.setRarity(3L);
        ex6tenz.setCaseType(515L);
        items.add(ex6tenz);

        Item rpk = createItem400();
        rpk.setName("RpK");
        rpk.setSkinName("Titan");
        rpk.setCustomName("Cluj-Napoca 2015");
        rpk.setRarity(3L);
        rpk.setCaseType(515L);
        items.add(rpk);

        Item scream = createItem400();
        scream.setName("ScreaM");
        scream.setSkinName("Titan");
        scream.setCustomName("Cluj-Napoca 2015");
        scream.setRarity(3L);
        scream.setCaseType(515L);
        items.add(scream);

        Item shox = createItem400();
        shox.setName("shox");
        shox.setSkinName("Titan");
        shox.setCustomName("Cluj-Napoca 2015");
        shox.setRarity(3L);
        shox.setCaseType(515L);
        items.add(shox);

        Item smith = createItem400();
        smith.setName("SmithZz");
        smith.setSkinName("Titan");
        smith.setCustomName("Cluj-Napoca 2015");
        smith.setRarity(3L);
        smith.setCaseType(515L);
        items.add(smith);

        return items;
    }
}
