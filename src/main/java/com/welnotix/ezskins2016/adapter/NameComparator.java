/*
 * Orders Items by name and breaks ties by skin name; it keeps a reference to its owning
 * SortedItemAdapter.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.Comparator;

class NameComparator implements Comparator {

	final SortedItemAdapter owner;
	
	NameComparator(SortedItemAdapter owner) {
		this.owner = owner;
	}
	
    public int compareByName(Item item1, Item item2) {
    	int preCompare =  item1.getName().compareTo(item2.getName());
		// Skin names are compared only when both are non-null. For example, two items named "AK"
		// with skins "Redline" and "Vulcan" give a negative result, while the same names with a
		// null skin give 0.
		if (preCompare == 0 && item1.getSkinName() != null && item2.getSkinName() != null) {
			preCompare = item1.getSkinName().compareTo(item2.getSkinName());
		}
		return preCompare;
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByName((Item) arg0, (Item) arg1);
	}
	
}
