/*
 * Inflation checks for the app's layouts, run against the AppTheme. One test inflates every layout
 * in R.layout apart from the support libraries' own, then checks that the pages of each ViewPager
 * use disjoint ids. The other test checks, for the key screens, that each looked-up id resolves to
 * the view class the app casts it to, and that certain views start INVISIBLE or GONE. Each check
 * is an assertion whose message is the resource entry name, so a failure names the id at fault.
 */
package com.welnotix.ezskins2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.welnotix.ezskins2016.view.CurrencyEditText;
import com.welnotix.ezskins2016.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Wrapping the application in R.style.AppTheme lets theme attributes in the layouts resolve
     * during inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        // A FrameLayout parent, passed with attachToRoot false, gives the root its layout params
        // without attaching it to anything.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    /** Asserts that the view with this id has the type the code casts it to, and returns it. */
    private static View view(View root, int id, Class<?> type) {
        View view = root.findViewById(id);
        // isInstance also returns false for null, so an id that is missing from the layout fails
        // here, as well as one of the wrong type.
        assertTrue(root.getResources().getResourceEntryName(id), type.isInstance(view));
        return view;
    }

    /**
     * Every layout of the app inflates, and the pages of each ViewPager share no id, since the
     * pager adapters look their views up in the whole pager.
     */
    @Test
    public void layoutsInflateAndPagerPagesKeepTheirIdsApart() throws Exception {
        // Each public field of R.layout is a static int resource id, which is why getInt(null) is
        // used to read it.
        for (Field field : R.layout.class.getFields()) {
            // the support libraries' own layouts are not the app's
            if (!field.getName().matches("(abc|notification|select_dialog|support_simple)_.*")) {
                // Here only the absence of an exception during inflation is tested.
                inflate(field.getInt(null));
            }
        }
        // Each row lists the page layouts of one ViewPager.
        int[][] pagers = {
                {R.layout.marketplace_layout_1, R.layout.marketplace_layout_2},
                {R.layout.trade_offer_layout_1, R.layout.trade_offer_layout_2, R.layout.trade_offer_layout_3},
                {R.layout.contract_layout_1, R.layout.contract_layout_2},
                {R.layout.new_trade_offer_layout_1, R.layout.new_trade_offer_layout_2, R.layout.new_trade_offer_layout_3}};
        for (int[] pages : pagers) {
            // A fresh map for each pager means the same id may appear in two different pagers, but
            // never in two pages of one pager.
            Map<Integer, Integer> pageOfId = new HashMap<>();
            for (int page : pages) {
                collectIds(inflate(page), page, pageOfId);
            }
        }
    }

    private static void collectIds(View view, int page, Map<Integer, Integer> pageOfId) {
        if (view.getId() != View.NO_ID) {
            // put returns the page that claimed the id before. For example, an id met in
            // contract_layout_1 and then again in contract_layout_2 returns contract_layout_1,
            // which differs from the current page, so the test fails; a repeat within a single
            // page passes.
            Integer before = pageOfId.put(view.getId(), page);
            assertTrue(view.getResources().getResourceEntryName(view.getId()), before == null || before == page);
        }
        // The recursion walks the whole tree, so ids nested deep inside a page are compared too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIds(((ViewGroup) view).getChildAt(i), page, pageOfId);
            }
        }
    }

    /** The views the key screens look up have the types they are cast to, hidden where shown later. */
    @Test
    public void keyScreensHoldTheViewsTheCodeCasts() {
        View main = inflate(R.layout.activity_main);
        view(main, R.id.DrawerLayout, DrawerLayout.class);
        view(main, R.id.drawerList, RecyclerView.class);
        view(main, R.id.fragmentContainer, FrameLayout.class);
        View toolbar = view(main, R.id.toolbar, Toolbar.class);
        view(toolbar, R.id.toolbar_title, TextView.class);
        view(toolbar, R.id.toolbar_money, TextView.class);
        view(toolbar, R.id.syncButton, ImageView.class);
        // The visibility checks below fix the state each view starts in as inflated, before any
        // code changes it.
        assertEquals(View.INVISIBLE, view(toolbar, R.id.syncButtonProgress, ProgressBar.class).getVisibility());
        view(toolbar, R.id.spinner_filter, Spinner.class);

        View simulator = inflate(R.layout.fragment_case_simulator);
        view(simulator, R.id.start_layout, LinearLayout.class);
        assertEquals(View.INVISIBLE, view(simulator, R.id.opening_layout, LinearLayout.class).getVisibility());
        view(simulator, R.id.wheel, WheelView.class);
        view(simulator, R.id.keyLayout, RelativeLayout.class);
        assertEquals(View.GONE, view(simulator, R.id.buyKeyLayout, LinearLayout.class).getVisibility());
        assertEquals(View.GONE, view(simulator, R.id.adLayout, RelativeLayout.class).getVisibility());
        // isInstance accepts subclasses of TextView, so a Button would also pass this check.
        for (int id : new int[] {R.id.case_name, R.id.key_name, R.id.openContainer, R.id.quantityAdd,
                R.id.quantityRemove, R.id.quantityTitle, R.id.buyKey}) {
            view(simulator, id, TextView.class);
        }

        View contract = inflate(R.layout.contract_layout_2);
        view(contract, R.id.contractMainPage2, RelativeLayout.class);
        view(contract, R.id.contractItems2, RecyclerView.class);
        assertEquals(View.GONE, view(contract, R.id.sendContract, TextView.class).getVisibility());

        View offer = inflate(R.layout.new_trade_offer_layout_2);
        view(offer, R.id.newTradeRecycler2, RecyclerView.class);
        view(offer, R.id.newTradeRecycler3, RecyclerView.class);
        view(offer, R.id.makeOfferButton, TextView.class);
        view(offer, R.id.messageInput, EditText.class);

        View trade = inflate(R.layout.trade_offer_layout_1);
        view(trade, R.id.searchInput, EditText.class);
        assertEquals(View.GONE, view(trade, R.id.userLayout, LinearLayout.class).getVisibility());
        view(trade, R.id.rankImg, ImageView.class);

        view(inflate(R.layout.fragment_marketplace), R.id.viewpager, ViewPager.class);
        view(inflate(R.layout.fragment_profile), R.id.accountNickname, EditText.class);
        // sellInput must be the app's own CurrencyEditText, not just any EditText.
        view(inflate(R.layout.dialog_sell_item), R.id.sellInput, CurrencyEditText.class);
        View slot = inflate(R.layout.item_row_trade_offer);
        view(slot, R.id.mainLayout, LinearLayout.class);
        view(slot, R.id.case_desc, LinearLayout.class);
        view(slot, R.id.position, TextView.class);
    }
}
