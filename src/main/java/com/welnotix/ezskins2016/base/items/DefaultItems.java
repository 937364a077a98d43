/*
 * Defaults that subclasses override, plus factory methods that each return a new Item with preset
 * fields for subclasses to adjust.
 */
package com.welnotix.ezskins2016.base.items;

import com.welnotix.ezskins2016.api.model.Item;

import java.util.List;

/**
 * Base of every item template. These getters return null here, and ItemRegistry adds
 * getKeyItem results without a null check.
 */
public class DefaultItems {

	public DefaultItems() {

	}

	public Item getContainerItem() {
		return null;
	}

	public Item getKeyItem() {
		return null;
	}

	public List<Item> getItems() {
		return null;
	}

	/**
	 * Sets itemType 201 with keyType 0 and price 1.00; the skin name is the literal text "null",
	 * not a null reference.
	 */
	protected Item createEmptyItem201() {

		Item item = new Item();
		item.setQuality((long) 0);

		item.setRarity((long) 0);
		item.setPrice(1.00);
		item.setBonus(false);
		item.setBonusType((long) 0);
		item.setSkinName("null");
		item.setKeyType((long) 0);
		item.setItemType((long) 201);
		return item;
	}

	/**
	 * Same as createEmptyItem201, but with itemType 200 and keyType left unset.
	 */
	protected Item createEmptyItem200() {

		Item item = new Item();
		item.setQuality((long) 0);

		item.setRarity((long) 0);
		item.setPrice(1.00);
		item.setBonus(false);
		item.setBonusType((long) 0);
		item.setSkinName("null");
		item.setItemType((long) 200);
		return item;
	}

	protected Item createItem202() {

		Item item = new Item();
		item.setQuality((long) 0);

		item.setRarity((long) 0);
		item.setPrice(0.55);
		item.setBonus(false);
		item.setBonusType((long) 0);
		item.setSkinName("null");
		item.setKeyType((long) 0);
		item.setItemType((long) 202);
		return item;
	}

	protected Item createItem300() {

		Item item = new Item();
		item.setQuality((long) 0);
		item.setRarity((long) 0);
		item.setPrice(2.39);
		item.setBonus(false);
		item.setBonusType((long) 0);
		item.setSkinName("null");
		item.setItemType((long) 300);
		item.setCaseType((long) 0);
		return item;
	}

	/**
	 * Sets neither itemType, rarity nor skinName; bonusType 100 is its only distinguishing value,
	 * so callers fill in the rest.
	 */
	protected Item createItem100() {

		Item item = new Item();
		item.setQuality((long) 0);
		item.setPrice(0.00);
		item.setBonus(false);
		item.setBonusType((long) 100);
		item.setKeyType((long) 0);
		return item;
	}

	/**
	 * Differs from createItem100 only in bonusType 200.
	 */
	protected Item createItem200() {

		Item item = new Item();
		item.setQuality((long) 0);
		item.setPrice(0.00);
		item.setBonus(false);
		item.setBonusType((long) 200);
		item.setKeyType((long) 0);
		return item;
	}

	/**
	 * Quality 5 is the value QualityLabel.getQualityName maps to the factory-new label; the other
	 * factories use 0, which it maps to an empty string.
	 */
	protected Item createItem400() {

		Item item = new Item();
		item.setQuality((long) 5);
		item.setPrice(0.00);
		item.setBonus(false);
		item.setBonusType((long) 0);
		item.setKeyType((long) 0);
		item.setItemType((long) 400);
		return item;
	}

}
