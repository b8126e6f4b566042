// Stand-in for the in-app billing connector the app bundles under its own package (beside billing/enums): no
// store is reached; connecting reports no owned purchase, and a purchase answers unpaid through onBillingError.
package com.example.liveearthmap.billing.models;

import com.example.liveearthmap.billing.enums.ErrorType;

public class BillingResponse {
    private final ErrorType errorType;

    public BillingResponse(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
