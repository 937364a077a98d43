/*
 * Caches the views of one item_row row, so CaseAdapter.bindItem can fill them without searching
 * the view tree again. It also holds popupButton, which CasePopupClickListener uses as the anchor
 * for its menu.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

public class CaseItemHolder extends RecyclerView.ViewHolder {

	final CaseAdapter parent;
	
	final RelativeLayout layout;
	final ImageView image;
	final TextView nameText;
	final TextView nameSubText;
	final LinearLayout description;
	final ImageView popupButton;
	final LinearLayout background;
	final int viewType;
	
	public CaseItemHolder(CaseAdapter parent, View itemView, int type) {
		super(itemView);
		this.parent = parent;
		// Each cast expects item_row to declare that view type under the matching id, and a
		// different view type there throws ClassCastException.
		this.layout = (RelativeLayout) itemView.findViewById(R.id.mainLayout);
		this.image = (ImageView) itemView.findViewById(R.id.case_image);
		this.nameText = (TextView) itemView.findViewById(R.id.case_name);
		this.nameSubText = (TextView) itemView.findViewById(R.id.case_name_2);
		this.description = (LinearLayout) itemView.findViewById(R.id.case_desc);
		this.popupButton = (ImageView) itemView.findViewById(R.id.case_popup_button);
		this.background = (LinearLayout) itemView.findViewById(R.id.case_background);
		// The type argument is not stored: every holder built here gets viewType 1.
		this.viewType = 1;
	}
}
