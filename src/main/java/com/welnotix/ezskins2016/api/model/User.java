/*
 * Holds a user record from the API: id, login and name, token, avatar URL and trade link, money
 * and moneySpend, experience, role, cases opened and last bonus time. Long fields are marked
 * @JsonString and travel as quoted strings, while money and moneySpend are bare JSON numbers read
 * as Double. Only money and name have typed setters; the other fields come from parsing or
 * setField.
 */
package com.welnotix.ezskins2016.api.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class User extends GenericJson
{

    @Key
    private String avatarUrl;
    @JsonString
    @Key
    private Long casesOpened;
    @JsonString
    @Key
    private Long createdAt;
    @Key
    private Boolean deleted;
    @JsonString
    @Key
    private Long exp;
    @JsonString
    @Key
    private Long id;
    /**
     * lastBonusTime is quoted on the wire like the other Long fields, so a value of 1500 appears
     * as "1500".
     */
    @JsonString
    @Key
    private Long lastBonusTime;
    @Key
    private String login;
    @Key
    private Double money;
    @Key
    private Double moneySpend;
    @Key
    private String name;
    @JsonString
    @Key
    private Long role;
    @Key
    private String token;
    @Key
    private String tradeLink;

    /**
     * Sets only the local value; it is sent only if this object is later serialized.
     */
    public User setMoney( final Double money )
    {
        this.money = money;
        return this;
    }

    public User setName( final String name )
    {
        this.name = name;
        return this;
    }

    public User setField( final String fName, final Object fVal )
    {
        return (User) super.set( fName, fVal );
    }

    public String getAvatarUrl()
    {
        return this.avatarUrl;
    }

    public Long getCasesOpened()
    {
        return this.casesOpened;
    }

    public Long getCreatedAt()
    {
        return this.createdAt;
    }

    public Long getExp()
    {
        return this.exp;
    }

    public Long getId()
    {
        return this.id;
    }

    public Long getLastBonusTime()
    {
        return this.lastBonusTime;
    }

    public String getLogin()
    {
        return this.login;
    }

    public Double getMoney()
    {
        return this.money;
    }

    public String getName()
    {
        return this.name;
    }

    public String getToken()
    {
        return this.token;
    }

    public String getTradeLink()
    {
        return this.tradeLink;
    }

    /**
     * Returns the GenericJson clone cast back to User.
     */
    public User copy()
    {
        return (User) super.clone();
    }
}
