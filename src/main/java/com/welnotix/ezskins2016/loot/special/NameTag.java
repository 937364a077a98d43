/*
 * Describes a standalone Name Tag that has a container item but no key and no drop list.
 */
package com.welnotix.ezskins2016.loot.special;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;

import java.util.List;

public class NameTag extends DefaultItems {

    public NameTag() { }

    @Override
    public Item getContainerItem() {
        // It is built with new Item() and every field is set here, not through a DefaultItems
        // factory; the skin name is the text null, not a null reference.
        Item item = new Item();
        item.setName("Name Tag");
        item.setCaseType(9999L);
        item.setKeyType(0L);
        item.setQuality(0L);
        item.setRarity(0L);
        item.setPrice(2.99);
        item.setBonus(false);
        item.setBonusType(0L);
        item.setSkinName("null");
        item.setItemType(402L);
        return item;
    }

    @Override
    public Item getKeyItem() { return null; }

    /**
     * Returns null rather than an empty list, so callers looping over getItems must check for null
     * first.
     */
    @Override
    public List<Item> getItems() { return null; }
}
