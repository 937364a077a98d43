/*
 * Gives DefaultItems the Operation Bravo case: a container item, the key that opens it, and the
 * sixteen items it can drop. The methods share no fields. They are tied together only by caseType
 * 310, set on the container and on each drop, and by keyType 210, set on the container and the
 * key. Nothing here derives these values from a common constant, so each copy is edited by hand.
 */
package com.welnotix.ezskins2016.casedrops;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.ArrayList;
import java.util.List;

public class OperationBravoCase extends DefaultItems {

    @Override
    public Item getContainerItem() {
        // The container gets its base fields from createEmptyItem200, unlike the key and drops,
        // which come from createItem300 and createItem100.
        Item caseItem = createEmptyItem200();
        caseItem.setName("Operation Bravo Case");
        // Has to equal caseType on each entry in getItems. The 210 has to equal the keyType set on
        // the key in getKeyItem.
        caseItem.setCaseType(310L);
        caseItem.setKeyType(210L);
        return caseItem;
    }

    @Override
    public Item getKeyItem() {
        // Only name and keyType are set on the key. With no caseType, keyType 210 is its sole link
        // to this case.
        Item keyItem = createItem300();
        keyItem.setName("Operation Bravo Case Key");
        keyItem.setKeyType(210L);
        return keyItem;
    }

    @Override
    public List<Item> getItems() {
        // Entries go in descending rarity: one at 7, two at 6, three at 5, four at 4 and six at 3,
        // sixteen in total.
        List<Item> result = new ArrayList<>();

        // Like most other cases, the rarity-7 entry has a generic name instead of a weapon name.
        // It still keeps rarity 7 and the itemType 150 that only top entries use.
        Item item = createItem100();
        item.setName("Rare special item");
        item.setSkinName("Default");
        item.setRarity(7L);
        item.setItemType(150L);
        item.setCaseType(310L);
        result.add(item);

        // Reassigning item before the setters keeps them off the entry already added, as long as
        // createItem100 returns a new object each time.
        item = createItem100();
        item.setName("AK-47");
        item.setSkinName("Fire Serpent");
        item.setRarity(6L);
        item.setItemType(152L);
        item.setCaseType(310L);
        result.add(item);

        // This rarity-6 entry uses itemType 151 while the other one uses 152, so the upper
        // rarities here are not tied to a single itemType.
        item = createItem100();
        item.setName("Desert Eagle");
        item.setSkinName("Golden Koi");
        item.setRarity(6L);
        item.setItemType(151L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("AWP");
        item.setSkinName("Graphite");
        item.setRarity(5L);
        item.setItemType(152L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("P2000");
        item.setSkinName("Ocean Foam");
        item.setRarity(5L);
        item.setItemType(151L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("P90");
        item.setSkinName("Emerald Dragon");
        item.setRarity(5L);
        item.setItemType(153L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("USP-S");
        item.setSkinName("Overgrowth");
        item.setRarity(4L);
        item.setItemType(151L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("MAC-10");
        item.setSkinName("Graven");
        item.setRarity(4L);
        item.setItemType(153L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("M4A4");
        item.setSkinName("Zirka");
        item.setRarity(4L);
        item.setItemType(152L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("M4A1-S");
        item.setSkinName("Bright Water");
        item.setRarity(4L);
        item.setItemType(152L);
        item.setCaseType(310L);
        result.add(item);

        // The rarity-3 group begins here and runs to the end of the list. With six entries, it is
        // the largest group.
        item = createItem100();
        item.setName("G3SG1");
        item.setSkinName("Demeter");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("Galil AR");
        item.setSkinName("Shattered");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("SG 553");
        item.setSkinName("Wave Spray");
        item.setRarity(3L);
        item.setItemType(152L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("UMP-45");
        item.setSkinName("Bone Pile");
        item.setRarity(3L);
        item.setItemType(153L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("Dual Berettas");
        item.setSkinName("Black Limba");
        item.setRarity(3L);
        item.setItemType(151L);
        item.setCaseType(310L);
        result.add(item);

        item = createItem100();
        item.setName("Nova");
        item.setSkinName("Tempest");
        item.setRarity(3L);
        item.setItemType(154L);
        item.setCaseType(310L);
        result.add(item);


        // A new list is returned on each call, so a caller's edits to it stay out of later
        // results.
        return result;
    }

}
