/*
 * Checks that the contract slots, and the wanted and given slots of a trade offer, always number
 * exactly ten, however many items are selected. Each adapter's getSelectedItems() list is filled
 * with twelve items and then cut back to three; filled slots must hide their number and empty
 * slots must show their position plus one.
 */
package com.welnotix.ezskins2016.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.ContractActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.TradeOfferActivity;
import com.welnotix.ezskins2016.api.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlotAdaptersTest {

    /**
     * Ten slots whatever the selection holds; filled slots first, then the empty ones showing
     * their number.
     */
    @SuppressWarnings("unchecked")
    private static void assertTenSlots(RecyclerView.Adapter slots, List<Item> selected, Context context) {
        // The first check is with an empty selection.
        assertEquals(10, slots.getItemCount());
        // Twelve items, with ids 0 to 11, are added straight into the adapter's own selection
        // list, two more than the ten slots.
        for (int i = 0; i < 12; i++) {
            Item item = new Item();
            item.setId((long) i);
            item.setName("Item " + i);
            item.setSkinName("null");
            item.setItemType(100L);
            item.setRarity(3L);
            item.setBonus(false);
            selected.add(item);
        }
        // Even with twelve items selected, the count stays at ten.
        assertEquals(10, slots.getItemCount());

        // Only items 0, 1 and 2 are left, so positions 0 to 2 are filled and positions 3 to 9 are
        // empty.
        selected.subList(3, 12).clear();
        RecyclerView.ViewHolder holder = slots.onCreateViewHolder(new FrameLayout(context), 0);
        TextView number = holder.itemView.findViewById(R.id.position);
        // Position 2 holds item 2, so its number view is GONE.
        slots.onBindViewHolder(holder, 2);
        assertEquals(View.GONE, number.getVisibility());
        slots.onBindViewHolder(holder, 5);
        assertEquals(View.VISIBLE, number.getVisibility());
        // Position 5 is empty, so it shows 5 + 1, which is "6".
        assertEquals("6", number.getText().toString());
    }

    @Test
    public void contractAndOfferSlotsStayTen() {
        // The activity is built without setup(), so it is constructed but never created; the
        // adapter only receives it as a constructor argument.
        ContractActivity contract = Robolectric.buildActivity(ContractActivity.class).get();
        ContractSlotAdapter contractSlots = new ContractSlotAdapter(contract);
        assertTenSlots(contractSlots, contractSlots.getSelectedItems(), contract);

        TradeOfferActivity trade = Robolectric.buildActivity(TradeOfferActivity.class).get();
        WantedSlotAdapter wanted = new WantedSlotAdapter(trade);
        assertTenSlots(wanted, wanted.getSelectedItems(), trade);
        GivenSlotAdapter given = new GivenSlotAdapter(trade);
        assertTenSlots(given, given.getSelectedItems(), trade);
    }
}
