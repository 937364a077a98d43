package com.welnotix.ezskins2016.system;

/**
 * Marks a screen that registers for change events with ListenerRegistry. No change event is
 * sent yet.
 */
public interface ChangeListener {
}
