/*
 * Holds either a drawer menu row or the drawer header, depending on the view type passed in. Type
 * 1 finds the row text, icon and layout and makes the whole row clickable. Any other type finds
 * the name, avatar and account views. The final type field lets DrawerAdapter.bindHolder choose
 * which fields to fill.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;

public class DrawerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final int type;
    final DrawerAdapter adapter;

    TextView rowText;
    ImageView rowIcon;
    LinearLayout rowLayout;

    TextView nameText;
    ImageView avatar;
    LinearLayout chooseAccount;

    public DrawerViewHolder(DrawerAdapter adapter, View v, int viewType) {
        super(v);

        this.adapter = adapter;

        // Any type other than 1 is treated as the header.
        if (viewType == 1) {
            rowText = (TextView) v.findViewById(R.id.rowText);
            rowIcon = (ImageView) v.findViewById(R.id.rowIcon);
            rowLayout = (LinearLayout) v.findViewById(R.id.rowLayout);
            type = 1;

            v.setOnClickListener(this);
        } else {
            nameText = (TextView) v.findViewById(R.id.name);
            avatar = (ImageView) v.findViewById(R.id.userAvatar);
            chooseAccount = (LinearLayout) v.findViewById(R.id.chooseAccount);
            type = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the current adapter position, which counts the header, so the first menu entry
        // is position 1; a tap does nothing until setListener has been called.
        if(adapter.listener != null) {
            adapter.listener.onItemClick(v, getAdapterPosition());
        }
    }
}
