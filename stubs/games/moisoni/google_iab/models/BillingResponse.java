// Stand-in for the google_iab billing library (games.moisoni): no store is reached; connecting reports no owned
// purchase, and every purchase or subscription answers unpaid through onBillingError.
package games.moisoni.google_iab.models;

import games.moisoni.google_iab.enums.ErrorType;

public class BillingResponse {
    private final ErrorType errorType;

    public BillingResponse(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
