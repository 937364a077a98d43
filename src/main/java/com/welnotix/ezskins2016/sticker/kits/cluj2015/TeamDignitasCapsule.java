/*
 * Builds one capsule kit around case type 511: a container item and five content items that repeat
 * its skin name, custom name and case type. The three overrides keep no state between calls, and
 * the key lookup returns null because this kit defines no key.
 */
package com.welnotix.ezskins2016.sticker.kits.cluj2015;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class TeamDignitasCapsule extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // The case type set here must equal the value each content item carries. If the two are
        // changed apart, the contents no longer share a number with this container.
        Item dignitas = createItem202();
        dignitas.setName("Autograph Capsule");
        dignitas.setSkinName("Team Dignitas");
        dignitas.setCustomName("Cluj-Napoca 2015");
        dignitas.setCaseType(511L);
        return dignitas;
    }

    @Override
    public Item getKeyItem() {
        // Callers always receive null here and must check for it before using a key.
        return null;
    }

    @Override
    public List<Item> getItems() {
        // The list is rebuilt from scratch on each call. For example, two calls give two separate
        // lists of five entries each.
        List<Item> items = new ArrayList<>();

        Item aizy = createItem400();
        aizy.setName("aizy");
        aizy.setSkinName("Team Dignitas");
        aizy.setCustomName("Cluj-Napoca 2015");
        // All five entries use rarity 3, so none stands apart from the others on that field.
        aizy.setRarity(3L);
        aizy.setCaseType(511L);
        items.add(aizy);

        Item kjaerbye = createItem400();
        kjaerbye.setName("Kjaerbye");
        kjaerbye.setSkinName("Team Dignitas");
        kjaerbye.setCustomName("Cluj-Napoca 2015");
        kjaerbye.setRarity(3L);
        kjaerbye.setCaseType(511L);
        items.add(kjaerbye);

        Item msl = createItem400();
        msl.setName("MSL");
        msl.setSkinName("Team Dignitas");
        msl.setCustomName("Cluj-Napoca 2015");
        msl.setRarity(3L);
        msl.setCaseType(511L);
        items.add(msl);

        Item pimp = createItem400();
        pimp.setName("Pimp");
        pimp.setSkinName("Team Dignitas");
        pimp.setCustomName("Cluj-Napoca 2015");
        pimp.setRarity(3L);
        pimp.setCaseType(511L);
        items.add(pimp);

        Item tenzki = createItem400();
        tenzki.setName("tenzki");
        tenzki.setSkinName("Team Dignitas");
        tenzki.setCustomName("Cluj-Napoca 2015");
        tenzki.setRarity(3L);
        tenzki.setCaseType(511L);
        items.add(tenzki);

        return items;
    }
}
