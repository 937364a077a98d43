/*
 * Shows the store as a grid of cases backed by CaseAdapter, laid out by AutoFitGridLayoutManager
 * with a column width of 160. The view, adapter and grid are built on the first onCreateView and
 * reused afterwards. The items are re-sorted by rarity and reloaded each time the view is created,
 * and reloaded again when a "synchronize" response reaches onStatusData.
 */
package com.welnotix.ezskins2016.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.welnotix.ezskins2016.EzSkins;
import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.adapter.CaseAdapter;
import com.welnotix.ezskins2016.adapter.SortMode;
import com.welnotix.ezskins2016.api.model.ApiResponse;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.base.BaseFragment;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

public class StoreFragment extends BaseFragment {

    /**
     * Set up in the first onCreateView; onConfigurationChanged and onStatusData expect these to
     * exist by then.
     */
    private RecyclerView recyclerView;
    private CaseAdapter adapter;
    private AutoFitGridLayoutManager layoutManager;

    /* -------------------------------------------------------------------------------------------
     *
     *  ON FINISH
     *
     */
    @Override
    public void onStatusData(String originatedFrom, ApiResponse response) {
        // The base class handles every response first; this screen only reloads its items after a
        // synchronize.
        super.onStatusData(originatedFrom, response);
        switch (originatedFrom) {
            case "synchronize":
                adapter.refreshItems();
                break;
        }
    }

    /* -------------------------------------------------------------------------------------------
     *
     *  METHODS
     *
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Applies the column width again and re-attaches the same manager, so the grid is laid out
        // again for the new configuration before the base handler runs.
        layoutManager.setColumnWidth(160, getActivity());
        recyclerView.setLayoutManager(layoutManager);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, grid setup and the billing check run only on the first call, so the billing
        // toast appears at most once for each view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.storeView);
            recyclerView.setHasFixedSize(true);

            adapter = new CaseAdapter((BaseActivity) getActivity());
            recyclerView.setAdapter(adapter);

            layoutManager = new AutoFitGridLayoutManager(getActivity(), 1);
            layoutManager.setColumnWidth(160, getActivity());
            recyclerView.setLayoutManager(layoutManager);

            // warn if in-app billing is not available
            if (!BillingProcessor.isIabServiceAvailable(getActivity())) {
                // Only a toast is shown, and setup continues either way.
                EzSkins.getInstance().showToast(getString(R.string.validate_in_app_billing_not_available));
            }
        }

        // The sort mode is set before refreshItems, so the reloaded list comes out in rarity
        // order.
        adapter.setSortOrder(SortMode.BY_RARITY);
        adapter.refreshItems();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(R.string.title_store);
    }

}
