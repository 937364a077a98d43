/*
 * Started fires on scroll() and on touch down; finished fires when the animation ends, cancelled
 * ones included.
 */
package com.welnotix.ezskins2016.wheel;

/**
 * Told when a WheelView starts and stops moving.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
