/*
 * Builds one autograph capsule and the five items it holds. The container and every content item
 * share case type 509 and the same skin name and custom name strings, which is what ties the
 * contents to their container. getContainerItem and getItems keep no shared fields, so they can be
 * called in any order.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class NatusVincereCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // Only name, skin name, custom name and case type are set here. Rarity is left as
        // createItem202 provides it, while each content item sets its own.
        Item navi = createItem202();
        navi.setName("Autograph Capsule");
        navi.setSkinName("Natus Vincere");
        navi.setCustomName("Cluj-Napoca 2015");
        navi.setCaseType(509L);
        return navi;
    }

    @Override
    public Item getKeyItem() {
        // There is no key item for this kit, so callers get null.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // A new ArrayList is made on every call, so a caller can add to or remove from it without
        // changing what later calls return.
        List<Item> items = new ArrayList<>();

        Item edward = createItem400();
        edward.setName("Edward");
        edward.setSkinName("Natus Vincere");
        edward.setCustomName("Cluj-Napoca 2015");
        // Every entry gets rarity 3 and case type 509. A new entry needs both values set the same
        // way to line up with this container.
        edward.setRarity(3L);
        edward.setCaseType(509L);
        items.add(edward);

        Item flamie = createItem400();
        flamie.setName("flamie");
        flamie.setSkinName("Natus Vincere");
        flamie.setCustomName("Cluj-Napoca 2015");
        flamie.setRarity(3L);
        flamie.setCaseType(509L);
        items.add(flamie);

        Item guardian = createItem400();
        guardian.setName("GuardiaN");
        guardian.setSkinName("Natus Vincere");
        guardian.setCustomName("Cluj-Napoca 2015");
        guardian.setRarity(3L);
        guardian.setCaseType(509L);
        items.add(guardian);

        Item seized = createItem400();
        seized.setName("seized");
        seized.setSkinName("Natus Vincere");
        seized.setCustomName("Cluj-Napoca 2015");
        seized.setRarity(3L);
        seized.setCaseType(509L);
        items.add(seized);

        Item zeus = createItem400();
        zeus.setName("Zeus");
        zeus.setSkinName("Natus Vincere");
        zeus.setCustomName("Cluj-Napoca 2015");
        zeus.setRarity(3L);
        zeus.setCaseType(509L);
        items.add(zeus);

        return items;
    }
}
