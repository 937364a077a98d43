/*
 * Declares an empty final class with no members.
 */
package com.welnotix.ezskins2016;

public final class Utils {
}
