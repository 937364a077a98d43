package com.welnotix.ezskins2016.game;

import java.util.Random;

/**
 * Rolls the bonus flag of a drop from its bonus type: 100 (StatTrak) comes with a one in ten
 * chance, 200 (souvenir, from a souvenir package) always, any other type never.
 */
public final class DropRoller {
    private static final Random RANDOM = new Random();

    private DropRoller() {
    }

    public static boolean rollDrop(long bonusType) {
        if (bonusType == 100) {
            return RANDOM.nextInt(10) == 0;
        }
        return bonusType == 200;
    }
}
