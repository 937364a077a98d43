/*
 * Declares a package-private class with no members.
 */
package com.welnotix.ezskins2016.adapter;

class SortModeSwitchMap {
	
	
}
