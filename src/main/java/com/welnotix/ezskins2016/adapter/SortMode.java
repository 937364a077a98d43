/*
 * Declares six constants whose names describe ways to order items.
 */
package com.welnotix.ezskins2016.adapter;

public enum SortMode {

	DEFAULT, BY_DATE, BY_NAME, BY_RARITY, BY_ITEM_TYPE, BY_PRICE;
	
}
