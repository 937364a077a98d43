package gameserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.api.client.http.UriTemplate;
import com.google.api.client.json.gson.GsonFactory;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Raw HTTP calls against the game server stand-in, answers read by the app's own model classes.
 */
public class GameServerTest {

    private GameServer server;

    @Before
    public void setUp() {
        server = GameServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void buyingAndOpeningChangeBalanceAndInventory() throws IOException {
        assertEquals(2002, (int) call("authenticate/{gcm}", null, "gcm", "").getStatusCode());
        ApiResponse auth = call("authenticate/{gcm}", "alice@example.com", "gcm", "");
        assertEquals(100.0, auth.getUser().getMoney(), 0.001);
        String token = auth.getUser().getToken();
        assertEquals(2002, (int) call("synchronize/{token}", null, "token", "nope").getStatusCode());

        List<Item> store = call("synchronize/{token}", null, "token", token).getSync().getStoreItems();
        Item case301 = find(store, 200, 301);
        Item chroma = find(store, 200, 304);
        // 2 x 20 keys at 2.39 leave 4.40: a third lot is refused and costs nothing.
        assertEquals(200, (int) call("buyKeyByType/201/{token}/20", null, "token", token).getStatusCode());
        assertEquals(200, (int) call("buyKeyByType/201/{token}/20", null, "token", token).getStatusCode());
        ApiResponse refused = call("buyKeyByType/201/{token}/20", null, "token", token);
        assertEquals(2003, (int) refused.getStatusCode());
        assertEquals(4.4, call("synchronize/{token}", null, "token", token).getUser().getMoney(), 0.001);

        long caseId = call("buyFromSystem/" + case301.getId() + "/{token}/1", null, "token", token)
                .getData().getItems().get(0).getId();
        ApiResponse opened = call("openCase/" + caseId + "/0/{token}", null, "token", token);
        assertEquals(caseId, (long) opened.getData().getCaseId());
        Item won = opened.getData().getItem();
        assertEquals(301L, (long) won.getCaseType());
        assertEquals(1L, (long) opened.getUser().getCasesOpened());
        List<Item> inventory = call("synchronize/{token}", null, "token", token).getSync().getInventoryItems();
        assertEquals(40, inventory.size()); // 40 keys + case - case - key + drop
        assertTrue(inventory.stream().anyMatch(i -> i.getId().equals(won.getId())));
        assertTrue(inventory.stream().noneMatch(i -> i.getId().equals(opened.getData().getKeyId())));

        long chromaId = call("buyFromSystem/" + chroma.getId() + "/{token}/1", null, "token", token)
                .getData().getItems().get(0).getId();
        assertEquals(3006, (int) call("openCase/" + chromaId + "/0/{token}", null, "token", token).getStatusCode());
    }

    @Test
    public void tradeLinkIsFoundFromItsEncodedPathSegment() throws IOException {
        String alice = call("authenticate/x", "alice@example.com", null, null).getUser().getToken();
        ApiResponse bob = call("authenticate/x", "bob@example.com", null, null);
        String link = bob.getUser().getTradeLink();
        assertTrue(link.contains("?") && link.contains("&"));

        ApiResponse found = call("findUserByTradeLink/{token}/{link}", null, "token", alice, "link", link);
        assertEquals(bob.getUser().getId(), found.getUser().getId());
        assertNull(found.getUser().getToken());
        assertNotNull(found.getData().getItems());
        assertEquals(5001, (int) call("findUserByTradeLink/{token}/{link}", null, "token", alice,
                "link", link + "0").getStatusCode());
    }

    private static Item find(List<Item> store, long itemType, long caseType) {
        return store.stream().filter(i -> i.getItemType() == itemType && i.getCaseType() == caseType)
                .findFirst().get();
    }

    /** POSTs to the path, its {values} encoded as google-http-client does, as account (if any). */
    private ApiResponse call(String template, String account, String... values) throws IOException {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < values.length; i += 2) {
            params.put(values[i], values[i + 1]);
        }
        String url = UriTemplate.expand(server.getRootUrl() + "caseSimulatorApi/v1/", template, params, true);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        if (account != null) {
            connection.setRequestProperty("Authorization", "Bearer " + account);
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return GsonFactory.getDefaultInstance().createJsonParser(in, StandardCharsets.UTF_8)
                    .parseAndClose(ApiResponse.class);
        }
    }
}
