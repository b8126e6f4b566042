// Stand-in for the google_iab billing library (games.moisoni): no store is reached; connecting reports no owned
// purchase, and every purchase or subscription answers unpaid through onBillingError.
package games.moisoni.google_iab.enums;

public enum ProductType {
    INAPP,
    SUBS
}
