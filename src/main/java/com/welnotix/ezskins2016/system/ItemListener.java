/*
 * Callback that ListenerRegistry.notifyItemChanged calls on every registered listener, passing its
 * own arguments.
 */
package com.welnotix.ezskins2016.system;

import com.welnotix.ezskins2016.api.model.Item;

/**
 * Hears a change of the selected entry, e.g. the filter spinner's position (item may be null).
 */
public interface ItemListener {

    void onItemChanged(int position, Item item);
}
