package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

/**
 * Caches the views of one pick_tradelink_item_row row for TradeLinkAdapter.bindTradeLink: the user
 * name, the link text, the avatar, the clickable row layout and the remove button.
 */
public class TradeLinkHolder extends RecyclerView.ViewHolder {

	final TradeLinkAdapter adapter;

	final TextView userName;
	final TextView tradeLink;
	final LinearLayout layout;
	final TextView removeButton;
	final ImageView avatar;
	final int viewType;
	
	public TradeLinkHolder(TradeLinkAdapter adapter, View itemView, int type) {
		super(itemView);
		this.adapter = adapter;
		this.userName = (TextView) itemView.findViewById(R.id.user_name);
		this.tradeLink = (TextView) itemView.findViewById(R.id.user_tradelink);
		this.layout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
		// The remove button is a TextView in this layout, and the cast fails if that changes.
		this.removeButton = (TextView) itemView.findViewById(R.id.buttonRemove);
		this.avatar = (ImageView) itemView.findViewById(R.id.userAvatar);
		// The type argument is not stored: every holder built here gets viewType 1.
		this.viewType = 1;
	}
}
