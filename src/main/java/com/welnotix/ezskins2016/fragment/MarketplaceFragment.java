/*
 * Hosts a two-page marketplace: a search page fed by ApiClient.searchMarket, and a page of the
 * user's own sale listings fetched with fetchMySells. MarketPagerAdapter fills the package-private
 * widget fields as it creates each page, so they stay null until then. The status callbacks, keyed
 * by action name, lock the search button or my-items hint while requests run and reload or refresh
 * the two adapters when data arrives. They also set each page's empty hint. Page changes retitle
 * the toolbar, move the pager's side padding and cross-fade the two page backgrounds.
 */
package com.welnotix.ezskins2016.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.adapter.MySellsAdapter;
import com.welnotix.ezskins2016.adapter.SearchAdapter;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.base.BaseFragment;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.system.SoundPlayer;
import com.welnotix.ezskins2016.util.DisplayUtil;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

public class MarketplaceFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    ViewPager pager;
    SearchAdapter marketSearchAdapter;
    MySellsAdapter myItemsAdapter;
    AutoFitGridLayoutManager searchLayoutManager;
    AutoFitGridLayoutManager myItemsLayoutManager;
    /**
     * Assigned by MarketPagerAdapter when each page is instantiated, so they are null until the
     * pager has built that page.
     */
    RelativeLayout searchPage, myItemsPage;
    EditText searchInput;
    TextView searchButton;
    TextView searchNoResults;
    TextView myItemsNoResults;
    /**
     * Pixel value of 32dp, computed in onCreateView and applied as pager padding on the side
     * facing the other page; with clip-to-padding off, that page draws into the gap.
     */
    private int pageOffset = 0;

    private void validateInput() throws Exception {
        if (searchInput.getText().length() < 1) {
            throw new Exception(getResources().getString(R.string.validate_input_empty));
        }
    }

    /**
     * INVISIBLE keeps the hint's space in the layout, unlike GONE; the caller must make sure the
     * adapter and hint exist.
     */
    private void updateSearchEmptyState() {
        if (marketSearchAdapter.getItemCount() < 1) {
            searchNoResults.setText(Html.fromHtml(getString(R.string.marketplace_info_search)));
            searchNoResults.setVisibility(View.VISIBLE);
        } else {
            searchNoResults.setVisibility(View.INVISIBLE);
        }
    }

    private void updateMyItemsEmptyState() {
        if (myItemsAdapter.getItemCount() < 1) {
            myItemsNoResults.setText(Html.fromHtml(getString(R.string.marketplace_info_my_items)));
            myItemsNoResults.setVisibility(View.VISIBLE);
        } else {
            myItemsNoResults.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each step is skipped while its adapter or hint is still null, so this can run before either
     * page exists. Adapters refresh before the hints so the hints read the new item counts.
     */
    public void refreshEmptyStates() {
        if (marketSearchAdapter != null)
            marketSearchAdapter.refresh();

        if (myItemsAdapter != null)
            myItemsAdapter.refresh();

        if (searchNoResults != null)
            updateSearchEmptyState();

        if (myItemsNoResults != null)
            updateMyItemsEmptyState();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        int colorStart = ContextCompat.getColor(getActivity(), R.color.background_marketplace);
        int colorEnd = ContextCompat.getColor(getActivity(), R.color.background_marketplace_lighter);
        // Page 0 gets right padding so page 1 shows at the edge; page 1 gets left padding instead.
        if (position == 0) {
            ((MainActivity)getActivity()).setToolbarTitle(R.string.title_marketplace_1);
            pager.setPadding(0, 0, pageOffset, 0);
            // The selected page fades from the lighter color to the base one and the other page
            // the reverse, each over 400 ms through setBackgroundColor.
            ObjectAnimator.ofObject(searchPage, "backgroundColor", new ArgbEvaluator(), colorEnd, colorStart).setDuration(400).start();
            ObjectAnimator.ofObject(myItemsPage, "backgroundColor", new ArgbEvaluator(), colorStart, colorEnd).setDuration(400).start();
        } else {
            ((MainActivity)getActivity()).setToolbarTitle(R.string.title_marketplace_2);
            pager.setPadding(pageOffset, 0, 0, 0);
            ObjectAnimator.ofObject(searchPage, "backgroundColor", new ArgbEvaluator(), colorStart, colorEnd).setDuration(400).start();
            ObjectAnimator.ofObject(myItemsPage, "backgroundColor", new ArgbEvaluator(), colorEnd, colorStart).setDuration(400).start();

            // On the second page, an empty list re-enables the hint and shows the prompt text so a
            // tap can start a fetch.
            if (pager.getCurrentItem() == 1) {
                if (myItemsAdapter != null) {
                    if (myItemsAdapter.getItemCount() < 1) {
                        myItemsNoResults.setEnabled(true);
                        myItemsNoResults.setText(Html.fromHtml(getString(R.string.marketplace_info_my_items)));
                        myItemsNoResults.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onStatus(String action) {
        super.onStatus(action);

        // A String switch compares with equals, so actions not listed fall through with no effect.
        switch (action) {
            case "search-market":
                searchButton.setEnabled(false);
                searchButton.setAlpha(0.5f);
                break;
            case "get-my-sells":
                // A disabled hint does not deliver clicks, so no second fetch can be started while
                // one is pending.
                myItemsNoResults.setEnabled(false);
                break;
            case "buy-inventory-player":

                break;
            case "remove-sell-item":

                break;
        }
    }

    @Override
    public void onStatusData(String action, ApiResponse data) {
        super.onStatusData(action, data);

        switch (action) {
            case "search-market":
                marketSearchAdapter.reload();
                // After reload, an empty result shows the no-results text, which differs from the
                // initial search prompt.
                if (marketSearchAdapter.getItemCount() < 1) {
                    searchNoResults.setVisibility(View.VISIBLE);
                    searchNoResults.setText(Html.fromHtml(getString(R.string.marketplace_info_search_no_results)));
                } else {
                    searchNoResults.setVisibility(View.INVISIBLE);
                }
                searchButton.setEnabled(true);
                searchButton.setAlpha(1.0f);
                // Clearing focus takes the cursor out of the search field once results are in.
                searchInput.clearFocus();
                break;
            case "get-my-sells":
                myItemsAdapter.reload();
                if (myItemsAdapter.getItemCount() < 1) {
                    myItemsNoResults.setVisibility(View.VISIBLE);
                    myItemsNoResults.setText(Html.fromHtml(getString(R.string.marketplace_info_my_items_no_results)));
                } else {
                    myItemsNoResults.setVisibility(View.INVISIBLE);
                }
                break;
            // These actions only refresh the adapter that shows the affected list and leave the
            // empty hints as they are.
            case "buy-inventory-player":
                marketSearchAdapter.refresh();
                break;
            case "remove-sell-item":
                myItemsAdapter.refresh();
                break;
            case "sell-item":
                myItemsAdapter.refresh();
                break;
            // After a sync both lists are refreshed, the hint is unlocked and its text set from
            // the new my-items count.
            case "synchronize":
                myItemsAdapter.refresh();
                marketSearchAdapter.refresh();
                myItemsNoResults.setEnabled(true);
                updateMyItemsEmptyState();
                break;
        }
    }

    @Override
    public void onStatusError(String action, ApiResponse data) {
        super.onStatusError(action, data);

        switch (action) {
            // On failure the control is unlocked and the adapter reloaded. The hint then shows the
            // normal prompt rather than the no-results text.
            case "search-market":
                searchButton.setEnabled(true);
                searchButton.setAlpha(1.0f);
                marketSearchAdapter.reload();
                updateSearchEmptyState();
                break;
            case "get-my-sells":
                myItemsNoResults.setEnabled(true);
                myItemsAdapter.reload();
                updateMyItemsEmptyState();
                break;
            case "buy-inventory-player":

                break;
            case "remove-sell-item":

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view reference against the fields MarketPagerAdapter assigned.
        if (v == searchButton) {
            try {
                validateInput();
                SoundPlayer.getInstance().playSound(R.raw.button_click);
                hideKeyboard(searchInput);
                // The query is trimmed but, unlike redeem codes, keeps its letter case.
                ApiClient.getInstance().searchMarket(searchInput.getText().toString().trim());
            } catch (Exception e) {
                FileLogger.error(TAG, "Error: " + e.getMessage());
                EzSkins.getInstance().showToast(e.getMessage());
            }
        } else if (v == myItemsNoResults) {
            SoundPlayer.getInstance().playSound(R.raw.button_click);
            // The hint doubles as a button that requests the user's sell listings.
            ApiClient.getInstance().fetchMySells();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_marketplace, container, false);

            pageOffset = (int) DisplayUtil.dpToPx(32, getActivity());

            pager = (ViewPager)rootView.findViewById(R.id.viewpager);
            pager.setAdapter(new MarketPagerAdapter(this, getActivity()));
            pager.addOnPageChangeListener(this);

            // Clip-to-padding off lets the neighbouring page draw inside the padding; right
            // padding matches what onPageSelected sets for page 0.
            pager.setClipToPadding(false);
            pager.setPadding(0, 0, pageOffset, 0);

            marketSearchAdapter = new SearchAdapter(this);
            myItemsAdapter = new MySellsAdapter(this);

            searchLayoutManager = new AutoFitGridLayoutManager(getActivity(), 1);
            // Both lists use the same column width value of 360, starting from a span count of 1.
            searchLayoutManager.setColumnWidth(360, getActivity());

            myItemsLayoutManager = new AutoFitGridLayoutManager(getActivity(), 1);
            myItemsLayoutManager.setColumnWidth(360, getActivity());
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        // Sets the search page's title on every resume.
        activity.setToolbarTitle(R.string.title_marketplace_1);
    }
}
