/*
 * Maps a rarity to a draw-pool weight through a fixed table.
 */
package com.welnotix.ezskins2016.game;

/**
 * Draw weights of the rarities for filling the case wheel: each rarity tier is five times rarer
 * than the one below it, as in the game's case odds.
 */
public final class DrawWeights {
    /** Weight by rarity 0..7; 7 (the rare special item) never enters the wheel's pool. */
    private static final int[] WEIGHTS = {3125, 3125, 625, 125, 25, 5, 1, 1};

    private DrawWeights() {
    }

    /**
     * How many times an item of this rarity goes into the draw pool: at least 1, fewer for rarer
     * items. Rarities outside 0..7 count as 1.
     */
    public static int weightFor(long rarity) {
        // E.g. rarity 3 gives 125 and rarity 4 gives 25, five times fewer; rarities 0 and 1 share
        // 3125, and -1 or 8 fall back to 1.
        return rarity >= 0 && rarity < WEIGHTS.length ? WEIGHTS[(int) rarity] : 1;
    }
}
