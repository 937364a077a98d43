/*
 * Maps a numeric wear quality, from 5 for factory new down to 1, to its localized label from
 * string resources.
 */
package com.welnotix.ezskins2016.base.quality;

import android.content.Context;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.game.Placeholder;

public class QualityLabel extends Placeholder {

	/**
	 * Any value outside 1 to 5, such as the 0 that most DefaultItems factories set, returns an
	 * empty string rather than null.
	 */
	public static String getQualityName(Context context, long qualityType) {
		String qualityName = "";
		if (qualityType == 5) {
			qualityName = context.getString(R.string.quality_factory_new);
		} else if (qualityType == 4) {
			qualityName = context.getString(R.string.quality_minimal_wear);
		} else if (qualityType == 3) {
			qualityName = context.getString(R.string.quality_field_tested);
		} else if (qualityType == 2) {
			qualityName = context.getString(R.string.quality_well_worn);
		} else if (qualityType == 1) {
			qualityName = context.getString(R.string.quality_battle_scared);
		}
		return qualityName;
	}

}
