/*
 * Shows the trade links of a TradeFragment in a grid inside a cancelable dialog, with a no-results
 * message when the adapter holds no items. The adapter is built in the constructor, with this
 * dialog passed in, before showDialog creates the views it is attached to.
 */
package com.welnotix.ezskins2016.dialog;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.adapter.TradeLinkAdapter;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.fragment.TradeFragment;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class TradeLinkDialog extends DialogHolder {
    private final TradeFragment fragment;
    private final TradeLinkAdapter adapter;
    private  TextView noResultsText;

    public TradeLinkDialog(TradeFragment fragment) {
        this.fragment = fragment;
        adapter = new TradeLinkAdapter(fragment, this);
        showDialog();
    }

    private void showDialog() {
        dialog = new Dialog(fragment.getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_pick_tradelink);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

         // AutoFitGridLayoutManager gets a span count of 1 and a column width of 360, both applied
         // with the dialog's context.
         AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(dialog.getContext(), 1);
        layoutManager.setColumnWidth(360, dialog.getContext());
        RecyclerView itemsList = dialog.findViewById(R.id.itemsLeft);
        itemsList.setHasFixedSize(true);
        itemsList.setLayoutManager(layoutManager);
        itemsList.setAdapter(adapter);


        noResultsText = dialog.findViewById(R.id.noResults);

        updateEmptyState();

        dialog.show();
    }

    // Called only once, while the dialog is built, so the message reflects the adapter's count at
    // that moment; for example, 0 items shows noResults. The null check on adapter skips the
    // update entirely.
    private void updateEmptyState() {
        if(adapter!=null) {
            if (adapter.getItemCount() > 0) {
                noResultsText.setVisibility(View.GONE);
            } else {
                noResultsText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;

        }
    }
}
