/*
 * Saves trade links through the database singleton and reads them back. getAllLinks lists newest
 * first and keeps one row per trade link, holding the latest avatar and user name for it, and
 * deleteLink removes a row. The apostrophes in the shared link and the user name check that quotes
 * are stored and matched as plain text.
 */
package com.welnotix.ezskins2016.tradelink;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradeLinkDatabaseTest {

    private static List<String> describe(List<TradeLink> links) {
        List<String> text = new ArrayList<>();
        for (TradeLink link : links) {
            text.add(link.getUserName() + "|" + link.getTradeLink() + "|" + link.getAvatarUrl());
        }
        return text;
    }

    @Test
    public void savedLinksAreListedNewestFirstOncePerLinkAndDeleted() {
        TradeLinkDatabase db = TradeLinkDatabase.getInstance(RuntimeEnvironment.getApplication());
        String quoted = "https://trade.example/?partner=1&token=it's";
        db.saveLink("null", quoted, "O'Brien");
        db.saveLink("https://img.example/b.png", "https://trade.example/?partner=2", "Bob");
        // Same trade link as the first save, so it replaces that row with the new avatar and
        // becomes the newest entry, ahead of the other link.
        db.saveLink("https://img.example/o.png", quoted, "O'Brien");

        List<TradeLink> links = db.getAllLinks();
        assertEquals(List.of("O'Brien|" + quoted + "|https://img.example/o.png",
                "Bob|https://trade.example/?partner=2|https://img.example/b.png"), describe(links));

        // The first listed entry is the quoted link. Deleting it leaves only the other link.
        db.deleteLink(links.get(0));
        assertEquals(List.of("Bob|https://trade.example/?partner=2|https://img.example/b.png"),
                describe(db.getAllLinks()));
    }
}
