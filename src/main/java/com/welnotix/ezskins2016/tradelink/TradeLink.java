/*
 * Value read back from one TradeLinkDatabase row; its three fields are set once in the constructor
 * and only read after that.
 */
package com.welnotix.ezskins2016.tradelink;

/**
 * A saved trade partner: name, trade link and avatar URL ("null" or empty for none).
 */
public class TradeLink {
    private final String userName;
    private final String tradeLink;
    private final String avatarUrl;

    public TradeLink(String userName, String tradeLink, String avatarUrl) {
        this.userName = userName;
        this.tradeLink = tradeLink;
        this.avatarUrl = avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getTradeLink() {
        return tradeLink;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
