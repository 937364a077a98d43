/*
 * Stand-in for the game server (the real one can't be had): its rules and in-memory state.
 * Accounts, inventories, opening, buying, renaming, contracts, the market, the daily bonus, redeem
 * codes, payments and trade offers; each call answers an ApiResponse computed from the request.
 */
package gameserver;

import com.google.api.client.json.GenericJson;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.CaseOpenResult;
import com.welnotix.ezskins2016.api.model.InventoryResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.api.model.ItemRequest;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.api.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * The game. Not thread-safe by itself: GameServer calls {@link #call} under one lock.
 */
final class Game {

    static final double START_MONEY = 100.0;
    static final long BONUS_PERIOD = 24L * 60 * 60 * 1000;
    static final int MAX_QUANTITY = 20;

    /** An error answer: thrown by the rules, sent as statusCode/errorMessage (and data if any). */
    static final class Fail extends RuntimeException {
        final int code;
        final CaseOpenResult data;

        Fail(int code, String message, CaseOpenResult data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private final Random rnd = new Random();
    private long nextId = 1;
    private final Catalog catalog = new Catalog(rnd, this::newId);
    private final Map<String, Double> codes = new HashMap<>();
    private final Map<String, User> byAccount = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    /** Every owned item by id; owner_id names the owner. Listed items stay here too. */
    private final Map<Long, Item> items = new LinkedHashMap<>();
    /** Ids of items on the market, in listing order. */
    private final List<Long> market = new ArrayList<>();
    /** Open trade offers; an accepted, refused or deleted offer is dropped. */
    private final Map<Long, TradeOffer> offers = new LinkedHashMap<>();
    private final Set<String> redeemed = new HashSet<>();
    private final Set<String> orders = new HashSet<>();
    /** The push token each account last signed in with (authenticate/{gcmToken}). */
    final Map<String, String> gcmTokens = new HashMap<>();

    Game(Map<String, Double> redeemCodes) {
        for (Map.Entry<String, Double> code : redeemCodes.entrySet()) {
            codes.put(code.getKey().toLowerCase(Locale.ROOT), code.getValue());
        }
    }

    /**
     * Answers one call. path = the decoded segments after caseSimulatorApi/v1/, query = decoded
     * query parameters, body = the request's JSON (or null), account = the signed-in account.
     */
    ApiResponse call(String[] path, Map<String, String> query, String body, String account) {
        try {
            return dispatch(path, query, body, account);
        } catch (Fail f) {
            ApiResponse error = new ApiResponse().setStatusCode(f.code).setErrorMessage(f.getMessage());
            return f.data == null ? error : error.setField("data", f.data);
        } catch (RuntimeException e) {
            return new ApiResponse().setStatusCode(9001).setErrorMessage("Bad request: " + e);
        }
    }

    private ApiResponse dispatch(String[] p, Map<String, String> q, String body, String account) throws Fail {
        switch (p[0]) {
            case "authenticate":
                return authenticate(account, p.length > 1 ? p[1] : "");
            case "synchronize":
                return synchronize(user(p[1]));
            case "openCase":
                return open(user(p[3]), num(p[1]), num(p[2]), 200);
            case "openSouvenir":
                return open(user(p[2]), num(p[1]), 0, 201);
            case "openSticker":
                return open(user(p[2]), num(p[1]), 0, 202);
            case "buyKeyByType":
                return buy(user(p[2]), catalog.byType(300, num(p[1])), (int) num(p[3]));
            case "buyFromSystem":
                return buy(user(p[2]), catalog.byId(num(p[1])), (int) num(p[3]));
            case "buyNameTag":
                return buy(user(p[1]), catalog.byType(402, null), (int) num(p[2]));
            case "changeItemName":
                return rename(user(p[4]), num(p[1]), num(p[2]), p[3]);
            case "itemname":
                return clearName(user(p[2]), num(p[1]));
            case "setAvatarUrl":
                return setAvatar(user(p[1]), num(p[2]));
            case "changeName":
                return changeName(user(p[1]), p[2]);
            case "tradeUpContract":
                return tradeUp(user(p[1]), Game.<List<Long>>field(parse(body, ItemRequest.class), "itemIds"));
            case "marketPriceHistory":
                return priceHistory(user(p[1]), parse(body, Item.class));
            case "marketSellItem":
                return sell(user(p[3]), num(p[1]), Double.parseDouble(p[2]));
            case "marketMySells":
                return mySells(user(p[1]));
            case "marketSearch":
                return search(user(p[2]), p[1], (int) num(p[3]));
            case "marketBuyItem":
                return buyListing(user(p[2]), num(p[1]));
            case "marketRemoveItem":
                return unlist(user(p[2]), num(p[1]));
            case "redeemCode":
                return redeem(user(p[1]), p[2]);
            case "serverresponse":
                return bonus(user(p[1]), num(p[2]));
            case "registerPayment":
                return registerPayment(user(p[1]), p[2], p[3]);
            case "findUserByTradeLink":
                return findByTradeLink(user(p[1]), p[2]);
            case "addTradeOffer":
                return addOffer(user(p[1]), parse(body, TradeOffer.class));
            case "getTradeOffers":
                return tradeOffers(user(q.get("token")));
            case "tradeOfferDetails":
                return offerDetails(user(q.get("token")), num(q.get("tradeOfferId")));
            case "tradeOfferAccept":
                return accept(user(p[2]), num(p[1]));
            case "tradeOfferRefuse":
                return closeOffer(user(p[2]), num(p[1]), true);
            case "tradeOfferDelete":
                return closeOffer(user(p[2]), num(p[1]), false);
            default:
                throw new Fail(9001, "Unknown call: " + p[0], null);
        }
    }

    // ---- accounts

    private ApiResponse authenticate(String account, String gcmToken) {
        if (account == null || account.trim().isEmpty()) {
            throw new Fail(2002, "Not signed in", null);
        }
        account = account.trim();
        User u = byAccount.get(account);
        if (u == null) {
            long id = newId();
            String name = account.contains("@") ? account.substring(0, account.indexOf('@')) : account;
            u = new User().setName(name).setMoney(START_MONEY);
            u.set("id", id).set("token", String.format("%016x%016x", rnd.nextLong(), rnd.nextLong()))
                    .set("login", account).set("avatarUrl", "null")
                    .set("tradeLink", "https://trade.example/?partner=" + id + "&token="
                            + String.format("%08x", rnd.nextInt()))
                    .set("moneySpend", 0.0).set("exp", 0L).set("casesOpened", 0L)
                    .set("createdAt", System.currentTimeMillis()).set("lastBonusTime", 0L)
                    .set("role", 1L).set("deleted", false);
            byAccount.put(account, u);
            users.put(id, u);
        }
        gcmTokens.put(account, gcmToken);
        return ok(u, new CaseOpenResult());
    }

    /** The user of a token; an unknown token counts as signed out (2002: the app asks to sign in). */
    private User user(String token) {
        for (User u : users.values()) {
            if (u.getToken().equals(token)) {
                return u;
            }
        }
        throw new Fail(2002, "Unknown token: please sign in again", null);
    }

    private ApiResponse synchronize(User u) {
        ApiResponse r = ok(u, offersData(u));
        return r.setField("sync", new InventoryResponse().setField("inventoryItems", inventory(u))
                .setField("storeItems", catalog.store));
    }

    private ApiResponse setAvatar(User u, long stickerId) {
        Item sticker = usable(u, stickerId);
        if (sticker.getItemType() != 400) {
            throw new Fail(3003, "Only a sticker can become the avatar", null);
        }
        // The asset path the app's ImageHelper builds for a sticker; the sticker is used up.
        items.remove(stickerId);
        u.set("avatarUrl", "stickers/" + sticker.getCustomName() + "/" + sticker.getSkinName() + "/"
                + sticker.getName() + ".png");
        return ok(u, new CaseOpenResult());
    }

    private ApiResponse changeName(User u, String name) {
        u.setName(checkName(name, 32));
        return ok(u, new CaseOpenResult());
    }

    // ---- inventory

    private ApiResponse open(User u, long boxId, long keyId, long boxType) {
        Item box = usable(u, boxId);
        List<Item> drops = Catalog.drops(box.getCaseType());
        if (box.getItemType() != boxType || drops.isEmpty()) {
            throw new Fail(3007, "This item can't be opened this way", null);
        }
        Item key = null;
        if (boxType == 200) {
            key = keyId > 0 ? own(u, keyId) : null;
            for (Item item : keyId > 0 ? Collections.<Item>emptyList() : inventory(u)) {
                if (key == null && item.getItemType() == 300 && free(item)
                        && Objects.equals(item.getKeyType(), box.getKeyType())) {
                    key = item;
                }
            }
            if (key == null || !free(key) || key.getItemType() != 300 || !Objects.equals(key.getKeyType(), box.getKeyType())) {
                throw new Fail(3006, "You need a key for this case", null);
            }
            items.remove(key.getId());
        }
        items.remove(boxId);
        Item won = give(u, catalog.roll(catalog.pick(drops), null));
        addExp(u, 10);
        u.set("casesOpened", u.getCasesOpened() + 1);
        CaseOpenResult data = data("item", won, "caseId", boxId);
        return ok(u, key == null ? data : data.setField("keyId", key.getId()));
    }

    private ApiResponse buy(User u, Item offer, int quantity) {
        if (offer == null) {
            throw new Fail(2004, "No such item in the store", null);
        }
        if (offer.getItemType() == 500) {
            throw new Fail(3003, "Not for sale here", null);
        }
        if (quantity < 1 || quantity > MAX_QUANTITY) {
            throw new Fail(3005, "Quantity must be 1 to " + MAX_QUANTITY, null);
        }
        double cost = cents(offer.getPrice() * quantity);
        pay(u, cost);
        List<Item> bought = new ArrayList<>();
        for (int i = 0; i < quantity; i++) {
            bought.add(give(u, offer));
        }
        return ok(u, data("items", bought));
    }

    private ApiResponse rename(User u, long itemId, long nameTagId, String name) {
        Item item = usable(u, itemId);
        if (item.getItemType() >= 200) {
            throw new Fail(3010, "Only weapons can be renamed", null);
        }
        name = checkName(name, 20);
        Item tag = nameTagId > 0 ? own(u, nameTagId) : null;
        for (Item candidate : nameTagId > 0 ? Collections.<Item>emptyList() : inventory(u)) {
            if (tag == null && candidate.getItemType() == 402 && free(candidate)) {
                tag = candidate;
            }
        }
        if (tag == null || !free(tag) || tag.getItemType() != 402) {
            throw new Fail(3011, "You need a name tag", null);
        }
        items.remove(tag.getId());
        item.setCustomName(name);
        // caseId = the used name tag: the app takes it out of the inventory.
        return ok(u, data("item", item, "caseId", tag.getId()));
    }

    private ApiResponse clearName(User u, long itemId) {
        Item item = usable(u, itemId).setCustomName("null");
        return ok(u, data("item", item, "caseId", 0L));
    }

    /** Ten items of one grade (weapons below covert, no souvenirs) give one of the next grade. */
    private ApiResponse tradeUp(User u, List<Long> ids) {
        Set<Long> unique = new LinkedHashSet<>(ids == null ? Collections.<Long>emptyList() : ids);
        if (unique.size() != 10) {
            throw new Fail(3008, "A contract takes 10 different items", null);
        }
        List<Item> inputs = new ArrayList<>();
        boolean allStatTrak = true;
        for (Long id : unique) {
            Item item = usable(u, id);
            if (item.getItemType() >= 200 || item.getRarity() == null || item.getRarity() >= 6
                    || (item.getBonusType() == 200 && item.getBonus())
                    || !item.getRarity().equals(inputs.isEmpty() ? item.getRarity() : inputs.get(0).getRarity())) {
                throw new Fail(3009, "A contract takes weapons of one grade below covert, no souvenirs", null);
            }
            allStatTrak &= item.getBonusType() == 100 && item.getBonus();
            inputs.add(item);
        }
        // The result comes from the case or collection of a random input, else of any input.
        long grade = inputs.get(0).getRarity() + 1;
        List<Item> chosen = higher(inputs.get(rnd.nextInt(10)).getCaseType(), grade);
        for (int i = 0; i < 10 && chosen.isEmpty(); i++) {
            chosen = higher(inputs.get(i).getCaseType(), grade);
        }
        if (chosen.isEmpty()) {
            throw new Fail(3009, "No item of a higher grade in these collections", null);
        }
        for (Long id : unique) {
            items.remove(id);
        }
        Item won = give(u, catalog.roll(chosen.get(rnd.nextInt(chosen.size())), allStatTrak));
        addExp(u, 20);
        return ok(u, data("item", won));
    }

    private static List<Item> higher(Long caseType, long grade) {
        List<Item> found = new ArrayList<>();
        for (Item drop : Catalog.drops(caseType)) {
            if (drop.getItemType() < 200 && drop.getRarity() == grade) {
                found.add(drop);
            }
        }
        return found;
    }

    // ---- market

    private ApiResponse priceHistory(User u, Item item) {
        List<Double> prices = new ArrayList<>();
        for (Long id : market) {
            Item listed = items.get(id);
            if (item != null && Objects.equals(listed.getName(), item.getName())
                    && Objects.equals(listed.getSkinName(), item.getSkinName())) {
                prices.add(listed.getPrice());
            }
        }
        double median;
        if (!prices.isEmpty()) {
            Collections.sort(prices);
            int n = prices.size();
            median = n % 2 == 1 ? prices.get(n / 2) : (prices.get(n / 2 - 1) + prices.get(n / 2)) / 2;
        } else {
            Item known = item == null || item.getId() == null ? null : items.get(item.getId());
            Double price = known != null ? known.getPrice() : item == null ? null : item.getPrice();
            median = price == null ? 0 : price;
        }
        return ok(u, data("medianPrice", Math.max(0.01, cents(median))));
    }

    private ApiResponse sell(User u, long itemId, double price) {
        Item item = usable(u, itemId);
        if (!(price >= 0.01 && price <= 100000)) {
            throw new Fail(3004, "Price must be 0.01 to 100000", null);
        }
        item.setPrice(cents(price));
        market.add(itemId);
        return ok(u, data("item", item));
    }

    private ApiResponse mySells(User u) {
        List<Item> mine = new ArrayList<>();
        for (Long id : market) {
            if (u.getId().equals(items.get(id).getOwnerId())) {
                mine.add(items.get(id));
            }
        }
        return ok(u, data("items", mine));
    }

    /** Listings (the caller's own too) whose name, skin or custom name hold every word; sortOrder 0 newest, 1 cheapest, 2 dearest. */
    private ApiResponse search(User u, String phrase, int sortOrder) {
        List<Item> found = new ArrayList<>();
        String[] words = phrase.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (int i = market.size() - 1; i >= 0; i--) {
            Item item = items.get(market.get(i));
            String text = (item.getName() + " " + item.getSkinName() + " " + item.getCustomName()).toLowerCase(Locale.ROOT);
            boolean match = true;
            for (String word : words) {
                match &= text.contains(word);
            }
            if (match) {
                found.add(item);
            }
        }
        if (sortOrder == 1 || sortOrder == 2) {
            Comparator<Item> byPrice = Comparator.comparing(Item::getPrice);
            found.sort(sortOrder == 1 ? byPrice : byPrice.reversed());
        }
        return ok(u, data("items", found));
    }

    /** 3001 = no longer listed (sold or removed), 2005 = own listing, 2003 = not enough money. */
    private ApiResponse buyListing(User u, long itemId) {
        Item item = items.get(itemId);
        if (item == null || !market.contains(itemId)) {
            throw new Fail(3001, "This item has already been sold", null);
        }
        if (u.getId().equals(item.getOwnerId())) {
            throw new Fail(2005, "This is your own item", null);
        }
        pay(u, item.getPrice());
        User seller = users.get(item.getOwnerId());
        seller.setMoney(cents(seller.getMoney() + item.getPrice()));
        market.remove(itemId);
        item.setOwnerId(u.getId()).setCreatedAt(System.currentTimeMillis());
        return ok(u, data("item", item));
    }

    private ApiResponse unlist(User u, long itemId) {
        Item item = items.get(itemId);
        if (item == null || !market.contains(itemId)) {
            throw new Fail(3001, "This item is no longer on the market", null);
        }
        if (!u.getId().equals(item.getOwnerId())) {
            throw new Fail(3002, "This is not your item", null);
        }
        market.remove(itemId);
        return ok(u, data("item", item));
    }

    // ---- money

    /** A redeem code pays once per user: 6003 unknown code, 6004 already used. */
    private ApiResponse redeem(User u, String code) {
        code = code.trim().toLowerCase(Locale.ROOT);
        Double amount = codes.get(code);
        if (amount == null) {
            throw new Fail(6003, "Unknown code", null);
        }
        if (!redeemed.add(u.getId() + "/" + code)) {
            throw new Fail(6004, "Code already used", null);
        }
        u.setMoney(cents(u.getMoney() + amount));
        return ok(u, data("bonus", amount));
    }

    /** The daily bonus: money and a random container, then BONUS_PERIOD until the next. */
    private ApiResponse bonus(User u, long value) {
        long now = System.currentTimeMillis();
        long left = u.getLastBonusTime() + BONUS_PERIOD - now;
        if (left > 0) {
            throw new Fail(6002, "The bonus is not ready yet", data("timeToBonus", left));
        }
        double amount = cents(0.10 + (Math.abs(value) % 11) * 0.05 + rnd.nextInt(50) / 100.0);
        u.setMoney(cents(u.getMoney() + amount));
        u.set("lastBonusTime", now);
        Item item = give(u, catalog.randomContainer());
        return ok(u, data("bonus", amount, "item", item, "timeToBonus", BONUS_PERIOD));
    }

    /** Credits a coin pack (by product id) once per order id; a repeated order credits nothing. */
    private ApiResponse registerPayment(User u, String productId, String orderId) {
        Double coins = catalog.packCoins(productId);
        if (coins == null) {
            throw new Fail(2004, "Unknown product: " + productId, null);
        }
        if (orders.add(orderId)) {
            u.setMoney(cents(u.getMoney() + coins));
        }
        return ok(u, new CaseOpenResult());
    }

    // ---- trades

    /** The partner (without token or login) and the partner's inventory; 4005 unknown link. */
    private ApiResponse findByTradeLink(User u, String tradeLink) {
        for (User partner : users.values()) {
            if (partner.getTradeLink().equals(tradeLink.trim())) {
                User shown = partner.copy();
                shown.set("token", null).set("login", null);
                return ok(shown, data("items", inventory(partner)));
            }
        }
        throw new Fail(4005, "No user with this trade link", null);
    }

    /** userGive (the caller) offers idsGive for userWant's idsWants; the items stay locked meanwhile. */
    private ApiResponse addOffer(User u, TradeOffer request) {
        User partner = request == null ? null : users.get(request.get("userWant"));
        if (partner == null) {
            throw new Fail(4001, "Trade partner not found", null);
        }
        if (partner == u) {
            throw new Fail(4002, "An offer to yourself", null);
        }
        List<Long> give = new ArrayList<>(new LinkedHashSet<>(nonNull(request.getIdsGive())));
        List<Long> want = new ArrayList<>(new LinkedHashSet<>(nonNull(request.getIdsWants())));
        if (give.isEmpty() && want.isEmpty()) {
            throw new Fail(4003, "An offer needs at least one item", null);
        }
        for (Long id : give) {
            tradable(u, id);
        }
        for (Long id : want) {
            tradable(partner, id);
        }
        TradeOffer offer = new TradeOffer().setId(newId()).setUserGive(u.getId()).setUserWant(partner.getId())
                .setUserGiveName(u.getName()).setUserWantName(partner.getName())
                .setIdsGive(give).setIdsWants(want).setStringIdsGive(join(give)).setStringIdsWants(join(want))
                .setMessage(request.getMessage() == null ? "" : request.getMessage())
                .setCreatedAt(System.currentTimeMillis());
        offer.set("accepted", false).set("deleted", false);
        lock(offer, offer.getId());
        offers.put(offer.getId(), offer);
        return ok(u, data("tradeOfferItem", offer));
    }

    private ApiResponse tradeOffers(User u) {
        return ok(u, offersData(u));
    }

    /** items = what userGive gives, items2 = what userGive wants. */
    private ApiResponse offerDetails(User u, long offerId) {
        TradeOffer offer = offerOf(u, offerId, null);
        return ok(u, data("items", existing(offer.getIdsGive()), "items2", existing(offer.getIdsWants())));
    }

    /** The receiver accepts: 5004 no such open offer for this user, 5002 an item is gone. */
    private ApiResponse accept(User u, long offerId) {
        TradeOffer offer = offerOf(u, offerId, "userWant");
        User giver = users.get(offer.get("userGive"));
        List<Item> got = new ArrayList<>();
        List<Item> sent = new ArrayList<>();
        boolean complete = collect(giver, offer, offer.getIdsGive(), got) & collect(u, offer, offer.getIdsWants(), sent);
        lock(offer, 0L);
        offers.remove(offerId);
        if (!complete) {
            throw new Fail(5002, "Some items of this offer are no longer available", null);
        }
        for (Item item : got) {
            item.setOwnerId(u.getId());
        }
        for (Item item : sent) {
            item.setOwnerId(giver.getId());
        }
        offer.set("accepted", true);
        return ok(u, data("items", got));
    }

    /** Refuse (by the receiver) or delete (by the sender) an open offer. */
    private ApiResponse closeOffer(User u, long offerId, boolean refuse) {
        TradeOffer offer = offerOf(u, offerId, refuse ? "userWant" : "userGive");
        lock(offer, 0L);
        offers.remove(offerId);
        offer.set("deleted", true);
        return ok(u, new CaseOpenResult());
    }

    /** The open offer with u as its side (userGive/userWant, or either when side is null); else 5004. */
    private TradeOffer offerOf(User u, long offerId, String side) {
        TradeOffer offer = offers.get(offerId);
        boolean party = offer != null && (side == null
                ? u.getId().equals(offer.get("userGive")) || u.getId().equals(offer.get("userWant"))
                : u.getId().equals(offer.get(side)));
        if (!party) {
            throw new Fail(5004, "This trade offer no longer exists", null);
        }
        return offer;
    }

    /** tradeOffersFrom = sent by u (outgoing), tradeOffersTo = sent to u (incoming), newest first. */
    private CaseOpenResult offersData(User u) {
        List<TradeOffer> from = new ArrayList<>();
        List<TradeOffer> to = new ArrayList<>();
        for (TradeOffer offer : offers.values()) {
            if (u.getId().equals(offer.get("userGive"))) {
                from.add(0, offer);
            } else if (u.getId().equals(offer.get("userWant"))) {
                to.add(0, offer);
            }
        }
        return data("tradeOffersFrom", from, "tradeOffersTo", to);
    }

    private void tradable(User owner, Long id) {
        Item item = own(owner, id == null ? 0 : id);
        if (item == null || !free(item)) {
            throw new Fail(item == null ? 2004 : 2007, "An item of the offer is not available", null);
        }
    }

    /** Adds the offer's items still held by owner for this offer to out; false if any is gone. */
    private boolean collect(User owner, TradeOffer offer, List<Long> ids, List<Item> out) {
        for (Long id : nonNull(ids)) {
            Item item = own(owner, id);
            if (item != null && offer.getId().equals(item.getInTrade())) {
                out.add(item);
            }
        }
        return out.size() == nonNull(ids).size();
    }

    /** Marks the offer's items as in that trade (tradeId) or free again (0). */
    private void lock(TradeOffer offer, Long tradeId) {
        List<Long> ids = new ArrayList<>(nonNull(offer.getIdsGive()));
        ids.addAll(nonNull(offer.getIdsWants()));
        for (Long id : ids) {
            Item item = items.get(id);
            if (item != null && (tradeId != 0 || offer.getId().equals(item.getInTrade()))) {
                item.setInTrade(tradeId);
            }
        }
    }

    private List<Item> existing(List<Long> ids) {
        List<Item> found = new ArrayList<>();
        for (Long id : nonNull(ids)) {
            if (items.containsKey(id)) {
                found.add(items.get(id));
            }
        }
        return found;
    }

    // ---- helpers

    private long newId() {
        return nextId++;
    }

    /** Items owned by u that are not on the market (items in a trade included). */
    private List<Item> inventory(User u) {
        List<Item> list = new ArrayList<>();
        for (Item item : items.values()) {
            if (u.getId().equals(item.getOwnerId()) && !market.contains(item.getId())) {
                list.add(item);
            }
        }
        return list;
    }

    /** The item if u owns it and it is not listed, else null. */
    private Item own(User u, long id) {
        Item item = items.get(id);
        return item != null && u.getId().equals(item.getOwnerId()) && !market.contains(id) ? item : null;
    }

    private static boolean free(Item item) {
        return item.getInTrade() == null || item.getInTrade() == 0;
    }

    /** An item u owns and may use now (not listed, not in a trade offer); else 2006 or 2007. */
    private Item usable(User u, long id) {
        Item item = own(u, id);
        if (item == null || !free(item)) {
            throw new Fail(item == null ? 2006 : 2007, item == null ? "Item not found in your inventory" : "This item is in a trade offer", null);
        }
        return item;
    }

    /** A new inventory item for u, copied from a template. */
    private Item give(User u, Item template) {
        Item item = template.copy().setId(newId()).setOwnerId(u.getId())
                .setCreatedAt(System.currentTimeMillis()).setInTrade(0L).setDeleted(false);
        items.put(item.getId(), item);
        return item;
    }

    /** Takes money from u; 2003 when u hasn't enough. */
    private void pay(User u, double cost) {
        if (u.getMoney() < cost) {
            throw new Fail(2003, "Not enough money", null);
        }
        u.setMoney(cents(u.getMoney() - cost));
        u.set("moneySpend", cents((Double) u.get("moneySpend") + cost));
    }

    private static void addExp(User u, long exp) {
        u.set("exp", u.getExp() + exp);
    }

    private static String checkName(String name, int max) {
        name = name == null ? "" : name.trim();
        if (name.isEmpty() || name.length() > max) {
            throw new Fail(2009, "A name takes 1 to " + max + " characters", null);
        }
        return name;
    }

    static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static long num(String text) {
        return Long.parseLong(text.trim());
    }

    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    private static String join(List<Long> ids) {
        StringBuilder text = new StringBuilder();
        for (Long id : ids) {
            text.append(text.length() > 0 ? ", " : "").append(id);
        }
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(GenericJson json, String name) {
        return json == null ? null : (T) json.get(name);
    }

    private static <T> T parse(String body, Class<T> type) {
        try {
            return body == null || body.trim().isEmpty() ? null : GameServer.JSON.fromString(body, type);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static CaseOpenResult data(Object... keysAndValues) {
        CaseOpenResult data = new CaseOpenResult();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.setField((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    private static ApiResponse ok(User u, CaseOpenResult data) {
        return new ApiResponse().setStatusCode(200).setField("data", data).setField("user", u);
    }
}
