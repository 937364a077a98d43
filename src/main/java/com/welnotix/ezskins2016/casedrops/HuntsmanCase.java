/*
 * Supplies the Huntsman case definition to DefaultItems through three overrides: the container,
 * its key and the drop list. Container and drops share caseType 309, and container and key share
 * keyType 209. These repeated literals are the only link between the methods, which keep no fields
 * of their own. Each method takes its items from a base-class factory method and fills in a few
 * fields, and the drop list is rebuilt on each call.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class HuntsmanCase extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // Only name, caseType and keyType are set on the container; any other field keeps whatever
        // createEmptyItem200 gave it.
        Item caseItem = createEmptyItem200();
        caseItem.setName("Huntsman Weapon Case");
        // Must match the caseType set on each drop in getItems. The 209 below must match
        // setKeyType in getKeyItem.
        caseItem.setCaseType(309L);
        caseItem.setKeyType(209L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // No caseType is set on the key, so matching it to this case relies on keyType 209 alone.
        Item keyItem = createItem300();
        keyItem.setName("Huntsman Case Key");
        keyItem.setKeyType(209L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // Sixteen entries are appended from rarity 7 down to rarity 3: one at 7, two at 6, three
        // at 5, four at 4 and six at 3.
        List<Item> result = new ArrayList<>();

        Item item = createItem100();
        // As the top entry, this is the only one with itemType 150, paired with the "Default" skin
        // name.
        item.setName("Huntsman Knife");
        item.setSkinName("Default");
        item.setRarity(7L);
        item.setItemType(150L);
        item.setCaseType(309L);
        result.add(item);

        // Each block starts by reassigning item. The list keeps a reference to the previous entry,
        // so skipping the reassignment would overwrite that entry's fields.
        item = createItem100();
        item.setName("M4A4");
        item.setSkinName("Desert-Strike");
        item.setRarity(6L);
        item.setItemType(152L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("AK-47");
        item.setSkinName("Vulcan");
        item.setRarity(6L);
        item.setItemType(152L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("M4A1-S");
        item.setSkinName("Atomic Alloy");
        item.setRarity(5L);
        item.setItemType(152L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("SCAR-20");
        item.setSkinName("Cyrex");
        item.setRarity(5L);
        item.setItemType(152L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("USP-S");
        item.setSkinName("Caiman");
        item.setRarity(5L);
        item.setItemType(151L);
        item.setCaseType(309L);
        result.add(item);

        // The rarity-4 group starts here with four entries, one fewer than the Falchion case has.
        // Group sizes per rarity are therefore not fixed across cases.
        item = createItem100();
        item.setName("AUG");
        item.setSkinName("Torque");
        item.setRarity(4L);
        item.setItemType(152L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("PP-Bizon");
        item.setSkinName("Antique");
        item.setRarity(4L);
        item.setItemType(153L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("XM1014");
        item.setSkinName("Heaven Guard");
        item.setRarity(4L);
        item.setItemType(154L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("MAC-10");
        item.setSkinName("Tatter");
        item.setRarity(4L);
        item.setItemType(153L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("Tec-9");
        item.setSkinName("Isaac");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("SSG 08");
        item.setSkinName("Slashed");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("Galil AR");
        item.setSkinName("Kami");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("CZ75-Auto");
        item.setSkinName("Twist");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("P90");
        item.setSkinName("Module");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(309L);
        result.add(item);

        item = createItem100();
        item.setName("P2000");
        item.setSkinName("Pulse");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(309L);
        result.add(item);


        // The returned list is a new ArrayList on each call, so adding or removing entries in it
        // does not affect the next call.
        return result;
    }

}
