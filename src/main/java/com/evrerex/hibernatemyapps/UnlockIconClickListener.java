/*
 * Inherits onClick unchanged, so both buttons pass the same product id.
 */
package com.evrerex.hibernatemyapps;

/**
 * The overlay's unlock button: the same purchase as the main unlock button.
 */
class UnlockIconClickListener extends UnlockClickListener {
    UnlockIconClickListener(MainActivity activity) {
        super(activity);
    }
}
