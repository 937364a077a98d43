/*
 * Caches a filter row's text and icon views; FilterAdapter stores it as the row view's tag.
 */
package com.welnotix.ezskins2016.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FilterRowHolder {

	TextView text;
	ImageView icon;
	
}
