/*
 * Feeds the navigation drawer list: row 0 is a user header, and each later row is a menu entry
 * that pairs a title from drawer_titles_logged with an icon. View type 0 is the header and type 1
 * a row. createHolder inflates the matching layout, and bindHolder fills it, shifting the position
 * by one to index titles and icons. setSelected sets which row is highlighted, the header reads
 * sign-in state from SessionManager, and row taps reach the listener given to setListener through
 * DrawerViewHolder.
 */
package com.welnotix.ezskins2016.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.MainActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.base.OnItemClickListener;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.SessionManager;

public class DrawerAdapter extends RecyclerView.Adapter {
    /**
     * Adapter position of the highlighted row; 0, which is the header's position, means no row is
     * highlighted.
     */
    private int selected = 0;
    private String[] titles;
    private int[] icons;

    OnItemClickListener listener;
    final MainActivity activity;

    public DrawerAdapter(MainActivity activity) {
        super();
        this.activity = activity;
        loadTitles();
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // One extra row for the header, so 8 titles give 9 rows. icons is indexed with the same
        // offset, so it must be at least as long as titles.
        return titles.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DrawerViewHolder) holder, position);
    }

    public void bindHolder(final DrawerViewHolder holder, final int position) {
        if(holder.type == 1) {
            // The offset is 1 because row 0 is the header: position 3 shows titles[2] and
            // icons[2].
            holder.rowIcon.setImageResource(icons[position - 1]);
            holder.rowText.setText(titles[position - 1]);

            // Every row that is not selected is set transparent explicitly, so a recycled view
            // does not keep an earlier highlight.
            if (selected > 0) {
                if (selected == position) {
                    holder.rowLayout.setBackgroundColor(Color.parseColor("#76889e"));
                } else {
                    holder.rowLayout.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                holder.rowLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {

            // A signed-in user whose avatar URL is the string "null" gets the default icon, the
            // same as a signed-out user.
            if(SessionManager.getInstance().isSignedIn()) {
                holder.nameText.setText(SessionManager.getInstance().getUser().getName());
                if(!SessionManager.getInstance().getUser().getAvatarUrl().equals("null")) {
                    ImageHelper.getInstance().displayAssetImage(SessionManager.getInstance().getUser().getAvatarUrl(), holder.avatar);
                } else {
                    holder.avatar.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_avatar));
                }
            } else {
                holder.avatar.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_avatar));
                holder.nameText.setText(activity.getString(R.string.drawer_user_not_logged));
            }

            // Tapping the account area opens the activity's login prompt, whether or not the user
            // is signed in.
            holder.chooseAccount.setOnClickListener(new DrawerClickListener(this));
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public DrawerViewHolder createHolder(final ViewGroup parent, final int viewType) {
        DrawerViewHolder holder = null;

        View v = null;

        // Any view type other than 0 or 1 returns null; getItemViewType produces only these two.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drawer_row, parent, false);
            holder = new DrawerViewHolder(this, v, viewType);
        } else if(viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.drawer_header, parent, false);
            holder = new DrawerViewHolder(this, v, viewType);
        }

        return holder;
    }

    /**
     * Redraws every row, because both the old and the new highlighted rows need to change.
     */
    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * Redraws the user header, e.g. after sign-in or a name or avatar change.
     */
    public void refreshHeader() {
        notifyItemChanged(0);
    }

    /**
     * Reloads the titles and redraws every row.
     */
    public void refreshMenu() {
        loadTitles();
        notifyDataSetChanged();
    }

    public void loadTitles() {
        // The eight icons are in a fixed order that has to line up with the entries of the string
        // array.
        titles = activity.getResources().getStringArray(R.array.drawer_titles_logged);
        icons = new int[] {
                R.drawable.icon_inventory, R.drawable.icon_market,
                R.drawable.icon_shop, R.drawable.icon_trade_offers,
                R.drawable.icon_bonus, R.drawable.icon_earn,
                R.drawable.icon_settings, R.drawable.icon_person
        };
    }
}
