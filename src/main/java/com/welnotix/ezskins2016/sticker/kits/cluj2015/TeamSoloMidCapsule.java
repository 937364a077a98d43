/*
 * Describes one capsule kit whose container and five content items are all stamped with case type
 * 514 and the same skin name and custom name strings. Nothing is stored between calls; each
 * override builds its result on demand, so callers may invoke them in any order.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class TeamSoloMidCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // The container receives name, skin name, custom name and case type but no rarity, which
        // only the content items set.
        Item solomid = createItem202();
        solomid.setName("Autograph Capsule");
        solomid.setSkinName("Team SoloMid");
        solomid.setCustomName("Cluj-Napoca 2015");
        solomid.setCaseType(514L);
        return solomid;
    }

    @Override
    public Item getKeyItem() {
        // There is no key item for this kit, so callers receive null and must handle it.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // A separate list is built per call. A caller that sorts or trims it affects only its own
        // copy of the list, not later results.
        List<Item> items = new ArrayList<>();

        Item cajunb = createItem400();
        cajunb.setName("cajunb");
        cajunb.setSkinName("Team SoloMid");
        cajunb.setCustomName("Cluj-Napoca 2015");
        // Every one of the five entries gets rarity 3 and case type 514, so these fields cannot be
        // used to tell the entries apart.
        cajunb.setRarity(3L);
        cajunb.setCaseType(514L);
        items.add(cajunb);

        Item device = createItem400();
        device.setName("device");
        device.setSkinName("Team SoloMid");
        device.setCustomName("Cluj-Napoca 2015");
        device.setRarity(3L);
        device.setCaseType(514L);
        items.add(device);

        Item dupreeh = createItem400();
        dupreeh.setName("dupreeh");
        dupreeh.setSkinName("Team SoloMid");
        dupreeh.setCustomName("Cluj-Napoca 2015");
        dupreeh.setRarity(3L);
        dupreeh.setCaseType(514L);
        items.add(dupreeh);

        Item karrigan = createItem400();
        karrigan.setName("karrigan");
        karrigan.setSkinName("Team SoloMid");
        karrigan.setCustomName("Cluj-Napoca 2015");
        karrigan.setRarity(3L);
        karrigan.setCaseType(514L);
        items.add(karrigan);

        Item xypx = createItem400();
        xypx.setName("Xyp9x");
        xypx.setSkinName("Team SoloMid");
        xypx.setCustomName("Cluj-Napoca 2015");
        xypx.setRarity(3L);
        xypx.setCaseType(514L);
        items.add(xypx);

        return items;
    }
}
