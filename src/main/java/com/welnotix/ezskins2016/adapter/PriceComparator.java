/*
 * Ascending price comparator for SortedItemAdapter; compare casts both arguments to Item and
 * delegates.
 */
package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.Comparator;

class PriceComparator implements Comparator {

	final SortedItemAdapter owner;
	
	PriceComparator(SortedItemAdapter owner) {
		this.owner = owner;
	}
	
    /**
     * Orders by price ascending; getPrice must not return null for either item.
     */
    public int compareByPrice(Item item1, Item item2) {
    	// E.g. prices 5 and 12 give a negative result, so 5 sorts first.
    	return item1.getPrice().compareTo(item2.getPrice());
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByPrice((Item) arg0, (Item) arg1);
	}
	
}
