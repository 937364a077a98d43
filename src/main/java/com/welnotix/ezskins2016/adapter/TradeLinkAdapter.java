/*
 * Lists saved trade links from TradeLinkDatabase in a RecyclerView. It counts and binds its own
 * tradeLinks list rather than the inherited items. Tapping a row passes the link to the fragment's
 * search text through TradeLinkSelectListener. The remove button deletes the link through
 * TradeLinkRemoveListener. The list is read once in the constructor and then edited in place.
 */
package com.welnotix.ezskins2016.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.dialog.TradeLinkDialog;
import com.welnotix.ezskins2016.fragment.TradeFragment;
import com.welnotix.ezskins2016.tradelink.TradeLink;
import com.welnotix.ezskins2016.tradelink.TradeLinkDatabase;
import com.welnotix.ezskins2016.system.ImageHelper;

import java.util.ArrayList;

public class TradeLinkAdapter extends SortedItemAdapter {

	final TradeFragment fragment;
	final TradeLinkDialog callback;
	final ArrayList<TradeLink> tradeLinks;
	
	public TradeLinkAdapter(TradeFragment parent, TradeLinkDialog callback) {
		this.fragment = parent;
		this.callback = callback;
		// items stays null; getItemCount and binding here read tradeLinks instead.
		this.items = null;
		// The fragment must be attached when this runs, because its activity is passed to the
		// database.
		this.tradeLinks = TradeLinkDatabase.getInstance(fragment.getActivity()).getAllLinks();
	}
	
	@Override
	public int getItemCount() {
		return this.tradeLinks.size();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createTradeLinkHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindTradeLink((TradeLinkHolder)holder, position);
	}
	
	public void bindTradeLink(TradeLinkHolder holder, int position) {
		final TradeLink item = this.tradeLinks.get(position);
		holder.userName.setText(item.getUserName());
		holder.tradeLink.setText(item.getTradeLink());
		// Falls back to the bundled avatar when the URL is null, the literal text "null", or
		// empty.
		if(item.getAvatarUrl() == null || item.getAvatarUrl().equals("null") || item.getAvatarUrl().length() < 1) {
			Drawable drawable = ContextCompat.getDrawable(fragment.getActivity(), R.drawable.icon_avatar);
			holder.avatar.setImageDrawable(drawable);
		} else {
			ImageHelper.getInstance().displayAssetImage(item.getAvatarUrl(), holder.avatar);
		}
		// Each bind attaches new listeners that capture the current link, so recycled rows act on
		// the link they show.
		holder.layout.setOnClickListener(new TradeLinkSelectListener(this, item));
		holder.removeButton.setOnClickListener(new TradeLinkRemoveListener(this, item));
	}
	
	public TradeLinkHolder createTradeLinkHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_tradelink_item_row, parent, false);
		return new TradeLinkHolder(this, v, viewType);
	}
	
}
