/*
 * Describes one item as exchanged with the API, including a list of nested items, so a tree of
 * Item objects is parsed recursively. Every Long field is marked @JsonString and travels as a
 * quoted decimal string, for example createdAt 1000 appears as "1000", while the Boolean, Double,
 * String and Integer fields keep their plain JSON types. Setters return this so an item can be
 * built in one chained expression, and setField covers keys without a typed setter.
 */
package com.welnotix.ezskins2016.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class Item extends GenericJson
{

    @Key
    private Boolean bonus;
    @JsonString
    @Key
    private Long bonusType;
    @JsonString
    @Key
    private Long caseType;
    @JsonString
    @Key
    private Long createdAt;
    @Key
    private String customName;
    @Key
    private Boolean deleted;
    @JsonString
    @Key
    private Long id;
    /**
     * inTrade is a Long rather than a Boolean, so it is sent and read as a quoted number string
     * such as "0" or "1".
     */
    @JsonString
    @Key
    private Long inTrade;
    @JsonString
    @Key
    private Long itemType;
    /**
     * Each element is parsed with this same mapping, including its own itemsInCase, so nesting can
     * go to any depth the JSON has.
     */
    @Key
    private List<Item> itemsInCase;
    @JsonString
    @Key
    private Long keyType;
    @Key
    private String name;
    /**
     * The wire key is the snake_case "owner_id", unlike every other key here, which matches its
     * field name; renaming the field leaves the JSON name unchanged.
     */
    @JsonString
    @Key( "owner_id" )
    private Long ownerId;
    @Key
    private Double price;
    @JsonString
    @Key
    private Long quality;
    @JsonString
    @Key
    private Long rarity;
    @Key
    private String skinName;
    @Key
    private Integer statusCode;

    public Item setBonus( final Boolean bonus )
    {
        this.bonus = bonus;
        return this;
    }

    public Item setPrice( final Double price )
    {
        this.price = price;
        return this;
    }

    public Item setStatusCode( final Integer statusCode )
    {
        this.statusCode = statusCode;
        return this;
    }

    public Item setBonusType( final Long bonusType )
    {
        this.bonusType = bonusType;
        return this;
    }

    public Item setCustomName( final String customName )
    {
        this.customName = customName;
        return this;
    }

    public Item setField( final String fName, final Object fVal )
    {
        return (Item) super.set( fName, fVal );
    }

    public Boolean getBonus()
    {
        return this.bonus;
    }

    public Item setDeleted( final Boolean deleted )
    {
        this.deleted = deleted;
        return this;
    }

    public Item setCaseType( final Long caseType )
    {
        this.caseType = caseType;
        return this;
    }

    public Item setName( final String name )
    {
        this.name = name;
        return this;
    }

    public Item setCreatedAt( final Long createdAt )
    {
        this.createdAt = createdAt;
        return this;
    }

    public Item setSkinName( final String skinName )
    {
        this.skinName = skinName;
        return this;
    }

    public Item setId( final Long id )
    {
        this.id = id;
        return this;
    }

    public Item setInTrade( final Long inTrade )
    {
        this.inTrade = inTrade;
        return this;
    }

    public Long getBonusType()
    {
        return this.bonusType;
    }

    public Item setItemType( final Long itemType )
    {
        this.itemType = itemType;
        return this;
    }

    public Long getCaseType()
    {
        return this.caseType;
    }

    public Item setKeyType( final Long keyType )
    {
        this.keyType = keyType;
        return this;
    }

    public Item setOwnerId( final Long ownerId )
    {
        this.ownerId = ownerId;
        return this;
    }

    public Long getCreatedAt()
    {
        return this.createdAt;
    }

    public Item setQuality( final Long quality )
    {
        this.quality = quality;
        return this;
    }

    public String getCustomName()
    {
        return this.customName;
    }

    public Item setRarity( final Long rarity )
    {
        this.rarity = rarity;
        return this;
    }

    public Boolean getDeleted()
    {
        return this.deleted;
    }

    public Long getId()
    {
        return this.id;
    }

    public Long getInTrade()
    {
        return this.inTrade;
    }

    public Long getItemType()
    {
        return this.itemType;
    }

    public Long getKeyType()
    {
        return this.keyType;
    }

    public String getName()
    {
        return this.name;
    }

    public Long getOwnerId()
    {
        return this.ownerId;
    }

    public Double getPrice()
    {
        return this.price;
    }

    public Long getQuality()
    {
        return this.quality;
    }

    public Long getRarity()
    {
        return this.rarity;
    }

    public String getSkinName()
    {
        return this.skinName;
    }

    public Integer getStatusCode()
    {
        return this.statusCode;
    }

    /**
     * Returns the GenericJson clone cast back to Item.
     */
    public Item copy()
    {
        return (Item) super.clone();
    }

}
