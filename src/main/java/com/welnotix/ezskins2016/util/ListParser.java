/*
 * Trims the text, strips one pair of outer brackets, splits on the separator and parses each
 * non-blank part as a long.
 */
package com.welnotix.ezskins2016.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads id lists sent as text, such as a trade offer's "[5, 8]".
 */
public final class ListParser {

    private ListParser() {
    }

    /**
     * Parses numbers split by the separator, with or without the surrounding brackets. Null gives
     * null, and "[]" or blank text an empty list. A part that is not a number throws
     * NumberFormatException.
     */
    public static List<Long> parseLongList(String text, String separator) {
        if (text == null) {
            return null;
        }
        String body = text.trim();
        if (body.startsWith("[") && body.endsWith("]")) {
            body = body.substring(1, body.length() - 1);
        }
        List<Long> values = new ArrayList<>();
        // The separator is quoted so it matches literally, e.g. "|" or "." are not read as regex;
        // "[5, 8]" with "," splits into "5" and " 8", trimmed to 5 and 8.
        for (String part : body.split(java.util.regex.Pattern.quote(separator))) {
            // Blank parts are skipped, so "[]" or "5,,8" add nothing for them.
            if (!part.trim().isEmpty()) {
                values.add(Long.valueOf(part.trim()));
            }
        }
        return values;
    }
}
