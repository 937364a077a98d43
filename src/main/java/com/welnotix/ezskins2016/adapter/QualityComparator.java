package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.Comparator;

class QualityComparator implements Comparator {

	final SortedItemAdapter owner;
	
	QualityComparator(SortedItemAdapter owner) {
		this.owner = owner;
	}
	
    /**
     * Orders by price ascending; getPrice must not return null for either item.
     */
    public int compareByQuality(Item item1, Item item2) {
    	int preCompare = (item1.getPrice().compareTo(item2.getPrice()));
		return preCompare;
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareByQuality((Item) arg0, (Item) arg1);
	}
	
}
