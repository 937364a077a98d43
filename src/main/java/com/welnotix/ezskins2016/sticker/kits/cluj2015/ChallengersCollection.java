/*
 * Builds a sticker kit as one container entry plus eight entries, each filled in through setters
 * on objects from factories inherited from DefaultItems. getContainerItem and getItems create new
 * objects on each call and share no state, so they can be called in any order or repeatedly.
 * getKeyItem supplies nothing. Every entry here carries rarity 5, while the container carries no
 * rarity value at all.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Challengers sticker capsule for Cluj-Napoca 2015. Every entry built here uses case type 500, the
 * same value on the capsule and on each sticker, and no other kit in this package uses it
 * (they run 501 to 517).
 */
public class ChallengersCollection extends DefaultItems {


    /**
     * The container sets name, skin name, custom name and case type but leaves rarity unset,
     * unlike every entry in getItems.
     */
    @Override
    public Item getContainerItem() {
        Item item = createItem202();
        item.setName("DreamHack Cluj-Napoca 2015");
        item.setSkinName("Challengers");
        item.setCustomName("Cluj-Napoca 2015");
        item.setCaseType(500l);
        return item;
    }

    /**
     * This kit has no key, so the method returns null and any caller must handle that rather than
     * dereference the result.
     */
    @Override
    public Item getKeyItem() {
        return null;
    }

    /**
     * Each entry takes the same skin name and custom name as the container, so those two fields
     * plus case type group the eight entries with their container; only the name differs between
     * them.
     */
    @Override
    public List<Item> getItems() {
        List<Item> list = new ArrayList<>();

        Item item1 = createItem400();
        item1.setName("Cloud9 (Foil)");
        item1.setSkinName("Challengers");
        item1.setCustomName("Cluj-Napoca 2015");
        // Rarity 5 is given to all eight entries here, against 3 in the team autograph kits such
        // as Cloud9Collection.
        item1.setRarity(5l);
        item1.setCaseType(500l);
        list.add(item1);

        Item item2 = createItem400();
        item2.setName("Counter Logic Gaming (Foil)");
        item2.setSkinName("Challengers");
        item2.setCustomName("Cluj-Napoca 2015");
        item2.setRarity(5l);
        item2.setCaseType(500l);
        list.add(item2);

        Item item3 = createItem400();
        item3.setName("Flipsid3 Tactics (Foil)");
        item3.setSkinName("Challengers");
        item3.setCustomName("Cluj-Napoca 2015");
        item3.setRarity(5l);
        item3.setCaseType(500l);
        list.add(item3);

        Item item4 = createItem400();
        item4.setName("mousesports (Foil)");
        item4.setSkinName("Challengers");
        item4.setCustomName("Cluj-Napoca 2015");
        item4.setRarity(5l);
        item4.setCaseType(500l);
        list.add(item4);

        Item item5 = createItem400();
        item5.setName("Team Dignitas (Foil)");
        item5.setSkinName("Challengers");
        item5.setCustomName("Cluj-Napoca 2015");
        item5.setRarity(5l);
        item5.setCaseType(500l);
        list.add(item5);

        Item item6 = createItem400();
        item6.setName("Team Liquid (Foil)");
        item6.setSkinName("Challengers");
        item6.setCustomName("Cluj-Napoca 2015");
        item6.setRarity(5l);
        item6.setCaseType(500l);
        list.add(item6);

        Item item7 = createItem400();
        item7.setName("Titan (Foil)");
        item7.setSkinName("Challengers");
        item7.setCustomName("Cluj-Napoca 2015");
        item7.setRarity(5l);
        item7.setCaseType(500l);
        list.add(item7);

        Item item8 = createItem400();
        item8.setName("Vexed Gaming (Foil)");
        item8.setSkinName("Challengers");
        item8.setCustomName("Cluj-Napoca 2015");
        item8.setRarity(5l);
        item8.setCaseType(500l);
        list.add(item8);

        // The list is a new ArrayList on every call, holding entries in the order they were added,
        // so a caller may modify or reorder it without affecting later calls.
        return list;

    }

}
