/*
 * Static score; its ceiling of 29 sits beside BaseScore's 40 and ProcessScore's 30.
 */
package com.evrerex.hibernatemyapps;

/**
 * Up to 29 points for the share of running services of chosen apps, set by PrefsSetup.init.
 */
class ServiceScore {
    static int points;
}
