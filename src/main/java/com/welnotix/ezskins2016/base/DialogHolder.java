/*
 * Abstract holder for a shared static tag and a public Dialog.
 */
package com.welnotix.ezskins2016.base;

import android.app.Dialog;

public abstract class DialogHolder {
	public static String TAG;
	public Dialog dialog;
}
