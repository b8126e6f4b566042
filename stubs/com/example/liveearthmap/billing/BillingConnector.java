// Stand-in for the in-app billing connector the app bundles under its own package (beside billing/enums): no
// store is reached; connecting reports no owned purchase, and a purchase answers unpaid through onBillingError.
package com.example.liveearthmap.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.liveearthmap.billing.enums.ErrorType;
import com.example.liveearthmap.billing.models.BillingResponse;

import java.util.ArrayList;
import java.util.List;

public class BillingConnector {
    private BillingEventListener listener;

    public BillingConnector(Context context, String base64Key) {
    }

    public BillingConnector setNonConsumableIds(List<String> ids) {
        return this;
    }

    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    /** Reports, once the caller has set its listener, that nothing is owned. */
    public BillingConnector connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPurchasedProductsFetched(new ArrayList<>());
            }
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    public void purchase(Activity activity, String skuId) {
        if (listener != null) {
            listener.onBillingError(this, new BillingResponse(ErrorType.BILLING_ERROR));
        }
    }
}
