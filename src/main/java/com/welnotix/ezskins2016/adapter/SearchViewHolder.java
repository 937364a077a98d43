/*
 * Holds the views of one store row for SearchAdapter, which creates the holder and reads its
 * package-private fields directly when binding; the holder itself sets no text and no listeners.
 * Every field is final and filled once in the constructor, so a layout that lacks one of these ids
 * leaves that field null for the holder's whole life.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

/**
 * View holder for a store row. Each view is looked up once at creation, so binding needs no
 * findViewById calls.
 */
public class SearchViewHolder extends RecyclerView.ViewHolder {

	/**
	 * The adapter passed in at creation; nothing in this class reads it.
	 */
	final SearchAdapter parent;

	final LinearLayout wrapper;
	final ImageView image;
	final TextView nameText;
	final TextView nameSubText;
	final TextView quality;
	final TextView quantity;
	final TextView price;
	final TextView buyNowButton;
	final TextView buyInfo;
	final TextView removeButton;
	final int viewType;

	public SearchViewHolder(SearchAdapter parent, View itemView, int type) {
		super(itemView);
		this.parent = parent;
		wrapper = (LinearLayout) itemView.findViewById(R.id.case_wrapper);
		image = (ImageView) itemView.findViewById(R.id.case_image);
		nameText = (TextView) itemView.findViewById(R.id.case_name);
		nameSubText = (TextView) itemView.findViewById(R.id.case_name_2);
		quality = (TextView) itemView.findViewById(R.id.case_quality);
		quantity = (TextView) itemView.findViewById(R.id.case_quantity);
		price = (TextView) itemView.findViewById(R.id.case_price);
		buyNowButton = (TextView) itemView.findViewById(R.id.case_buy_now);
		buyInfo = (TextView) itemView.findViewById(R.id.case_buy_info);
		removeButton = (TextView) itemView.findViewById(R.id.case_remove);
		// viewType is always 1; the type argument is not stored.
		this.viewType = 1;
	}
}
