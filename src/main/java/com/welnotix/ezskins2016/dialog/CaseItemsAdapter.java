/*
 * Supplies the rows of the case contents list, taking the items from the template that
 * ItemRegistry returns for the case's type. Each row shows the item name, joined with the skin
 * name unless the rarity is 7, and is colored by the owning dialog's setRarityColor.
 */
package com.welnotix.ezskins2016.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.base.items.DefaultItems;
import com.welnotix.ezskins2016.base.items.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

class CaseItemsAdapter extends ArrayAdapter<Item> {
    final CaseDetailsDialog dialog;

    /**
     * Stays an empty list when no template exists for the case type, so getCount returns 0.
     */
    private List<Item> items = new ArrayList<>();
    private final Context context;

    public CaseItemsAdapter(CaseDetailsDialog dialog, Context context, Item caseItem) {
        super(context, android.R.layout.simple_list_item_1);
        this.dialog = dialog;
        this.context = context;

        DefaultItems template = ItemRegistry.getInstance().getTemplate(caseItem.getCaseType());
        if (template != null) {
            this.items = template.getItems();
        }
    }

    /**
     * Overridden because the items live in this field rather than being passed to the ArrayAdapter
     * superclass, whose own list stays empty.
     */
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRowHolder holder;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are recycled: a new view is inflated only when none is offered for reuse, and the
        // holder stored in its tag saves repeating the name lookup.
        if (convertView == null) {
            holder = new ItemRowHolder(this);
            convertView = vi.inflate(R.layout.items_in_case_row, parent, false);
            holder.nameText = convertView.findViewById(R.id.name);

            convertView.setTag(holder);
        } else {
            holder = (ItemRowHolder) convertView.getTag();
        }

        Item item = items.get(position);

        if (item.getRarity() == 7) {
            holder.nameText.setText(item.getName());
        } else {
            holder.nameText.setText(item.getName() + " | " + item.getSkinName());
        }

        dialog.setRarityColor(context, holder.nameText, item.getRarity());

        return convertView;
    }
}
