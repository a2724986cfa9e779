/*
 * Holds string constants whose values are exactly their own field names, so each constant and its
 * text always match.
 */
package com.dormerio.util;

public class HaamimApps {

    public static final String namaz = "namaz";
    public static final String tajvidq = "tajvidq";
    public static final String ravankhani = "ravankhani";
    public static final String soutvalahnq = "soutvalahnq";
    public static final String universal = "universal";
    public static final String universal1 = "universal1";
}
