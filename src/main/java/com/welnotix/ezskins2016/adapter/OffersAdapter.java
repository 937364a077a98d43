/*
 * Abstract base for the two offer lists; a subclass only picks the OfferType, which fixes
 * incoming. The adapter reads its list from TradeCache at construction and on refreshItems. Each
 * bind fills one row and attaches a fresh OfferClickListener.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.TradeOffer;
import com.welnotix.ezskins2016.base.BaseActivity;
import com.welnotix.ezskins2016.system.TradeCache;
import com.welnotix.ezskins2016.system.OfferType;

import java.util.List;

/**
 * One TradeCache offer list of the trade screen. A tap on a row opens the offer's details;
 * incoming offers carry accept and refuse buttons, outgoing ones a delete button.
 */
public abstract class OffersAdapter extends RecyclerView.Adapter<OfferViewHolder> {

    final BaseActivity activity;
    final OfferType type;
    /**
     * OFFERS_GIVE, the offers other users made to this one
     */
    final boolean incoming;
    /**
     * Whatever TradeCache returns is shown as is; getItemCount assumes it is not null.
     */
    private List<TradeOffer> offers;

    OffersAdapter(BaseActivity activity, OfferType type) {
        this.activity = activity;
        this.type = type;
        this.incoming = type == OfferType.OFFERS_GIVE;
        offers = TradeCache.getInstance().getOffers(type);
    }

    /**
     * Reads the list again and redraws.
     */
    public void refreshItems() {
        // Reassigned so that a new list from TradeCache is picked up, then every row is redrawn.
        offers = TradeCache.getInstance().getOffers(type);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_offer_row, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        TradeOffer offer = offers.get(position);
        // the other side: the maker of an incoming offer, the receiver of an outgoing one
        holder.userText.setText(incoming ? offer.getUserGiveName() : offer.getUserWantName());
        holder.messageText.setText(offer.getMessage());
        // Exactly one button group shows; GONE leaves no gap where the other was.
        holder.acceptButton.setVisibility(incoming ? View.VISIBLE : View.GONE);
        holder.refuseButton.setVisibility(incoming ? View.VISIBLE : View.GONE);
        holder.deleteButton.setVisibility(incoming ? View.GONE : View.VISIBLE);

        // The listener holds the offer, not the position, so a click acts on the offer last bound
        // to this holder.
        OfferClickListener listener = new OfferClickListener(this, offer);
        holder.itemView.setOnClickListener(listener);
        holder.acceptButton.setOnClickListener(listener);
        holder.refuseButton.setOnClickListener(listener);
        holder.deleteButton.setOnClickListener(listener);
    }
}
