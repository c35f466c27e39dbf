// Stand-in for the billing library's handler (the billing service can't be had here).
package com.anjlab.android.iab.v3;

public interface e {
    /** Billing is ready. */
    void a();

    /** A purchase failed. */
    void a(int errorCode, Throwable error);

    /** A product was purchased. */
    void a(String productId, TransactionDetails details);

    /** Purchases were restored. */
    void b();
}
