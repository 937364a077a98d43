/*
 * Shows the user's inventory in an auto-fitting grid and, when there is nothing to show, a hint
 * that depends on sign-in and sync state. The adapter is filtered by filterPosition. onItemChanged
 * can update that position, and onResume reapplies it and selects the same entry on the activity's
 * filter spinner. After each status response other than a price-history one, the filter is
 * reapplied so the grid reflects new data. updateEmptyState reads SessionManager and
 * InventoryManager again on each resume and each status response. The grid's column width is set
 * at creation and again on each configuration change.
 */
package com.welnotix.ezskins2016.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.adapter.InventoryAdapter;
import com.welnotix.ezskins2016.base.BaseFragment;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.system.ItemListener;
import com.welnotix.ezskins2016.system.SessionManager;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

public class InventoryFragment extends BaseFragment implements ItemListener {

    private InventoryAdapter adapter;
    private RecyclerView inventoryView;
    private AutoFitGridLayoutManager layoutManager;
    private TextView noResultsView;

    /**
     * Index of the selected filter, starting at the first entry; it outlives view reuse and is
     * pushed to both the adapter and the toolbar spinner in onResume.
     */
    private int filterPosition = 0;

    /**
     * Runs at creation and on each configuration change, so the grid is set up again after
     * rotation; the value 160 is the column width handed to AutoFitGridLayoutManager.
     */
    private void setupLayoutManager() {
        layoutManager.setColumnWidth(160, getActivity());
        inventoryView.setLayoutManager(layoutManager);
    }

    /**
     * Hides the hint and drops its click handler first, so each call shows at most one message.
     * Not signed in gives a sign-in prompt. Signed in but not synced gives the sync text with no
     * click. Synced with an empty INVENTORY group gives a link to the store.
     */
    private void updateEmptyState() {
        noResultsView.setVisibility(View.GONE);
        noResultsView.setOnClickListener(null);

        if (SessionManager.getInstance().isSignedIn()) {
            if (InventoryManager.getInstance().isSynced()) {
                if (InventoryManager.getInstance().getItems(InventoryGroup.INVENTORY).size() < 1) {
                    noResultsView.setVisibility(View.VISIBLE);
                    noResultsView.setText(Html.fromHtml(getString(R.string.inventory_noresult)));
                    noResultsView.setOnClickListener(new OpenStoreClickListener(this));
                }
            } else {
                noResultsView.setVisibility(View.VISIBLE);
                noResultsView.setText(getString(R.string.sync_data));
            }
        } else {
            noResultsView.setVisibility(View.VISIBLE);
            noResultsView.setText(getString(R.string.sign_in));
            noResultsView.setOnClickListener(new SignInClickListener(this));
        }
    }

    @Override
    public void onItemChanged(int position, Item item) {
        // Acts only when the item is null or the adapter is missing: it stores the new filter
        // position and applies it if an adapter exists. A non-null item with an adapter present
        // leaves the filter unchanged.
        if (item == null || adapter == null) {
            filterPosition = position;
            if (adapter != null) adapter.setFilter(filterPosition);
        }
    }

    @Override
    public void onStatusData(String action, ApiResponse data) {
        super.onStatusData(action, data);

        // Price-history responses skip refiltering; every other action reapplies the current
        // filter so fresh data shows. The empty hint is re-evaluated for every action.
        if (!action.equals("get-item-price-history")) {
            if (adapter != null) adapter.setFilter(filterPosition);
        }

        updateEmptyState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        FileLogger.debug(TAG, "onConfigurationChanged");
        // Reapplies the column width and reattaches the layout manager so the grid follows the new
        // screen size; invalidate then requests a redraw.
        setupLayoutManager();
        inventoryView.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the grid only on the first call; a reused rootView keeps its adapter, layout
        // manager and scroll state.
        if (rootView == null) {
            FileLogger.debug(TAG, "onCreateView root = null");
            rootView = inflater.inflate(R.layout.fragment_inventory, container, false);

            inventoryView = (RecyclerView) rootView.findViewById(R.id.inventoryView);
            // Tells RecyclerView that its own size does not depend on adapter contents, so item
            // changes do not re-measure the list itself.
            inventoryView.setHasFixedSize(true);

            adapter = new InventoryAdapter((MainActivity) getActivity());

            noResultsView = (TextView) rootView.findViewById(R.id.noResults1);

            inventoryView.setAdapter(adapter);

            // Starts with a span count of 1; setupLayoutManager then sets the column width and
            // attaches the manager to the grid.
            layoutManager = new AutoFitGridLayoutManager(getActivity(), 1);
            setupLayoutManager();
        } else {
            FileLogger.debug(TAG, "onCreateView root != null");
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Shows the shared filter spinner and selects the saved position, so returning to this
        // screen restores the previous filter.
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(R.string.title_inventory);
        ((MainActivity) getActivity()).getFilterSpinner().setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getFilterSpinner().setSelection(filterPosition);

        // adapter stays null until onCreateView has run.
        if (adapter != null)
            adapter.setFilter(filterPosition);

        // Re-evaluated on each resume because sign-in or sync may have changed while another
        // screen was showing.
        updateEmptyState();
    }
}
