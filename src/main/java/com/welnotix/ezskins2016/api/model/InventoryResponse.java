/*
 * Carries two item lists from the API, the inventory items and the store items, each element
 * decoded as an Item.
 */
package com.welnotix.ezskins2016.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class InventoryResponse extends GenericJson
{

    @Key
    private List<Item> inventoryItems;
    @Key
    private List<Item> storeItems;

    /**
     * Data.nullOf returns the library's cached marker object for an explicit JSON null of type
     * Item, creating it on first call; this runs it at class load.
     */
    static
    {
        Data.nullOf( Item.class );
        Data.nullOf( Item.class );
    }

    public InventoryResponse setField( final String fName, final Object fVal )
    {
        return (InventoryResponse) super.set( fName, fVal );
    }

    public List<Item> getInventoryItems()
    {
        return this.inventoryItems;
    }

    public List<Item> getStoreItems()
    {
        return this.storeItems;
    }

    public InventoryResponse copy()
    {
        return (InventoryResponse) super.clone();
    }

}
