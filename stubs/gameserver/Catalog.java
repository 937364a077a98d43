/*
 * Stand-in for the game server (the real one can't be had): its catalogue. Builds the store from
 * the app's own item definitions (containers, their keys, the name tag) plus coin packs, and rolls
 * the drop of a container from that container's own drop list.
 */
package gameserver;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;
import com.welnotix.ezskins2016.base.items.ItemRegistry;
import com.welnotix.ezskins2016.loot.special.NameTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Store items and drop rules. Item types as the app reads them: below 200 weapons (150 knife,
 * 151 pistol, 152 rifle, 153 smg, 154 heavy), 200 case, 201 collection, 202 sticker capsule,
 * 300 key, 400 sticker, 402 name tag, 500 coin pack.
 */
final class Catalog {

    /** Coin packs: product id (the pack's customName), coins credited, price in real money. */
    static final String[] PACK_IDS = {"coins_10", "coins_50", "coins_100"};
    private static final double[] PACK_COINS = {10.0, 50.0, 100.0};
    private static final double[] PACK_PRICES = {0.99, 3.99, 6.99};
    /** Value of a drop by rarity 0..7; StatTrak or souvenir doubles it. */
    private static final double[] RARITY_PRICE = {0.03, 0.03, 0.10, 0.30, 1.20, 4.50, 18.00, 90.00};
    /** Chance that a drop of bonusType 100 (StatTrak) or 200 (souvenir) carries the flag. */
    private static final double BONUS_CHANCE = 0.1;

    final List<Item> store = new ArrayList<>();
    private final Random rnd;

    /** ids hands out the store ids, from the same counter as every other id. */
    Catalog(Random rnd, java.util.function.LongSupplier ids) {
        this.rnd = rnd;
        Set<Long> keyTypes = new HashSet<>();
        for (long type = 301; type <= 517; type++) {
            DefaultItems template = ItemRegistry.getInstance().getTemplate(type);
            if (template == null) {
                continue;
            }
            store.add(template.getContainerItem().setId(ids.getAsLong()));
            // Several cases share one key (keyType 201, 206): the store lists each key once.
            Item key = template.getKeyItem();
            if (key != null && keyTypes.add(key.getKeyType())) {
                store.add(key.setId(ids.getAsLong()));
            }
        }
        store.add(new NameTag().getContainerItem().setId(ids.getAsLong()));
        for (int i = 0; i < PACK_IDS.length; i++) {
            store.add(new Item().setId(ids.getAsLong()).setName((int) PACK_COINS[i] + " Coins")
                    .setCustomName(PACK_IDS[i]).setItemType(500L).setPrice(PACK_PRICES[i])
                    .setSkinName("null").setRarity(0L).setQuality(0L).setBonus(false)
                    .setBonusType(0L).setKeyType(0L).setCaseType(0L));
        }
    }

    Item byId(long id) {
        for (Item item : store) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /** First store item of that type, and of that keyType when keyType is not null. */
    Item byType(long itemType, Long keyType) {
        for (Item item : store) {
            if (item.getItemType() == itemType && (keyType == null || keyType.equals(item.getKeyType()))) {
                return item;
            }
        }
        return null;
    }

    /** Coins a pack credits, or null for an unknown product id. */
    Double packCoins(String productId) {
        for (int i = 0; i < PACK_IDS.length; i++) {
            if (PACK_IDS[i].equals(productId)) {
                return PACK_COINS[i];
            }
        }
        return null;
    }

    /** A random case, collection or capsule of the store. */
    Item randomContainer() {
        List<Item> boxes = new ArrayList<>();
        for (Item item : store) {
            if (item.getItemType() >= 200 && item.getItemType() <= 202) {
                boxes.add(item);
            }
        }
        return boxes.get(rnd.nextInt(boxes.size()));
    }

    /** The drop list of a container by its caseType (empty when there is none). */
    static List<Item> drops(Long caseType) {
        DefaultItems template = caseType == null ? null : ItemRegistry.getInstance().getTemplate(caseType);
        List<Item> drops = template == null ? null : template.getItems();
        return drops == null ? Collections.<Item>emptyList() : drops;
    }

    /** One entry of the list, each weighted 5^(7 - rarity): every grade up is five times rarer. */
    Item pick(List<Item> drops) {
        double total = 0;
        for (Item item : drops) {
            total += weight(item);
        }
        double r = rnd.nextDouble() * total;
        for (Item item : drops) {
            r -= weight(item);
            if (r < 0) {
                return item;
            }
        }
        return drops.get(drops.size() - 1);
    }

    private static double weight(Item item) {
        long rarity = Math.max(1, Math.min(7, item.getRarity() == null ? 1 : item.getRarity()));
        return Math.pow(5, 7 - rarity);
    }

    /**
     * A copy of a drop entry as won: wear for weapons, the StatTrak/souvenir flag (rolled when
     * bonus is null, else as given where the entry allows one) and a value.
     */
    Item roll(Item drop, Boolean bonus) {
        Item won = drop.copy();
        if (won.getItemType() < 200) {
            won.setQuality(1L + rnd.nextInt(5));
        }
        long bonusType = won.getBonusType() == null ? 0 : won.getBonusType();
        won.setBonus((bonusType == 100 || bonusType == 200) && (bonus == null ? rnd.nextDouble() < BONUS_CHANCE : bonus));
        int rarity = (int) Math.max(0, Math.min(7, won.getRarity() == null ? 0 : won.getRarity()));
        won.setPrice(Game.cents(RARITY_PRICE[rarity] * (won.getBonus() ? 2 : 1)));
        return won;
    }
}
