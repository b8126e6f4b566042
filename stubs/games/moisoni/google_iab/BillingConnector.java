// Stand-in for the google_iab billing library (games.moisoni): no store is reached; connecting reports no owned
// purchase, and every purchase or subscription answers unpaid through onBillingError.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;

public class BillingConnector {
    private BillingEventListener listener;

    public BillingConnector(Context context, String base64Key) {
    }

    public BillingConnector setConsumableIds(List<String> ids) {
        return this;
    }

    public BillingConnector setSubscriptionIds(List<String> ids) {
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

    /** Reports, once the caller has set its listener, that nothing of either type is owned. */
    public BillingConnector connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPurchasedProductsFetched(ProductType.INAPP, Collections.emptyList());
                listener.onPurchasedProductsFetched(ProductType.SUBS, Collections.emptyList());
            }
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    public void purchase(Activity activity, String productId) {
        answerUnpaid();
    }

    public void subscribe(Activity activity, String productId) {
        answerUnpaid();
    }

    public void release() {
        listener = null;
    }

    private void answerUnpaid() {
        if (listener != null) {
            listener.onBillingError(this, new BillingResponse(ErrorType.SERVICE_UNAVAILABLE));
        }
    }
}
