/*
 * Checks LevelTable's rank lookup. Negative and zero xp map to rank 0, and the largest long maps
 * to 17. Across xp 0 to 10000, ranks never fall and never pass 17, and by 10000 they reach 17.
 */
package com.welnotix.ezskins2016.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelTableTest {

    @Test
    public void ranksStayWithinTheEighteenAndTheNextTargetLiesAhead() {
        assertEquals(0, LevelTable.indexForXp(-5));
        assertEquals(0, LevelTable.indexForXp(0));
        assertEquals(17, LevelTable.indexForXp(Long.MAX_VALUE));
        int previous = 0;
        for (long xp = 0; xp <= 10000; xp++) {
            int rank = LevelTable.indexForXp(xp);
            assertTrue(rank >= previous && rank <= 17);
            if (rank < 17) {
                assertTrue("xp " + xp, xp < LevelTable.xpForNextLevel(rank));
                // Exactly xpForNextLevel(rank) already gives the next rank, so each threshold is
                // the first xp value of that rank.
                assertEquals(rank + 1, LevelTable.indexForXp(LevelTable.xpForNextLevel(rank)));
            }
            previous = rank;
        }
        // At xp 10000 the top rank must already be reached.
        assertEquals(17, previous);
    }
}
