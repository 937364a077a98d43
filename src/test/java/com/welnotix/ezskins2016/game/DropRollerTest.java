/*
 * Rolls DropRoller.rollBonus 1000 times per bonus type. Types 100 and 200 must flag some of the
 * rolls but fewer than 300, and type 0 must never flag.
 */
package com.welnotix.ezskins2016.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DropRollerTest {

    /** StatTrak and souvenir flags come now and then, as the server's drops carry them; no other type has one. */
    @Test
    public void onlyStatTrakAndSouvenirTypesRollAFlagAndNotAlways() {
        for (long bonusType : new long[]{100, 200}) {
            int flagged = 0;
            for (int i = 0; i < 1000; i++) {
                flagged += DropRoller.rollBonus(bonusType) ? 1 : 0;
            }
            // Any count from 1 to 299 out of 1000 passes. The count goes into the message so a
            // failure shows how far off the rate was.
            assertTrue("type " + bonusType + ": " + flagged, flagged > 0 && flagged < 300);
        }
        for (int i = 0; i < 1000; i++) {
            assertFalse(DropRoller.rollBonus(0));
        }
    }
}
