/*
 * Checks how the item lists filter and sort their items. The first test fills the INVENTORY list
 * of InventoryManager with fixed items and steps an InventoryAdapter through every FilterAdapter
 * option, comparing the names shown and their order, including the key-driven case filter at index
 * 5. It also checks that the FilterAdapter's drop-down rows show the option labels. The second
 * test feeds the same three items to a SortedItemAdapter under every SortMode and compares the
 * resulting order.
 */
package com.welnotix.ezskins2016.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListsTest {

    /**
     * The fields set here are the ones the filters and sorts read; createdAt fixes the order in
     * which items count as newest.
     */
    private static Item item(String name, long type, long keyType, long rarity, double price, long createdAt) {
        Item item = new Item();
        item.setName(name);
        item.setSkinName("null");
        item.setItemType(type);
        item.setKeyType(keyType);
        item.setRarity(rarity);
        item.setPrice(price);
        item.setCreatedAt(createdAt);
        item.setBonus(false);
        return item;
    }

    private static List<String> names(List<Item> items) {
        List<String> names = new ArrayList<>();
        for (Item item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void eachFilterOptionShowsItsItemsInItsOrder() {
        Item key = item("Key", 300, 301, 0, 2, 7);
        // The manager's inventory list is cleared and refilled in place, which is the data the
        // adapter lists from.
        List<Item> inventory = InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY);
        inventory.clear();
        inventory.addAll(Arrays.asList(item("Karambit", 150, 0, 6, 9, 1), item("Bayonet", 100, 0, 6, 9, 9),
                item("Rifle B", 151, 0, 3, 1, 2), item("Rifle A", 199, 0, 5, 1, 3),
                item("Case B", 200, 301, 0, 1, 4), item("Case A", 202, 302, 0, 1, 5),
                item("Case C", 201, 301, 0, 1, 6), key, item("Tag", 402, 0, 0, 1, 8)));
        FilterAdapter options = new FilterAdapter(RuntimeEnvironment.getApplication());
        InventoryAdapter adapter = new InventoryAdapter(null);

        // Each row gives the names the filter at that index must show, in order. Row 0 keeps all
        // nine items, newest createdAt first, from 9 down to 1; row 3 lists the cases in name
        // order, even though Case C is the newest of them.
        String[][] shown = {
                {"Bayonet", "Tag", "Key", "Case C", "Case A", "Case B", "Rifle A", "Rifle B", "Karambit"},
                {"Bayonet", "Karambit"},
                {"Rifle A", "Rifle B"},
                {"Case A", "Case B", "Case C"},
                {"Key"}};
        for (int i = 0; i < shown.length; i++) {
            adapter.setFilter(i);
            // The assertion message is the option's label, so a failure names the filter.
            assertEquals(options.getOption(i), Arrays.asList(shown[i]), names(adapter.getItems()));
        }
        // the last option, set from a key's menu: the cases that key opens, which setFilter keeps
        adapter.filterCasesForKey(key);
        adapter.setFilter(5);
        assertEquals(Arrays.asList("Case B", "Case C"), names(adapter.getItems()));

        // There are six options, indices 0 to 5, the last being the key filter.
        assertEquals(6, options.getCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < options.getCount(); i++) {
            // A null convertView makes getDropDownView build a fresh row inside parent.
            TextView label = options.getDropDownView(i, null, parent).findViewById(R.id.rowText);
            assertEquals(options.getOption(i), label.getText().toString());
        }
    }

    @Test
    public void eachSortModeOrdersTheList() {
        Item p = item("AK", 300, 0, 1, 1, 2);
        Item q = item("AK", 100, 0, 2, 3, 1);
        Item r = item("M4", 200, 0, 3, 2, 3);
        p.setSkinName("B");
        q.setSkinName("A");
        r.setSkinName("A");
        // The numbers behind each row are these: createdAt of r 3, p 2, q 1; rarity of r 3, q 2, p
        // 1; item type of q 100, r 200, p 300; price of p 1, r 2, q 3. Equal names are ordered by
        // skin name, so "AK A" comes before "AK B".
        String[][] expected = {
                {"AK B", "AK A", "M4 A"}, // DEFAULT keeps the order
                {"M4 A", "AK B", "AK A"}, // BY_DATE newest first
                {"AK A", "AK B", "M4 A"}, // BY_NAME, then skin name
                {"M4 A", "AK A", "AK B"}, // BY_RARITY rarest first
                {"AK A", "M4 A", "AK B"}, // BY_ITEM_TYPE
                {"AK B", "M4 A", "AK A"}}; // BY_PRICE cheapest first
        SortedItemAdapter<RecyclerView.ViewHolder> adapter = new SortedItemAdapter<>();
        for (SortMode mode : SortMode.values()) {
            // A new list in p, q, r order for each mode means no mode starts from the previous
            // sort, which is what the DEFAULT row depends on.
            adapter.items = new ArrayList<>(Arrays.asList(p, q, r));
            adapter.setSortOrder(mode);
            adapter.sortItems();
            List<String> labels = new ArrayList<>();
            for (Item item : adapter.getItems()) {
                labels.add(item.getName() + " " + item.getSkinName());
            }
            // The rows are indexed by ordinal, so they have to follow the order in which SortMode
            // declares its values.
            assertEquals(mode.name(), Arrays.asList(expected[mode.ordinal()]), labels);
        }
    }
}
