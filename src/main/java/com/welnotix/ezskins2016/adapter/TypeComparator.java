/*
 * Orders Items in ascending natural order of their item type, so type 300 sorts before 500.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.Comparator;

class TypeComparator implements Comparator {

	final SortedItemAdapter owner;
	
	TypeComparator(SortedItemAdapter owner) {
		this.owner = owner;
	}
	
    public int compareByType(Item item1, Item item2) {
		// The first item's getItemType() must be non-null, or the compareTo call throws
		// NullPointerException.
		return item1.getItemType().compareTo(item2.getItemType());
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByType((Item) arg0, (Item) arg1);
	}
	
}
