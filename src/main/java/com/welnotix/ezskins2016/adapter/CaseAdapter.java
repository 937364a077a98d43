/*
 * Shows the SYSTEM inventory group in a RecyclerView. The constructor and refreshItems load the
 * group from InventoryManager into the inherited items field. onCreateViewHolder inflates item_row
 * into a CaseItemHolder, and onBindViewHolder fills its name, sub-name, image and rarity gradient.
 * Tapping a row's description area opens the popup built by CasePopupClickListener, which reaches
 * this adapter's activity through its adapter field.
 */
package com.welnotix.ezskins2016.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.system.ImageHelper;
import com.welnotix.ezskins2016.system.InventoryGroup;
import com.welnotix.ezskins2016.system.InventoryManager;
import com.welnotix.ezskins2016.base.BaseActivity;

public class CaseAdapter extends SortedItemAdapter<RecyclerView.ViewHolder> {

	final BaseActivity activity;
	
	public CaseAdapter(BaseActivity parent) {
		this.activity = parent;
				
		// The list is read here without sorting; only refreshItems applies the sort order.
		this.items = InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM);
	}

	/**
	 * Reads the SYSTEM group again and sorts it in the set order; sortItems redraws the list.
	 */
	public void refreshItems() {
		this.items = InventoryManager.getInstance().getItems(InventoryGroup.SYSTEM);
		sortItems();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createItemHolder is the only place holders for this adapter are
		// built.
		bindItem((CaseItemHolder)holder, position);
	}
	
	public void bindItem(CaseItemHolder holder, int position) {
		final Item item = this.items.get(position);
		holder.nameText.setText(item.getName());
		// Only the literal text "null" blanks the sub-line, and the call needs getSkinName() to
		// return a non-null string.
		if(!item.getSkinName().equals("null")) {
			holder.nameSubText.setText(item.getSkinName());
		} else {
			holder.nameSubText.setText("");
		}
		ImageHelper.getInstance().displayItemImage(item, holder.image);
		ImageHelper.getInstance().setRarityGradient(activity, holder.description, item.getRarity());
		// Each bind attaches a new listener that captures the item at this position, so a recycled
		// holder always acts on the item it currently shows.
		holder.description.setOnClickListener(new CasePopupClickListener(this, holder, item));
	}

	public CaseItemHolder createItemHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row view to its parent itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
		return new CaseItemHolder(this, v, viewType);
	}
	
}
