/*
 * Static score that init writes and that is read when the percent is summed.
 */
package com.evrerex.hibernatemyapps;

/**
 * Up to 30 points for the share of running processes that belong to a chosen app, set by PrefsSetup.init.
 */
class ProcessScore {
    static int points;
}
