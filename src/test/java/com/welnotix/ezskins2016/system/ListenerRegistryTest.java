/*
 * Checks that the registry singleton delivers status, data, error and item-change broadcasts to
 * its listeners. Each broadcast goes to a snapshot of the listeners, so one may unregister itself
 * during delivery without stopping delivery to the others. The expected lists also show that
 * adding the same listener twice still delivers each event once.
 */
package com.welnotix.ezskins2016.system;

import static org.junit.Assert.assertEquals;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerRegistryTest {

    /** Records what it hears; removes itself from the registry on the first status if asked. */
    private static class Recorder implements StatusListener, ItemListener {
        final List<String> heard = new ArrayList<>();
        final boolean leaveOnFirst;

        Recorder(boolean leaveOnFirst) {
            this.leaveOnFirst = leaveOnFirst;
        }

        @Override
        public void onStatus(String status) {
            heard.add("start " + status);
            if (leaveOnFirst) {
                // Removes itself while the status broadcast is still running. The other listener
                // still hears it, and this one hears nothing afterwards.
                ListenerRegistry.getInstance().removeStatusListener(this);
            }
        }

        @Override
        public void onStatusData(String status, ApiResponse data) {
            // Null data is recorded as the text null, so the expected list can show the null
            // broadcast.
            heard.add("data " + status + " " + (data == null ? "null" : data.getStatusCode()));
        }

        @Override
        public void onStatusError(String status, ApiResponse data) {
            heard.add("error " + status + " " + data.getStatusCode());
        }

        @Override
        public void onItemChanged(int position, Item item) {
            heard.add("item " + position);
        }
    }

    @Test
    public void broadcastsReachASnapshotSoAListenerMayRemoveItself() {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        Recorder leaving = new Recorder(true);
        Recorder staying = new Recorder(false);
        registry.addStatusListener(leaving);
        registry.addStatusListener(staying);
        // Second add of the same listener. Its heard list has each event once, so duplicates are
        // not delivered twice.
        registry.addStatusListener(staying);
        registry.addItemListener(staying);

        registry.notifyStatus("open-case");
        registry.notifyStatusData("open-case", null);
        registry.notifyStatusError("open-case", new ApiResponse().setStatusCode(3006));
        registry.notifyItemChanged(2, null);
        // After these removals, neither the synchronize status nor item 3 reaches this listener.
        // The self-removing one had already left on the first status.
        registry.removeStatusListener(staying);
        registry.removeItemListener(staying);
        registry.notifyStatus("synchronize");
        registry.notifyItemChanged(3, null);

        assertEquals(List.of("start open-case"), leaving.heard);
        assertEquals(List.of("start open-case", "data open-case null", "error open-case 3006", "item 2"),
                staying.heard);
    }
}
