/*
 * Resolves numeric codes to item definitions through a lazily created singleton. getTemplate turns
 * a caseType into a fresh DefaultItems subclass by testing each known code in turn. findItemById
 * rebuilds a list of key items from createItemList on every call and scans it for a matching
 * keyType. Neither method caches anything, so each lookup constructs new template objects, and
 * both return null when nothing matches.
 */
package com.welnotix.ezskins2016.base.items;

import com.welnotix.ezskins2016.api.model.Item;
import com.welnotix.ezskins2016.casedrops.ChromaCase;
import com.welnotix.ezskins2016.casedrops.Chroma2Case;
import com.welnotix.ezskins2016.casedrops.CsgoWeaponCase;
import com.welnotix.ezskins2016.casedrops.CsgoWeaponCase2;
import com.welnotix.ezskins2016.casedrops.CsgoWeaponCase3;
import com.welnotix.ezskins2016.casedrops.ESports2013CaseDefinition;
import com.welnotix.ezskins2016.casedrops.ESports2013WinterCaseDefinition;
import com.welnotix.ezskins2016.casedrops.ESportsCase;
import com.welnotix.ezskins2016.casedrops.FalchionCase;
import com.welnotix.ezskins2016.casedrops.HuntsmanCase;
import com.welnotix.ezskins2016.casedrops.OperationBravoCase;
import com.welnotix.ezskins2016.casedrops.OperationBreakoutCase;
import com.welnotix.ezskins2016.casedrops.PhoenixWeaponCase;
import com.welnotix.ezskins2016.casedrops.VanguardWeaponCase;
import com.welnotix.ezskins2016.casedrops.WildfireWeaponCase;
import com.welnotix.ezskins2016.casedrops.RevolverWeaponCase;
import com.welnotix.ezskins2016.casedrops.ShadowCaseDefinition;
import com.welnotix.ezskins2016.casedrops.WinterOffensiveCaseDefinition;
import com.welnotix.ezskins2016.collections.CacheCollection;
import com.welnotix.ezskins2016.collections.CobblestoneCollection;
import com.welnotix.ezskins2016.collections.Dust2Collection;
import com.welnotix.ezskins2016.collections.InfernoCollection;
import com.welnotix.ezskins2016.collections.MirageCollection;
import com.welnotix.ezskins2016.collections.NukeCollection;
import com.welnotix.ezskins2016.collections.OverpassCollection;
import com.welnotix.ezskins2016.collections.TrainCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.ChallengersCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.Cloud9Collection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.CounterLogicGamingCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.FlipsidTacticsCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.FnaticCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.G2EsportsCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.LegendsCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.LuminosityGamingCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.MousesportsCollection;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.NinjasInPyjamasCapsule;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.NatusVincereCapsule;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.TeamDignitasCapsule;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.TeamEnvyusCapsule;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.TeamLiquidCapsule;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.TeamSoloMidCapsule;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.TitanCapsule;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.VexedGamingCapsule;
import com.welnotix.ezskins2016.sticker.kits.cluj2015.VirtusProCapsule;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Maps a caseType to its case or collection template, and looks up listed key items by keyType.
 */
public class ItemRegistry {

	/**
	 * Created on the first getInstance call and reused afterwards; nothing resets it.
	 */
	private static ItemRegistry instance = null;

	/**
	 * Returns the one shared instance; the registry keeps no other fields, so every result depends
	 * only on the argument passed.
	 */
	public static ItemRegistry getInstance() {
		if (instance == null) {
			instance = new ItemRegistry();
		}
		return instance;
	}

	/**
	 * Constructs these case templates on each call. Only these fourteen cases' keys are listed for
	 * findItemById. CsgoWeaponCase2, CsgoWeaponCase3, ESports2013WinterCaseDefinition and
	 * ESportsCase keys are unlisted but share listed key types. Each getKeyItem must be non-null,
	 * since findItemById reads every entry.
	 */
	private ArrayList<Item> createItemList() {
		// Insertion order matters: findItemById returns the first entry whose keyType matches, so
		// if two listed keys shared a type, the one added earlier would win.
		final ArrayList<Item> list = new ArrayList<>();

		list.add(new ShadowCaseDefinition().getKeyItem());
		list.add(new FalchionCase().getKeyItem());
		list.add(new Chroma2Case().getKeyItem());
		list.add(new ChromaCase().getKeyItem());
		list.add(new CsgoWeaponCase().getKeyItem());
		list.add(new ESports2013CaseDefinition().getKeyItem());
		list.add(new HuntsmanCase().getKeyItem());
		list.add(new OperationBravoCase().getKeyItem());
		list.add(new OperationBreakoutCase().getKeyItem());
		list.add(new PhoenixWeaponCase().getKeyItem());
		list.add(new VanguardWeaponCase().getKeyItem());
		list.add(new WinterOffensiveCaseDefinition().getKeyItem());
		list.add(new RevolverWeaponCase().getKeyItem());
		list.add(new WildfireWeaponCase().getKeyItem());

		return list;
	}

	/**
	 * Returns a new template on each call, or null for an unmatched caseType. Cases use 301-318,
	 * map collections 400-407 and sticker capsules 500-517. 500 is tested after 501, which does
	 * not matter because every branch matches a distinct value.
	 */
	public DefaultItems getTemplate(long caseType) {
		// Stays null when no branch matches, for example 300, 319, 408 or 499, which fall in the
		// gaps between the ranges.
		DefaultItems template = null;
		// Example: 310 fails the nine tests for 301 to 309 and yields a new OperationBravoCase,
		// while 517 or an unmatched code runs through all 44 comparisons.
		if (caseType == 301) {
			template = new CsgoWeaponCase();
		} else if (caseType == 302) {
			template = new CsgoWeaponCase2();
		} else if (caseType == 303) {
			template = new CsgoWeaponCase3();
		} else if (caseType == 304) {
			template = new ChromaCase();
		} else if (caseType == 305) {
			template = new Chroma2Case();
		} else if (caseType == 306) {
			template = new ESports2013CaseDefinition();
		} else if (caseType == 307) {
			template = new ESports2013WinterCaseDefinition();
		} else if (caseType == 308) {
			template = new ESportsCase();
		} else if (caseType == 309) {
			template = new HuntsmanCase();
		} else if (caseType == 310) {
			template = new OperationBravoCase();
		} else if (caseType == 311) {
			template = new OperationBreakoutCase();
		} else if (caseType == 312) {
			template = new PhoenixWeaponCase();
		} else if (caseType == 313) {
			template = new VanguardWeaponCase();
		} else if (caseType == 314) {
			template = new WinterOffensiveCaseDefinition();
		} else if (caseType == 315) {
			template = new FalchionCase();
		} else if (caseType == 316) {
			template = new ShadowCaseDefinition();
		} else if (caseType == 317) {
			template = new RevolverWeaponCase();
		} else if (caseType == 318) {
			template = new WildfireWeaponCase();
		} else if (caseType == 400) {
			template = new CacheCollection();
		} else if (caseType == 401) {
			template = new CobblestoneCollection();
		} else if (caseType == 402) {
			template = new Dust2Collection();
		} else if (caseType == 403) {
			template = new InfernoCollection();
		} else if (caseType == 404) {
			template = new MirageCollection();
		} else if (caseType == 405) {
			template = new NukeCollection();
		} else if (caseType == 406) {
			template = new OverpassCollection();
		} else if (caseType == 407) {
			template = new TrainCollection();
		} else if (caseType == 501) {
			template = new LegendsCollection();
		} else if (caseType == 500) {
			template = new ChallengersCollection();
		} else if (caseType == 502) {
			template = new Cloud9Collection();
		} else if (caseType == 503) {
			template = new CounterLogicGamingCollection();
		} else if (caseType == 504) {
			template = new FlipsidTacticsCollection();
		} else if (caseType == 505) {
			template = new FnaticCollection();
		} else if (caseType == 506) {
			template = new G2EsportsCollection();
		} else if (caseType == 507) {
			template = new LuminosityGamingCollection();
		} else if (caseType == 508) {
			template = new MousesportsCollection();
		} else if (caseType == 509) {
			template = new NatusVincereCapsule();
		} else if (caseType == 510) {
			template = new NinjasInPyjamasCapsule();
		} else if (caseType == 511) {
			template = new TeamDignitasCapsule();
		} else if (caseType == 512) {
			template = new TeamEnvyusCapsule();
		} else if (caseType == 513) {
			template = new TeamLiquidCapsule();
		} else if (caseType == 514) {
			template = new TeamSoloMidCapsule();
		} else if (caseType == 515) {
			template = new TitanCapsule();
		} else if (caseType == 516) {
			template = new VexedGamingCapsule();
		} else if (caseType == 517) {
			template = new VirtusProCapsule();

		}
		// Callers must check for null before calling getItems or the other accessors on the
		// result.
		return template;
	}

	/**
	 * Linear scan over the fourteen listed keys that returns the first whose keyType equals the
	 * argument, otherwise null. Example: a keyType that no listed key carries is compared against
	 * all fourteen entries and yields null.
	 */
	public Item findItemById(long keyType) {
		// Holds only the current entry; the loop returns directly on a match, so the last value
		// this variable holds is never returned.
		Item item = null;
		// createItemList() runs once per call here, constructing fourteen case objects before the
		// first comparison.
		for (final Iterator<Item> iterator = createItemList().iterator(); iterator
				.hasNext();) {
			item = iterator.next();
			if (item.getKeyType() == keyType) {
				return item;
			}
		}
		// Reached only after all fourteen entries have been compared without a match.
		return null;
	}
}
