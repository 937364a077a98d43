/*
 * Holds the views of one MySellsAdapter row, looked up by id once when the holder is created so
 * that bindView can set them without searching again.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

/**
 * every id below must exist in search_main_row, which MySellsAdapter.createHolder inflates; a
 * missing id leaves its field null and bindView then fails with NullPointerException
 */
public class MySellsViewHolder extends RecyclerView.ViewHolder {

    final MySellsAdapter adapter;
    final int viewType;
    final LinearLayout caseWrapper;
    final TextView nameView;
    final TextView subtitleView;
    final TextView priceView;
    final TextView removeView;
    final TextView buyNowView;
    final TextView quantityView;
    final ImageView caseImage;
    final TextView qualityView;
    final TextView buyInfoView;

    public MySellsViewHolder(MySellsAdapter adapter, View view, int viewType) {
        // super(view) stores the row as itemView, which RecyclerView reuses across positions, so
        // every field here serves many items over time.
        super(view);
        this.adapter = adapter;

        // The casts must match the view classes in the layout, and a view of another class there
        // throws ClassCastException when the holder is built.
        caseWrapper = (LinearLayout) view.findViewById(R.id.case_wrapper);
        caseImage = (ImageView) view.findViewById(R.id.case_image);
        nameView = (TextView) view.findViewById(R.id.case_name);
        subtitleView = (TextView) view.findViewById(R.id.case_name_2);
        qualityView = (TextView) view.findViewById(R.id.case_quality);
        quantityView = (TextView) view.findViewById(R.id.case_quantity);
        priceView = (TextView) view.findViewById(R.id.case_price);
        buyNowView = (TextView) view.findViewById(R.id.case_buy_now);
        buyInfoView = (TextView) view.findViewById(R.id.case_buy_info);
        // removeView is a TextView used as a button: bindView sets its click listener, enabled
        // state, alpha and label.
        removeView = (TextView) view.findViewById(R.id.case_remove);

        this.viewType = 1;
    }
}
