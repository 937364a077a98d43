/*
 * Checks that ListParser.parseLongList reads a bracketed list split on the given separator into
 * Longs, takes a bare number as a one-element list, gives an empty list for "[]" and returns null
 * for null input.
 */
package com.welnotix.ezskins2016.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class ListParserTest {

    @Test
    public void parsesBracketedIdListsAndPassesNullThrough() {
        assertEquals(Arrays.asList(1L, 2L), ListParser.parseLongList("[1, 2]", ", "));
        assertEquals(Collections.singletonList(5L), ListParser.parseLongList("5", ", "));
        assertEquals(Collections.emptyList(), ListParser.parseLongList("[]", ", "));
        assertNull(ListParser.parseLongList(null, ", "));
    }
}
