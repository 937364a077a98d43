/*
 * Robolectric tests of AutoFitGridLayoutManager, a grid layout manager whose span count is
 * expected to follow the width of its RecyclerView. The first test sets a 160 dp column width on
 * xhdpi, lays out a list of ten blank items at several pixel widths and reads the span count after
 * each pass. The second test moves one manager from a removed RecyclerView to a new one, then
 * detaches and reattaches that view, and expects the manager to stay with it each time. The layout
 * helper runs a full measure and layout with exact sizes, and each span count is read only after
 * such a pass.
 */
package com.welnotix.ezskins2016.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AutoFitGridLayoutManagerTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void columnCountFollowsTheColumnWidthInDp() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        AutoFitGridLayoutManager manager = new AutoFitGridLayoutManager(list.getContext(), 1);
        manager.setColumnWidth(160, list.getContext());
        list.setLayoutManager(manager);
        // Without an adapter RecyclerView skips its layout pass, so the manager would never be
        // asked to lay out; ten blank views are enough.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });

        // 160dp are 320px at xhdpi
        layout(list, 1000);
        // 1000 px / 320 px per column = 3.1, so three whole columns.
        assertEquals(3, manager.getSpanCount());
        layout(list, 700);
        // 700 / 320 = 2.2 gives two columns.
        assertEquals(2, manager.getSpanCount());
        layout(list, 200);
        // 200 px is narrower than one 320 px column, yet one span is expected, never zero.
        assertEquals(1, manager.getSpanCount());
    }

    /**
     * EXACTLY specs force the given width and a 500 px height whatever the list asks for, so each
     * call is a full pass at a known size.
     */
    private static void layout(RecyclerView list, int width) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 500);
    }

    @Test
    public void aKeptManagerGoesToTheRecyclerViewOfARebuiltPage() {
        // setup() takes the activity through create, start, resume and visible, so views put in
        // its content are attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout pager = new FrameLayout(activity);
        activity.setContentView(pager);
        AutoFitGridLayoutManager manager = new AutoFitGridLayoutManager(activity, 1);

        RecyclerView oldPage = new RecyclerView(activity);
        pager.addView(oldPage);
        oldPage.setLayoutManager(manager);
        // the pager destroys the page, then builds it again with the kept manager
        pager.removeView(oldPage);
        RecyclerView newPage = new RecyclerView(activity);
        pager.addView(newPage);
        // RecyclerView.setLayoutManager throws IllegalArgumentException for a manager that still
        // belongs to another RecyclerView, so this line checks that removing oldPage let the
        // manager go.
        newPage.setLayoutManager(manager);
        assertSame(manager, newPage.getLayoutManager());

        // a view taken off the window and put back, as a fragment's kept root view, keeps it
        pager.removeView(newPage);
        pager.addView(newPage);
        // Detaching and reattaching the same RecyclerView must neither drop nor replace its
        // manager.
        assertSame(manager, newPage.getLayoutManager());
    }
}
