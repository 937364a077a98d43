/*
 * Both values are adapter indexes from getCurrentItem, before and after one step.
 */
package com.welnotix.ezskins2016.wheel;

/**
 * Told each time another item of a WheelView reaches its centre, once per item passed.
 */
public interface OnWheelChangedListener {

    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
