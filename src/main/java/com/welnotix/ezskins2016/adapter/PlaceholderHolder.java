/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.welnotix.ezskins2016.adapter;

class PlaceholderHolder {
}
