/*
 * Shows a trade offer's two item lists side by side in a cancelable dialog. The constructor builds
 * one OfferAdapter per side. init then sets up two one-column auto-fit grids, titles each side by
 * whether the offer is incoming, and fills both adapters from TradeCache by offer id. It asks
 * ApiClient for the details only when both cached lists are empty. dismiss closes the dialog and
 * drops the reference.
 */
package com.welnotix.ezskins2016.dialog;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.adapter.OfferAdapter;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.network.ApiClient;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.view.AutoFitGridLayoutManager;

public class OfferDetailsDialog extends DialogHolder {

    private final BaseActivity context;
    /**
     * These adapters and loadingLayout are package-private, so same-package classes such as
     * OfferItemsCallback, which is handed this dialog, can reach them.
     */
    final OfferAdapter leftAdapter;
    final OfferAdapter rightAdapter;
    LinearLayout loadingLayout;

    public OfferDetailsDialog(BaseActivity context, TradeOffer tradeOffer, boolean incoming) {
        this.context = context;
        // Both adapters get the same offer. Which items each side shows comes from setItems
        // below.
        this.leftAdapter = new OfferAdapter(context, tradeOffer);
        this.rightAdapter = new OfferAdapter(context, tradeOffer);
        init(tradeOffer, incoming);
    }

    private void init(TradeOffer tradeOffer, boolean incoming) {
        // Init dialog holder
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_offer_details);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Create slots
        AutoFitGridLayoutManager leftCss = new AutoFitGridLayoutManager(dialog.getContext(), 1);
        leftCss.setColumnWidth(120, dialog.getContext());
        AutoFitGridLayoutManager rightCss = new AutoFitGridLayoutManager(dialog.getContext(), 1);
        rightCss.setColumnWidth(120, dialog.getContext());

        RecyclerView leftOffers = (RecyclerView) dialog.findViewById(R.id.itemsLeft);
        leftOffers.setHasFixedSize(true);
        leftOffers.setLayoutManager(leftCss);
        leftOffers.setAdapter(leftAdapter);

        RecyclerView rightOffers = (RecyclerView) dialog.findViewById(R.id.itemsRight);
        rightOffers.setHasFixedSize(true);
        rightOffers.setLayoutManager(rightCss);
        rightOffers.setAdapter(rightAdapter);

        TextView leftName = (TextView) dialog.findViewById(R.id.titleLeft);
        TextView rightName = (TextView) dialog.findViewById(R.id.titleRight);
        loadingLayout = (LinearLayout) dialog.findViewById(R.id.loadingLayout);

        // For incoming offers the left title takes no name and the right one gets getUserWantName;
        // for outgoing offers the left gets getUserGiveName and the right takes no name.
        // Html.fromHtml lets the string resources carry markup.
        leftName.setText(incoming ?
                        Html.fromHtml(context.getString(R.string.trade_offers_details_title_1)) :
                        Html.fromHtml(context.getString(R.string.trade_offers_details_title_3, tradeOffer.getUserGiveName()))
        );
        rightName.setText(incoming ?
                        Html.fromHtml(context.getString(R.string.trade_offers_details_title_2, tradeOffer.getUserWantName())) :
                        Html.fromHtml(context.getString(R.string.trade_offers_details_title_4))
        );

        // Both lookups use the offer id: the left side gets getFirstItems and the right side gets
        // getSecondItems.
        leftAdapter.setItems(TradeCache.getInstance().getFirstItems(tradeOffer.getId()));
        rightAdapter.setItems(TradeCache.getInstance().getSecondItems(tradeOffer.getId()));

        // The request is sent only when both sides are empty. If either side has cached items,
        // nothing is fetched and the dialog shows only what the cache holds.
        if (leftAdapter.getItems().size() < 1 && rightAdapter.getItems().size() < 1) {
            // Fetch both sides of the offer
            ApiClient.getInstance().fetchTradeOfferDetails(new OfferItemsCallback(this, tradeOffer), tradeOffer.getId());
        }
        // Shown right away, so with an empty cache the dialog opens before any fetched items
        // arrive.
        dialog.show();
    }

    /**
     * The null check makes a second call do nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
