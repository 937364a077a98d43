/*
 * Holds the data payload of an ApiResponse: the case and key involved, a single item or item
 * lists, bonus and median price figures, a time to bonus, and trade offers in both directions.
 * Fields marked @JsonString hold Long values written as JSON strings, so a caseId of 42 is read
 * and written as "42" rather than 42. In itemIds the same rule applies to each list element.
 */
package com.welnotix.ezskins2016.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class CaseOpenResult extends GenericJson
{

    @Key
    private Double bonus;
    @JsonString
    @Key
    private Long caseId;
    @Key
    private Item item;
    @JsonString
    @Key
    private List<Long> itemIds;
    @Key
    private List<Item> items;
    /**
     * The JSON key stays "items2"; getWantedItems is the only accessor for it.
     */
    @Key
    private List<Item> items2;
    @JsonString
    @Key
    private Long keyId;
    @Key
    private Double medianPrice;
    @JsonString
    @Key
    private Long timeToBonus;
    @Key
    private TradeOffer tradeOfferItem;
    @Key
    private List<TradeOffer> tradeOffersFrom;
    @Key
    private List<TradeOffer> tradeOffersTo;

    /**
     * Goes through GenericJson.set: a matching field name fills the field, any other name lands
     * among the unknown keys.
     */
    public CaseOpenResult setField( final String fName, final Object fVal )
    {
        return (CaseOpenResult) super.set( fName, fVal );
    }

    public Double getBonus()
    {
        return this.bonus;
    }

    public Long getCaseId()
    {
        return this.caseId;
    }

    public Item getItem()
    {
        return this.item;
    }

    public List<Item> getItems()
    {
        return this.items;
    }

    public List<Item> getWantedItems()
    {
        return this.items2;
    }

    public Long getKeyId()
    {
        return this.keyId;
    }

    public Double getMedianPrice()
    {
        return this.medianPrice;
    }

    public Long getTimeToBonus()
    {
        return this.timeToBonus;
    }

    public TradeOffer getTradeOfferItem()
    {
        return this.tradeOfferItem;
    }

    public List<TradeOffer> getTradeOffersFrom()
    {
        return this.tradeOffersFrom;
    }

    public List<TradeOffer> getTradeOffersTo()
    {
        return this.tradeOffersTo;
    }

    public CaseOpenResult copy()
    {
        return (CaseOpenResult) super.clone();
    }

}
