/*
 * Static helpers that share one Random, used by randomInt.
 */
package com.welnotix.ezskins2016.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Random;

/**
 * Number helpers for prices, the bonus countdown and the bonus request value.
 */
public final class MathUtil {
    private static final Random RANDOM = new Random();

    private MathUtil() {
    }

    /**
     * Rounds half up to the given decimal places, taking the value as its decimal text, so
     * 2.675 gives 2.68.
     */
    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Milliseconds as "HH:MM:SS" (hours not wrapped at 24), e.g. 3725000 gives "01:02:05".
     */
    public static String formatDuration(long ms) {
        // Negative input counts as 0 and leftover milliseconds are dropped, so 999 gives
        // "00:00:00" and 90061000 gives "25:01:01".
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        // nextInt takes the range size, max - min + 1, e.g. 3 to 5 adds 0, 1 or 2 to min; max
        // below min makes the size zero or less and nextInt throws IllegalArgumentException.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
