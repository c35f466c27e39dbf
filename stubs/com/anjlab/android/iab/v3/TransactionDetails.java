// Stand-in for the billing library's purchase details (the billing service can't be had here).
package com.anjlab.android.iab.v3;

/**
 * Holds no fields in this stub, unlike the library's class, which carries the purchase's details.
 */
public class TransactionDetails {
}
