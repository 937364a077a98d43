/*
 * Writes each Item field under its own key and reads it back under the same key, so the two
 * methods must list the same keys. Nullable numbers and flags are put only when present and read
 * back through containsKey, so a missing field returns as null rather than a Bundle default such
 * as 0 or false.
 */
package com.welnotix.ezskins2016.util;

import android.os.Bundle;

import com.welnotix.ezskins2016.api.model.Item;

/**
 * Carries an Item in an intent bundle, with the fields CaseSimulatorAdapter.copyItem copies. A
 * null field is left out of the bundle and comes back null.
 */
public final class BundleMapper {

    private BundleMapper() {
    }

    public static Bundle toBundle(Item item) {
        // A null item gives a null bundle, and fromBundle turns that back into null.
        if (item == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        putLong(bundle, "id", item.getId());
        bundle.putString("name", item.getName());
        bundle.putString("skinName", item.getSkinName());
        bundle.putString("customName", item.getCustomName());
        putLong(bundle, "bonusType", item.getBonusType());
        // The Boolean is checked before putBoolean unboxes it, since a null would throw
        // NullPointerException.
        if (item.getBonus() != null) {
            bundle.putBoolean("bonus", item.getBonus());
        }
        putLong(bundle, "quality", item.getQuality());
        putLong(bundle, "rarity", item.getRarity());
        putLong(bundle, "itemType", item.getItemType());
        putLong(bundle, "caseType", item.getCaseType());
        putLong(bundle, "keyType", item.getKeyType());
        if (item.getPrice() != null) {
            bundle.putDouble("price", item.getPrice());
        }
        putLong(bundle, "ownerId", item.getOwnerId());
        if (item.getDeleted() != null) {
            bundle.putBoolean("deleted", item.getDeleted());
        }
        putLong(bundle, "inTrade", item.getInTrade());
        putLong(bundle, "createdAt", item.getCreatedAt());
        return bundle;
    }

    public static Item fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Item item = new Item();
        item.setId(getLong(bundle, "id"));
        item.setName(bundle.getString("name"));
        item.setSkinName(bundle.getString("skinName"));
        item.setCustomName(bundle.getString("customName"));
        item.setBonusType(getLong(bundle, "bonusType"));
        // getBoolean alone would give false for a missing key; containsKey keeps an absent bonus
        // as null.
        item.setBonus(bundle.containsKey("bonus") ? bundle.getBoolean("bonus") : null);
        item.setQuality(getLong(bundle, "quality"));
        item.setRarity(getLong(bundle, "rarity"));
        item.setItemType(getLong(bundle, "itemType"));
        item.setCaseType(getLong(bundle, "caseType"));
        item.setKeyType(getLong(bundle, "keyType"));
        // Likewise an item without a price comes back with null, not 0.0.
        item.setPrice(bundle.containsKey("price") ? bundle.getDouble("price") : null);
        item.setOwnerId(getLong(bundle, "ownerId"));
        item.setDeleted(bundle.containsKey("deleted") ? bundle.getBoolean("deleted") : null);
        item.setInTrade(getLong(bundle, "inTrade"));
        item.setCreatedAt(getLong(bundle, "createdAt"));
        return item;
    }

    private static void putLong(Bundle bundle, String key, Long value) {
        if (value != null) {
            bundle.putLong(key, value);
        }
    }

    /**
     * E.g. an Item with quality 3 and no rarity gives quality 3 and rarity null after the round
     * trip.
     */
    private static Long getLong(Bundle bundle, String key) {
        return bundle.containsKey(key) ? bundle.getLong(key) : null;
    }
}
