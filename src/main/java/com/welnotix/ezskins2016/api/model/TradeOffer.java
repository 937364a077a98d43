/*
 * Represents a trade offer between two users: the giving and wanting user ids with their display
 * names, the item ids each side gives or wants, a message, and accepted and deleted flags. The ids
 * exist twice, as idsGive and idsWants lists of Long and as the plain strings stringIdsGive and
 * stringIdsWants; nothing here links the two forms, so setting one leaves the other unchanged.
 * Setters return this so an offer can be built in one chain before it is serialized.
 */
package com.welnotix.ezskins2016.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class TradeOffer extends GenericJson
{

    /**
     * accepted and deleted have no typed setter; they get values only from parsed JSON or
     * setField.
     */
    @Key
    private Boolean accepted;
    @JsonString
    @Key
    private Long createdAt;
    @Key
    private Boolean deleted;
    @JsonString
    @Key
    private Long id;
    @JsonString
    @Key
    private List<Long> idsGive;
    @JsonString
    @Key
    private List<Long> idsWants;
    @Key
    private String message;
    /**
     * A plain string, never parsed into or derived from idsGive by this class; its content is
     * whatever the caller or the server puts there.
     */
    @Key
    private String stringIdsGive;
    @Key
    private String stringIdsWants;
    /**
     * userGive and userWant are user ids sent as quoted strings; the names beside them are
     * separate plain strings.
     */
    @JsonString
    @Key
    private Long userGive;
    @Key
    private String userGiveName;
    @JsonString
    @Key
    private Long userWant;
    @Key
    private String userWantName;

    public TradeOffer setCreatedAt( final Long createdAt )
    {
        this.createdAt = createdAt;
        return this;
    }

    public TradeOffer setMessage( final String message )
    {
        this.message = message;
        return this;
    }

    /**
     * Delegates to GenericJson.set: a matching field name fills that field, any other name is
     * stored as an unknown key.
     */
    public TradeOffer setField( final String fName, final Object fVal )
    {
        return (TradeOffer) super.set( fName, fVal );
    }

    public TradeOffer setIdsGive( final List<Long> idsGive )
    {
        this.idsGive = idsGive;
        return this;
    }

    public Long getCreatedAt()
    {
        return this.createdAt;
    }

    public TradeOffer setId( final Long id )
    {
        this.id = id;
        return this;
    }

    public TradeOffer setStringIdsGive( final String stringIdsGive )
    {
        this.stringIdsGive = stringIdsGive;
        return this;
    }

    public TradeOffer setIdsWants( final List<Long> idsWants )
    {
        this.idsWants = idsWants;
        return this;
    }

    public TradeOffer setUserGive( final Long userGive )
    {
        this.userGive = userGive;
        return this;
    }

    public TradeOffer setStringIdsWants( final String stringIdsWants )
    {
        this.stringIdsWants = stringIdsWants;
        return this;
    }

    public TradeOffer setUserWant( final Long userWant )
    {
        this.userWant = userWant;
        return this;
    }

    public TradeOffer setUserGiveName( final String userGiveName )
    {
        this.userGiveName = userGiveName;
        return this;
    }

    public TradeOffer setUserWantName( final String userWantName )
    {
        this.userWantName = userWantName;
        return this;
    }

    public Long getId()
    {
        return this.id;
    }

    public List<Long> getIdsGive()
    {
        return this.idsGive;
    }

    public List<Long> getIdsWants()
    {
        return this.idsWants;
    }

    public String getMessage()
    {
        return this.message;
    }

    public String getStringIdsGive()
    {
        return this.stringIdsGive;
    }

    public String getStringIdsWants()
    {
        return this.stringIdsWants;
    }

    public String getUserGiveName()
    {
        return this.userGiveName;
    }

    public String getUserWantName()
    {
        return this.userWantName;
    }

    /**
     * Returns the GenericJson clone cast back to TradeOffer.
     */
    public TradeOffer copy()
    {
        return (TradeOffer) super.clone();
    }

}
