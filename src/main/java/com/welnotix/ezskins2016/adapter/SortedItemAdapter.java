/*
 * Base RecyclerView adapter for item lists that holds the shared context and items list and sorts
 * that list in place by a chosen SortMode. The static helpers give every list the same colours,
 * borders, names and subtitles, chosen from item type, bonus flag, bonus type and custom name.
 * Subclasses assign items and override holder creation and binding, since the base versions create
 * and bind nothing.
 */
package com.welnotix.ezskins2016.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.util.FileLogger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * base for the item lists; subclasses must assign items before getItemCount() or getItems() is
 * called, while the static display helpers below need no instance
 */
public class SortedItemAdapter <ViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolder> {

    private static final String logTag = SortedItemAdapter.class.getSimpleName();
    Context context;
    /**
     * Stays BY_DATE until setSortOrder changes it, and the order is applied only when sortItems
     * runs.
     */
    private SortMode sortOrder = SortMode.BY_DATE;
    List<Item> items;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    public void setSortOrder(SortMode order) {
        sortOrder = order;
    }

    /**
     * redraws every row from the list as it is now
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * The tests run in order and the first match wins. Type 150 or lower gets the knife colour
     * even with a bonus; otherwise a set bonus of type 100 gets StatTrak and 200 souvenir. For
     * example, type 300 with bonus type 200 but getBonus() false gets the default.
     */
    public static int getRarityColor(Item item) {
        if (item.getItemType() <= 150) {
            return R.color.market_title_knife;
        } else if (item.getBonusType() == 100 && item.getBonus()) {
            return R.color.market_title_stattrak;
        } else if (item.getBonusType() == 200 && item.getBonus()) {
            return R.color.market_title_souvenir;
        } else {
            return R.color.market_title_default;
        }
    }

    /**
     * Only types below 200 change the name. A custom name that is neither null nor the text "null"
     * replaces it through item_custom_name; otherwise a set bonus of type 100 or 200 prefixes its
     * label and a space. Any other bonus type keeps the plain name.
     */
    public static String getDisplayName(Context context, Item item) {
        String name = item.getName();
        if (item.getItemType() < 200) {
            if (item.getCustomName() != null && !item.getCustomName().equals("null")) {
                name = context.getString(R.string.item_custom_name, item.getCustomName());
            } else if (item.getBonus()) {
                if (item.getBonusType() == 100) {
                    name = context.getString(R.string.item_bonus_stattrak) + " "+ item.getName();
                } else if (item.getBonusType() == 200) {
                    name = context.getString(R.string.item_bonus_souvenir) + " "+ item.getName();
                }
            }
        }
        return name;
    }
    /**
     * Makes the same choice as getDisplayName, except that a custom name is appended after the
     * item name and a space instead of replacing it.
     */
    public static String getFullDisplayName(Context context, Item item) {
        String name = item.getName();
        if (item.getItemType() < 200) {
            if (item.getCustomName() != null && !item.getCustomName().equals("null")) {
                name = item.getName() +" "+ context.getString(R.string.item_custom_name, item.getCustomName());
            } else if (item.getBonus()) {
                if (item.getBonusType() == 100) {
                    name = context.getString(R.string.item_bonus_stattrak) + " "+ item.getName();
                } else if (item.getBonusType() == 200) {
                    name = context.getString(R.string.item_bonus_souvenir) + " "+ item.getName();
                }
            }
        }
        return name;
    }

    /**
     * Uses the same order of tests as getRarityColor, so a row's border always matches its title
     * colour.
     */
    public static void applyBackground(Item item, LinearLayout layout, Context context) {
        if (item.getItemType() <= 150) {
            ImageHelper.getInstance().applyBackground(layout, ContextCompat.getDrawable(context,
                    R.drawable.background_transparent_with_border_knife));
        } else if (item.getBonusType() == 100 && item.getBonus()) {
            ImageHelper.getInstance().applyBackground(layout, ContextCompat.getDrawable(context,
                    R.drawable.background_transparent_with_border_stattrak));
        } else if (item.getBonusType() == 200 && item.getBonus()) {
            ImageHelper.getInstance().applyBackground(layout, ContextCompat.getDrawable(context,
                    R.drawable.background_transparent_with_border_souvenir));
        } else {
            ImageHelper.getInstance().applyBackground(layout, ContextCompat.getDrawable(context,
                    R.drawable.background_transparent_with_border));
        }
    }

    /**
     * For types below 200 the subtitle is blanked when a custom name is set, and every other type
     * gets the skin name as it is.
     */
    public static String getSubtitle(Context context, Item item) {
        String subtitle = item.getSkinName();
        if (item.getItemType() < 200) {
            if (item.getCustomName() == null || item.getCustomName().equals("null")) {
                subtitle = item.getSkinName();
            } else {
                subtitle = "";
            }
        }
        return subtitle;
    }

    /**
     * Sorts items in place with the comparator for sortOrder, so the list object held by
     * subclasses and getItems() callers is reordered. An unmatched mode leaves the order
     * unchanged.
     */
    public void sortItems() {

        notifyDataSetChanged();

        FileLogger.debug(logTag, "Sort: "+ sortOrder.name());

        switch (sortOrder) {
            case BY_NAME:
                Collections.sort(items, createNameComparator());
                break;
            case BY_DATE:
                Collections.sort(items, createDateComparator());
                break;
            case BY_RARITY:
                Collections.sort(items, createRarityComparator());
                break;
            case BY_ITEM_TYPE:
                Collections.sort(items, createItemTypeComparator());
                break;
            case BY_PRICE:
                Collections.sort(items, createPriceComparator());
                break;
            default:
                break;
        }
    }

    /**
     * Each factory passes this adapter to the comparator it builds.
     */
    Comparator<Item> createDateComparator() {
        return new CreatedAtComparator(this);
    }

    Comparator<Item> createNameComparator() {

        return new NameComparator(this);
    }

    Comparator<Item> createRarityComparator() {

        return new RarityComparator(this);
    }

    private Comparator<Item> createItemTypeComparator() {

        return new TypeComparator(this);
    }

    Comparator<Item> createPriceComparator() {

        return new PriceComparator(this);
    }

}
