/*
 * Lazily created singleton keeping three listener lists. Listeners run synchronously on the
 * calling thread in order of registration, and each broadcast reaches every listener of its kind.
 * Change listeners can be added and removed, but no method here notifies them.
 */
package com.welnotix.ezskins2016.system;

import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of screens listening for request statuses and item changes. Each broadcast
 * goes to a copy of the listeners registered at that moment, so a listener may add or remove
 * listeners, itself included, while it is notified.
 */
public class ListenerRegistry {
    private static ListenerRegistry instance = null;

    private final List<StatusListener> statusListeners = new ArrayList<>();
    private final List<ChangeListener> changeListeners = new ArrayList<>();
    private final List<ItemListener> itemListeners = new ArrayList<>();

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    /**
     * Adds a listener once; adding it again or adding null does nothing.
     */
    private static <T> void add(List<T> listeners, T listener) {
        // contains uses equals, so a listener equal to one already held is also refused.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addStatusListener(StatusListener listener) {
        add(statusListeners, listener);
    }

    public void removeStatusListener(StatusListener listener) {
        // Removes a single occurrence; removing null or an unregistered listener changes nothing.
        statusListeners.remove(listener);
    }

    public void addChangeListener(ChangeListener listener) {
        add(changeListeners, listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void addItemListener(ItemListener listener) {
        add(itemListeners, listener);
    }

    public void removeItemListener(ItemListener listener) {
        itemListeners.remove(listener);
    }

    public void notifyStatus(String status) {
        // Because a copy is iterated, a listener removed during this broadcast still receives it,
        // and one added during it waits for the next broadcast.
        for (StatusListener listener : new ArrayList<>(statusListeners)) {
            listener.onStatus(status);
        }
    }

    /**
     * data may be null (a status re-broadcast without an answer).
     */
    public void notifyStatusData(String status, ApiResponse data) {
        // Each listener receives every status text, so filtering by status is up to the listener.
        for (StatusListener listener : new ArrayList<>(statusListeners)) {
            listener.onStatusData(status, data);
        }
    }

    public void notifyStatusError(String status, ApiResponse data) {
        for (StatusListener listener : new ArrayList<>(statusListeners)) {
            listener.onStatusError(status, data);
        }
    }

    public void notifyItemChanged(int position, Item item) {
        for (ItemListener listener : new ArrayList<>(itemListeners)) {
            listener.onItemChanged(position, item);
        }
    }
}
