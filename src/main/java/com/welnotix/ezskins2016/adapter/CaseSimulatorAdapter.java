/*
 * Builds the strip of items shown on a spinning case wheel and draws each cell. The constructor
 * looks up the case template by id and adds each item's index to a draw pool as many times as its
 * rarity weight. It then draws 34 random copies from that pool, rolls a bonus for each copy and
 * shuffles them, and getView reads this fixed list by position. The template item with rarity 7 is
 * kept aside as starItem and never enters the pool, yet getView draws starItem's image and name
 * for any entry of rarity 7, such as one appended through addItem.
 */
package com.welnotix.ezskins2016.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;
import com.welnotix.ezskins2016.base.items.ItemRegistry;
import com.welnotix.ezskins2016.game.DropRoller;
import com.welnotix.ezskins2016.game.DrawWeights;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.util.FileLogger;
import com.welnotix.ezskins2016.wheel.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class CaseSimulatorAdapter extends WheelAdapter {
    /**
     * Square size read from case_simulator_item_size and shared by every inflated cell, so all
     * wheel cells come out the same size.
     */
    private final LinearLayout.LayoutParams itemLayoutParams;

    private static final String TAG = CaseSimulatorAdapter.class.getSimpleName();

    private final Context context;
    private final ArrayList<Item> items;
    /**
     * Last rarity-7 item seen in the template; stays null when the template has none.
     */
    private Item starItem = null;

    public CaseSimulatorAdapter(final Context context, final long caseTemplateId) {
        this.context = context;
        int width = context.getResources().getDimensionPixelSize(R.dimen.case_simulator_item_size);
        int height = context.getResources().getDimensionPixelSize(R.dimen.case_simulator_item_size);

        itemLayoutParams =
                new LinearLayout.LayoutParams(width, height);

        items = new ArrayList<>();
        // Pool of indices into data. Index i is added DrawWeights.weightFor(rarity) times, so a
        // larger weight means more draws: with weights 5 and 1, the first item wins about 5 of 6
        // draws.
        Vector<Integer> drawPool = new Vector<>();

        // A null template, or a null or empty item list, leads to the else branch, which leaves
        // items empty so getCount returns 0.
        DefaultItems template = ItemRegistry.getInstance().getTemplate(caseTemplateId);

        List<Item> data = null;
        if(template != null) {
            data = template.getItems();
        }

        if (data != null && data.size() > 0){
            /* loop through each item; rarity 7 is the rare star item and is not put into the pool */
            FileLogger.error(TAG, "Container data size: " + data.size());
            for (int i = 0; i < data.size(); i++) {

                // weightFor is called again on each pass of the inner loop; a weight of 0 or less
                // adds nothing, so that item can never be drawn.
                for (int k = 0; k < DrawWeights.weightFor(data.get(i).getRarity()); k++) {
                    if (data.get(i).getRarity().longValue() != 7L) {
                        drawPool.add(i);
                    }
                }

                if(data.get(i).getRarity().longValue() == 7L) {
                    starItem = data.get(i);
                }
            }



            // Draws 34 entries with replacement, each from a uniformly chosen pool slot, so an
            // item's chance is its weight over the pool size: weights 5, 3 and 2 give 50%, 30% and
            // 20%. An empty pool, when all weights are zero or all items have rarity 7, makes
            // nextInt(0) throw IllegalArgumentException. Copying is needed because one index can
            // be drawn many times; without it, several entries would share one Item and the bonus
            // roll below would overwrite all of them at once.
            for (int t = 0; t < 34; t++) {
                items.add(copyItem(data.get(drawPool.get(new Random().nextInt(drawPool.size())))));
            }

            for (Item i : items) {
                // Each copy gets its own bonus roll based on its bonus type, replacing the bonus
                // value copied from the template.
                i.setBonus(DropRoller.rollBonus(i.getBonusType()));
            }

            // The draws are already random, so shuffling changes only the positions of the items,
            // not which items appear.
            Collections.shuffle(items);

            // Empties the list obtained from the template once the copies exist; the copies are
            // separate objects, so items keeps its content.
            data.clear();

        } else {
            FileLogger.error(TAG, "No data found!");
        }
    }

    /**
     * Copies sixteen properties one by one into a new Item, so setting the copy's bonus leaves the
     * template item unchanged.
     */
    private Item copyItem(Item original) {
        Item copy = new Item();
        copy.setId(original.getId());
        copy.setName(original.getName());
        copy.setSkinName(original.getSkinName());
        copy.setCustomName(original.getCustomName());
        copy.setBonusType(original.getBonusType());
        copy.setBonus(original.getBonus());
        copy.setQuality(original.getQuality());
        copy.setRarity(original.getRarity());
        copy.setItemType(original.getItemType());
        copy.setCaseType(original.getCaseType());
        copy.setKeyType(original.getKeyType());
        copy.setPrice(original.getPrice());
        copy.setOwnerId(original.getOwnerId());
        copy.setDeleted(original.getDeleted());
        copy.setInTrade(original.getInTrade());
        copy.setCreatedAt(original.getCreatedAt());
        return copy;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CaseSimulatorHolder holder;

        LayoutInflater inflater = LayoutInflater.from(context);

        if(convertView != null) {
            holder = (CaseSimulatorHolder) convertView.getTag();
        } else {

            holder = new CaseSimulatorHolder();
            holder.root = (LinearLayout) inflater.inflate(R.layout.item_case_simulator, parent, false);
            holder.root.setLayoutParams(itemLayoutParams);

            holder.weaponImage = (ImageView) holder.root.findViewById(R.id.weapon_image);
            holder.weaponDesc = (LinearLayout) holder.root.findViewById(R.id.weapon_desc);

            holder.nameText = (TextView) holder.root.findViewById(R.id.weapon_name);
            holder.skinText = (TextView) holder.root.findViewById(R.id.skin_name);

            holder.root.setTag(holder);
        }

        final Item item = items.get(position);

        ImageHelper.getInstance().setRarityGradient(context, holder.weaponDesc, item.getRarity());

        // Rarity-7 entries show no skin line. Left-centred gravity is set only on the other
        // branch, so a recycled view keeps whatever gravity it last had.
        if(item.getRarity().longValue() == 7L) {
            holder.skinText.setText(null);
        } else {
            holder.nameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            holder.skinText.setText(item.getSkinName());
        }

        if(item.getRarity().longValue() != 7L) {
            ImageHelper.getInstance().displayItemImage(item, holder.weaponImage);

            // Bonus type 100 appends the stattrak string after the name and 200 puts the souvenir
            // string before it; any other type, or no bonus, shows the bare name.
            if (item.getBonus()) {
                if (item.getBonusType().longValue() == 100L) {
                    holder.nameText.setText(item.getName() + " " + context.getString(R.string.item_bonus_stattrak));
                } else if (item.getBonusType().longValue() == 200L) {
                    holder.nameText.setText(context.getString(R.string.item_bonus_souvenir) + " " + item.getName());
                } else {
                    holder.nameText.setText(item.getName());
                }
            } else {
                holder.nameText.setText(item.getName());
            }
        } else {
            ImageHelper.getInstance().displayItemImage(starItem, holder.weaponImage);
            holder.nameText.setText(context.getString(R.string.rare_star, starItem.getName()));
        }

        return holder.root;
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    /**
     * Appends without sending any change notification.
     */
    public void addItem(final Item item) {
        items.add(item);
    }
}
