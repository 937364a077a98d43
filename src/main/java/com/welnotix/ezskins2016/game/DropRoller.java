/*
 * Decides one random bonus flag per call from a shared Random.
 */
package com.welnotix.ezskins2016.game;

import java.util.Random;

/**
 * Rolls the bonus flag of a drop from its bonus type: 100 (StatTrak) and 200 (souvenir, from a
 * souvenir package) come with a one in ten chance, as the server's drops do; any other type never.
 */
public final class DropRoller {
    private static final Random RANDOM = new Random();

    private DropRoller() {
    }

    public static boolean rollBonus(long bonusType) {
        // Because of the short-circuit, other types return false without drawing a number.
        return (bonusType == 100 || bonusType == 200) && RANDOM.nextInt(10) == 0;
    }
}
