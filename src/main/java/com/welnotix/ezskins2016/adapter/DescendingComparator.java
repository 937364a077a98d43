package com.welnotix.ezskins2016.adapter;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.Comparator;

/**
 * The BY_DATE order: newest first by createdAt; an item without a date counts as oldest.
 */
class DescendingComparator implements Comparator<Item> {

    final SortedItemAdapter owner;

    DescendingComparator(SortedItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Item item1, Item item2) {
        long first = item1.getCreatedAt() == null ? Long.MIN_VALUE : item1.getCreatedAt();
        long second = item2.getCreatedAt() == null ? Long.MIN_VALUE : item2.getCreatedAt();
        return Long.compare(second, first);
    }
}
