/*
 * Shared static score that computePercent adds to the other two.
 */
package com.evrerex.hibernatemyapps;

/**
 * Up to 40 points for the share of chosen apps among the installed apps, set by PrefsSetup.init.
 */
class BaseScore {
    static int points;
}
