/*
 * Orders Item objects by creation date for SortedItemAdapter; compare casts both arguments to
 * Item, so any other type throws ClassCastException.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.Comparator;

class CreatedAtComparator implements Comparator {

	final SortedItemAdapter owner;
	
	CreatedAtComparator(SortedItemAdapter owner) {
		this.owner = owner;
	}
	
    /**
     * The BY_DATE order: newest first by createdAt; an item without a date counts as oldest.
     */
    public int compareByCreatedAt(Item item1, Item item2) {
		long first = item1.getCreatedAt() == null ? Long.MIN_VALUE : item1.getCreatedAt();
		long second = item2.getCreatedAt() == null ? Long.MIN_VALUE : item2.getCreatedAt();
		// E.g. 200 vs 100: second < first gives -1, so the newer item sorts first; comparing
		// rather than subtracting avoids overflow at MIN_VALUE.
		return second < first ? -1 : (second == first ? 0 : 1);
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByCreatedAt((Item) arg0, (Item) arg1);
	}
	
}
