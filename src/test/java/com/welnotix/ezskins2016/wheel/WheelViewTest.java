/*
 * Robolectric tests of WheelView as the case simulator screen holds it: a cyclic wheel of 100 px
 * items in a 500 x 100 px view, fed by NumberAdapter. createWheel pauses the Choreographer and
 * inflates the app layout. It registers listeners that log scroll start, scroll finish and each
 * item change into events, then lays the wheel out. Each test then drives the wheel with scroll()
 * or with synthetic touches, advances time 50 ms at a time with runFrames, and compares the event
 * log and the current item. NumberAdapter keeps every view it builds, so the test can check that
 * recycled views all came from it.
 */
package com.welnotix.ezskins2016.wheel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.wheel.adapter.WheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /**
     * 100px square items; notes any convertView it did not make.
     */
    static class NumberAdapter extends WheelAdapter {
        /**
         * 34 items to start; a test may raise the count after the adapter is set.
         */
        int count = 34;
        final Set<View> made = new HashSet<>();
        boolean foreignView;

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // A convertView this adapter never built means the wheel passed in a view from
            // elsewhere; the flag is or-ed in, so once set it stays set.
            foreignView |= convertView != null && !made.contains(convertView);
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                // Fixed at 100 x 100 px, so each item takes 100 px along the 500 px wheel.
                view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
                made.add(view);
            }
            view.setText(String.valueOf(index));
            return view;
        }
    }

    private final NumberAdapter adapter = new NumberAdapter();
    /**
     * JUnit makes a new test instance for each test method, so the adapter and the log start fresh
     * every time.
     */
    private final List<String> events = new ArrayList<>();

    private WheelView createWheel() {
        // frames come as the clock moves instead of moving it on
        ShadowChoreographer.setPaused(true);
        // inflated from the layout that holds it in the app
        View screen = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_case_simulator, null);
        WheelView wheel = screen.findViewById(R.id.wheel);
        wheel.setViewAdapter(adapter);
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                events.add("started");
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                events.add("finished");
            }
        });
        // Logs each change as "old>new", for example "0>1".
        wheel.addChangingListener((w, oldValue, newValue) -> events.add(oldValue + ">" + newValue));
        wheel.setCyclic(true);
        // The inflated view is never attached to a window, so it is measured and laid out by hand
        // at 500 x 100 px.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 500, 100);
        return wheel;
    }

    @Test
    public void scrollSlowsDownPastEveryItemOntoTheTarget() {
        WheelView wheel = createWheel();
        // Disabled; scroll() is still expected to move the wheel.
        wheel.setEnabled(false);
        // CaseSimulatorActivity adds the target item after setting the adapter
        adapter.count = 35;
        // 34 items in 11000 ms: the 5500 ms below is half that time, and 5500 + 6000 = 11500 ms
        // covers the whole scroll plus 500 ms.
        wheel.scroll(34, 11000);

        runFrames(5500);
        // half the time has covered more than half the way, and it is still moving
        assertTrue(wheel.getCurrentItem() > 17 && wheel.getCurrentItem() < 34);
        assertFalse(events.contains("finished"));

        runFrames(6000);
        List<String> expected = new ArrayList<>();
        expected.add("started");
        // One change per item, 0>1 up to 33>34, in order: no item may be skipped, even while the
        // wheel is fast at the start.
        for (int i = 0; i < 34; i++) {
            expected.add(i + ">" + (i + 1));
        }
        expected.add("finished");
        assertEquals(expected, events);
        assertEquals(34, wheel.getCurrentItem());
        // Several item views were needed, and every view handed back for reuse came from this
        // adapter.
        assertTrue(adapter.made.size() > 1);
        assertFalse(adapter.foreignView);
    }

    @Test
    public void dragMovesTheWheelOnlyWhileEnabled() {
        WheelView wheel = createWheel();
        // While disabled, a 220 px drag must leave the wheel on item 0 and fire no listener at
        // all.
        wheel.setEnabled(false);
        drag(wheel, 220);
        assertEquals(0, wheel.getCurrentItem());
        assertTrue(events.isEmpty());

        wheel.setEnabled(true);
        drag(wheel, 220);
        // 220 px at 100 px per item is 2.2 items; the wheel settles on item 2, passing item 1 on
        // the way, with one started/finished pair around both changes.
        assertEquals(Arrays.asList("started", "0>1", "1>2", "finished"), events);
        assertEquals(2, wheel.getCurrentItem());
    }

    private static void drag(WheelView wheel, int pixels) {
        // All three events share this down time; their event times are 10 ms apart.
        long now = SystemClock.uptimeMillis();
        // Starts at x 400 and moves left by pixels at y 50, the middle of the 100 px height; a
        // leftward drag moves the wheel to higher items.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 50, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 400 - pixels, 50, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 400 - pixels, 50, 0));
        // A second of frames lets any fling or settling end before the caller checks the result.
        runFrames(1000);
    }

    /**
     * Advances the paused main looper 50 ms at a time, so each step runs the frame callbacks due
     * by then; millis is rounded up to a multiple of 50 (120 gives three steps, 150 ms).
     */
    private static void runFrames(int millis) {
        for (int time = 0; time < millis; time += 50) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
