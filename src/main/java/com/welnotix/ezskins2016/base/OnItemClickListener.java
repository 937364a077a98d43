/*
 * Click callback that receives the clicked View and its int position.
 */
package com.welnotix.ezskins2016.base;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View v, int position);
}
