/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.welnotix.ezskins2016.dialog;

class PlaceholderHolder {
}
