/*
 * Orders Items by rarity for SortedItemAdapter, with item type and name as tie-breakers; compare
 * casts to Item and delegates.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.Comparator;

class RarityComparator implements Comparator {

	final SortedItemAdapter owner;
	
	RarityComparator(SortedItemAdapter owner) {
		this.owner = owner;
	}
	
    /**
     * Sorts by rarity, highest first. Ties where both rarities are 0 fall back to item type, and
     * any remaining tie falls back to name.
     */
    public int compareByRarity(Item item1, Item item2) {
		// The operands are swapped for descending order: rarities 5 and 3 give a negative result,
		// so the rarity-5 item comes first.
		int preCompare = item2.getRarity().compareTo(item1.getRarity());
		if(preCompare == 0) {
			// Equal nonzero rarities skip this and go straight to the name.
			if(item1.getRarity() == 0 & item2.getRarity() == 0) {
				preCompare = item1.getItemType().compareTo(item2.getItemType());
			}
		}
		if(preCompare == 0) {
			preCompare = item1.getName().compareTo(item2.getName());
		}
		return preCompare;
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByRarity((Item) arg0, (Item) arg1);
	}
	
}
