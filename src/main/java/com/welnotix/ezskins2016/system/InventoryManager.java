/*
 * Process-wide store of item lists, one per InventoryGroup, plus a synced flag. Lookups and counts
 * walk a group's list in order and compare boxed Long fields through is() or explicit null checks,
 * so entries with a missing id, type or rarity are skipped rather than causing a failure.
 * getMatchingItems filters the inventory for a trade-up contract. clearAll and reset wipe state in
 * two different ways.
 */
package com.welnotix.ezskins2016.system;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the item list of every InventoryGroup. Each group keeps one live list for the life of
 * the manager: adapters hold it, and setItems and clearAll change it in place. Synced means the
 * inventory has been synchronized with the server.
 */
public class InventoryManager {
    private static InventoryManager instance = null;

    /**
     * The constructor fills this for every constant and the lists are never replaced, so get never
     * returns null here.
     */
    private final Map<InventoryGroup, ArrayList<Item>> groups = new EnumMap<>(InventoryGroup.class);
    private boolean synced = false;

    private InventoryManager() {
        for (InventoryGroup group : InventoryGroup.values()) {
            groups.put(group, new ArrayList<Item>());
        }
    }

    public static InventoryManager getInstance() {
        if (instance == null) {
            instance = new InventoryManager();
        }
        return instance;
    }

    /**
     * The live list of the group, never null.
     */
    public ArrayList<Item> getItems(InventoryGroup group) {
        return groups.get(group);
    }

    /**
     * Replaces the group's contents in place; null empties it.
     */
    public void setItems(InventoryGroup group, List<Item> items) {
        ArrayList<Item> list = groups.get(group);
        // Because the list is cleared first, passing the group's own live list empties it: addAll
        // then copies from a list that is already empty.
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
    }

    /**
     * Removes every entry of the group with this id.
     */
    public void removeById(InventoryGroup group, long id) {
        Iterator<Item> iterator = groups.get(group).iterator();
        while (iterator.hasNext()) {
            Long itemId = iterator.next().getId();
            // A null id is skipped; comparing it with == would unbox it and throw.
            if (itemId != null && itemId == id) {
                iterator.remove();
            }
        }
    }

    /**
     * The first entry of the group with this id, or null.
     */
    public Item findById(InventoryGroup group, long id) {
        // Returns the first match, so any later entries with the same id are never found.
        for (Item item : groups.get(group)) {
            if (item.getId() != null && item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Keys (item type 300) in the inventory that open containers of this key type.
     */
    public int countKeys(long keyType) {
        int count = 0;
        for (Item item : groups.get(InventoryGroup.INVENTORY)) {
            if (is(item.getItemType(), 300) && is(item.getKeyType(), keyType)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Name tags (item type 402) in the inventory.
     */
    public int countNameTags() {
        int count = 0;
        for (Item item : groups.get(InventoryGroup.INVENTORY)) {
            if (is(item.getItemType(), 402)) {
                count++;
            }
        }
        return count;
    }

    /**
     * A new list of the inventory items a trade-up contract takes: weapons and stickers (type
     * below 200) of rarity below 6 that are not souvenirs. Given an item, only the others of its
     * rarity and with its StatTrak flag.
     */
    public ArrayList<Item> getMatchingItems(Item item) {
        ArrayList<Item> matching = new ArrayList<>();
        for (Item candidate : groups.get(InventoryGroup.INVENTORY)) {
            boolean bonus = Boolean.TRUE.equals(candidate.getBonus());
            // These checks also guarantee a non-null candidate rarity for the equals call below.
            if (candidate.getItemType() == null || candidate.getItemType() >= 200
                    || candidate.getRarity() == null || candidate.getRarity() >= 6
                    || (bonus && is(candidate.getBonusType(), 200))) {
                continue;
            }
            // E.g. for a rarity 3 item without StatTrak, a rarity 3 candidate without a bonus and
            // with a different id is kept, while a StatTrak candidate or the item itself is
            // skipped; a given item with a null rarity matches nothing.
            if (item != null && (!candidate.getRarity().equals(item.getRarity())
                    || bonus != Boolean.TRUE.equals(item.getBonus())
                    || (item.getId() != null && item.getId().equals(candidate.getId())))) {
                continue;
            }
            matching.add(candidate);
        }
        return matching;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * Empties every group in place and marks the inventory as not synchronized.
     */
    public void clearAll() {
        for (ArrayList<Item> list : groups.values()) {
            list.clear();
        }
        synced = false;
    }

    /**
     * Drops the manager, for when the main screen is destroyed; the next getInstance starts a new
     * empty one with new lists.
     */
    public void reset() {
        // Lists handed out earlier stay with their holders but no longer belong to the manager, so
        // later setItems calls don't reach them.
        instance = null;
    }

    private static boolean is(Long value, long expected) {
        // A missing value never equals anything, so null-tolerant callers need no check of their
        // own.
        return value != null && value == expected;
    }
}
