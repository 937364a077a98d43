package com.welnotix.ezskins2016.api.client;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.ItemRequest;
import com.welnotix.ezskins2016.api.model.TradeOffer;

/**
 * Client for the caseSimulatorApi service. Every factory method creates a request and initializes it.
 */
public class CaseSimulatorApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {
    static {
        // Runs once, when the class loads. If google-api-client is not major version 1 with minor
        // version 15 or later, checkArgument throws. Class initialization then fails with
        // ExceptionInInitializerError, and no factory method below can be reached.
        com.google.api.client.util.Preconditions.checkArgument(com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
                "You are currently running with version %s of google-api-client. " +
                "You need at least version 1.15 of google-api-client to run version " +
                "1.21.0 of the caseSimulatorApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
    }

    /**
     * Constructor.
     *
     * @param client builder holding the client settings
     */
    CaseSimulatorApi(CaseSimulatorClient client) {
        // Package-private, so instances come only from CaseSimulatorClient.getApi(). The builder
        // passed in holds the transport, the JSON factory and the root URL and service path.
        super(client);
    }

    /**
     * Create a request for the method "tradeUpContract".
     *
     * @param token
     * @param content the {@link ItemRequest}
     * @return the request
     */
    public TradeUpContract tradeUpContract(String token, ItemRequest content) throws java.io.IOException {
        // The request constructor throws NullPointerException when token is null, so no request is
        // returned. content is not null-checked; it is handed on as the request body.
        TradeUpContract result = new TradeUpContract(this, token, content);
        // Every factory runs initialize before returning. Any GoogleClientRequestInitializer set
        // on the builder has then been applied to the request; a new factory that skips this call
        // would send requests without those settings.
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "addTradeOffer".
     *
     * @param token
     * @param content the {@link TradeOffer}
     * @return the request
     */
    public AddTradeOffer addTradeOffer(String token, TradeOffer content) throws java.io.IOException {
        // Same pattern as tradeUpContract: token goes into the path and content becomes the body.
        AddTradeOffer result = new AddTradeOffer(this, token, content);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "buyFromSystem".
     *
     * @param itemId
     * @param token
     * @param quantity
     * @return the request
     */
    public BuyFromSystem buyFromSystem(Long itemId, String token, Integer quantity) throws java.io.IOException {
        // All three arguments are required path values. A null in any of them fails in the
        // constructor with NullPointerException.
        BuyFromSystem result = new BuyFromSystem(this, itemId, token, quantity);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "buyNameTag".
     *
     * @param token
     * @param quantity
     * @return the request
     */
    public BuyNameTag buyNameTag(String token, Integer quantity) throws java.io.IOException {
        // quantity is only checked for null; zero or negative values go into the path unchanged.
        BuyNameTag result = new BuyNameTag(this, token, quantity);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "changeItemName".
     *
     * @param itemId
     * @param nameTagId
     * @param name
     * @param token
     * @return the request
     */
    public ChangeItemName changeItemName(Long itemId, Long nameTagId, String name, String token) throws java.io.IOException {
        // All four arguments are required. Each one is expanded into the path by name, not by
        // position.
        ChangeItemName result = new ChangeItemName(this, itemId, nameTagId, name, token);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "changeName".
     *
     * @param token
     * @param name
     * @return the request
     */
    public ChangeName changeName(String token, String name) throws java.io.IOException {
        ChangeName result = new ChangeName(this, token, name);
        initialize(result);
        return result;
    }

    public BuyMarketItemRequest marketBuyItem(Long itemId, String token) throws java.io.IOException {
        BuyMarketItemRequest result = new BuyMarketItemRequest(this, itemId, token);
        initialize(result);
        return result;
    }

    public MarketPriceHistoryRequest marketPriceHistory(String token, Item content) throws java.io.IOException {
        MarketPriceHistoryRequest result = new MarketPriceHistoryRequest(this, token, content);
        initialize(result);
        return result;
    }

    public MarketSearchRequest marketSearch(String phrase, String token, Integer sortOrder) throws java.io.IOException {
        MarketSearchRequest result = new MarketSearchRequest(this, phrase, token, sortOrder);
        initialize(result);
        return result;
    }

    public SellMarketItemRequest marketSellItem(Long itemId, Double price, String token) throws java.io.IOException {
        SellMarketItemRequest result = new SellMarketItemRequest(this, itemId, price, token);
        initialize(result);
        return result;
    }

    public OpenCaseRequest openCase(Long caseId, Long keyId, String token) throws java.io.IOException {
        OpenCaseRequest result = new OpenCaseRequest(this, caseId, keyId, token);
        initialize(result);
        return result;
    }

    public RegisterPaymentRequest registerPayment(String token, String purchaseId, String purchaseOrder, Long purchaseTime) throws java.io.IOException {
        RegisterPaymentRequest result = new RegisterPaymentRequest(this, token, purchaseId, purchaseOrder, purchaseTime);
        initialize(result);
        return result;
    }

    public SetAvatarUrlRequest setAvatarUrl(String token, Long stickerId) throws java.io.IOException {
        SetAvatarUrlRequest result = new SetAvatarUrlRequest(this, token, stickerId);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "tradeOfferDetails".
     *
     * @param token
     * @param tradeOfferId
     * @return the request
     */
    public TradeOfferDetails tradeOfferDetails(String token, Long tradeOfferId) throws java.io.IOException {
        // This request's path has no placeholders, so token and tradeOfferId are sent as query
        // parameters, not as path segments.
        TradeOfferDetails result = new TradeOfferDetails(this, token, tradeOfferId);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "buyKeyByType".
     *
     * @param itemId
     * @param token
     * @param quantity
     * @return the request
     */
    public BuyKeyByType buyKeyByType(Long itemId, String token, Integer quantity) throws java.io.IOException {
        BuyKeyByType result = new BuyKeyByType(this, itemId, token, quantity);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "findUserByTradeLink".
     *
     * @param token
     * @param tradeLink
     * @return the request
     */
    public FindUserByTradeLink findUserByTradeLink(String token, String tradeLink) throws java.io.IOException {
        FindUserByTradeLink result = new FindUserByTradeLink(this, token, tradeLink);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the "serverresponse" path.
     *
     * @param token
     * @param value
     * @return the request
     */
    public GetServerResponse getServerResponse(String token, Integer value) throws java.io.IOException {
        GetServerResponse result = new GetServerResponse(this, token, value);
        initialize(result);
        return result;
    }

    public RemoveMarketItemRequest marketRemoveItem(Long itemId, String token) throws java.io.IOException {
        RemoveMarketItemRequest result = new RemoveMarketItemRequest(this, itemId, token);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "authenticate".
     *
     * @param gcmToken
     * @return the request
     */
    public Authenticate authenticate(String gcmToken) throws java.io.IOException {
        // gcmToken is the only parameter, and this is the only call here that takes no token.
        Authenticate result = new Authenticate(this, gcmToken);
        initialize(result);
        return result;
    }

    public OpenSouvenirRequest openSouvenir(Long caseId, String token) throws java.io.IOException {
        OpenSouvenirRequest result = new OpenSouvenirRequest(this, caseId, token);
        initialize(result);
        return result;
    }

    public RedeemCodeRequest redeemCode(String token, String code) throws java.io.IOException {
        RedeemCodeRequest result = new RedeemCodeRequest(this, token, code);
        initialize(result);
        return result;
    }

    public GetTradeOffersRequest getTradeOffers(String token) throws java.io.IOException {
        GetTradeOffersRequest result = new GetTradeOffersRequest(this, token);
        initialize(result);
        return result;
    }

    public OpenStickerRequest openSticker(Long caseId, String token) throws java.io.IOException {
        OpenStickerRequest result = new OpenStickerRequest(this, caseId, token);
        initialize(result);
        return result;
    }

    public MarketMySellsRequest marketMySells(String token) throws java.io.IOException {
        MarketMySellsRequest result = new MarketMySellsRequest(this, token);
        initialize(result);
        return result;
    }

    public DeleteItemNameRequest deleteItemName(Long itemId, String token) throws java.io.IOException {
        DeleteItemNameRequest result = new DeleteItemNameRequest(this, itemId, token);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "tradeOfferAccept".
     *
     * @param tradeId
     * @param token
     * @return the request
     */
    public TradeOfferAccept tradeOfferAccept(Long tradeId, String token) throws java.io.IOException {
        TradeOfferAccept result = new TradeOfferAccept(this, tradeId, token);
        initialize(result);
        return result;
    }

    public SynchronizeRequest synchronize(String token) throws java.io.IOException {
        SynchronizeRequest result = new SynchronizeRequest(this, token);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "tradeOfferDelete".
     *
     * @param tradeId
     * @param token
     * @return the request
     */
    public TradeOfferDelete tradeOfferDelete(Long tradeId, String token) throws java.io.IOException {
        TradeOfferDelete result = new TradeOfferDelete(this, tradeId, token);
        initialize(result);
        return result;
    }

    /**
     * Create a request for the method "tradeOfferRefuse".
     *
     * @param tradeId
     * @param token
     * @return the request
     */
    public TradeOfferRefuse tradeOfferRefuse(Long tradeId, String token) throws java.io.IOException {
        TradeOfferRefuse result = new TradeOfferRefuse(this, tradeId, token);
        initialize(result);
        return result;
    }

    /**
     * Initializes every request created by this client.
     *
     * @param request the request to be initialized
     */
    @Override
    protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> request) throws java.io.IOException {
        // Delegating to super keeps the library's step of applying the configured
        // GoogleClientRequestInitializer. Code added here would run for every request built by
        // this client.
        super.initialize(request);
    }
}
