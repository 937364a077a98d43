/*
 * Names the four item lists; InventoryManager gives each constant one list at construction.
 */
package com.welnotix.ezskins2016.system;

/**
 * The item lists InventoryManager keeps: own inventory, the system store, own market listings
 * and the last market search.
 */
public enum InventoryGroup {
    INVENTORY,
    SYSTEM,
    MY_SELLS,
    SEARCH
}
