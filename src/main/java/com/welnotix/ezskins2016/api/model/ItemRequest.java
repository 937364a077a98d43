/*
 * Request body centred on a list of item ids, each written as a JSON string, with id, owner,
 * creation time and a result item alongside. Only itemIds has a typed setter; the other fields
 * come from parsing or setField.
 */
package com.welnotix.ezskins2016.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class ItemRequest extends GenericJson
{

    @JsonString
    @Key
    private Long createdAt;
    @JsonString
    @Key
    private Long id;
    @JsonString
    @Key
    private List<Long> itemIds;
    @JsonString
    @Key( "owner_id" )
    private Long ownerId;
    @Key
    private Item resultItem;

    public ItemRequest copy()
    {
        return (ItemRequest) super.clone();
    }

    public ItemRequest setField( final String fName, final Object fVal )
    {
        return (ItemRequest) super.set( fName, fVal );
    }

    public ItemRequest setItemIds( final List<Long> itemIds )
    {
        this.itemIds = itemIds;
        return this;
    }

}
