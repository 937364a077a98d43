/*
 * Converts experience points to a rank index, and a rank index to the next rank's threshold, using
 * one ascending table.
 */
package com.welnotix.ezskins2016.game;

/**
 * The 18 ranks (R.array.ranks) by experience points.
 */
public final class LevelTable {
    /** XP at which each rank starts. */
    private static final long[] THRESHOLDS = {0, 10, 25, 50, 100, 175, 275, 400, 550, 750, 1000,
            1300, 1650, 2050, 2500, 3000, 3600, 4300};

    private LevelTable() {
    }

    /**
     * The rank index, 0 to 17, of this XP; negative XP gives 0.
     */
    public static int indexForXp(long xp) {
        int index = 0;
        // Stops at the last threshold not above xp; e.g. 120 XP passes 100 but not 175, which
        // gives index 4.
        while (index + 1 < THRESHOLDS.length && xp >= THRESHOLDS[index + 1]) {
            index++;
        }
        return index;
    }

    /**
     * The XP that ends this rank, i.e. where the next one starts; the top rank gives its own
     * start.
     */
    public static long xpForNextLevel(int index) {
        // Clamped to the table, so index 17 gives 4300 and a negative index gives 0.
        int next = Math.max(0, Math.min(index + 1, THRESHOLDS.length - 1));
        return THRESHOLDS[next];
    }
}
