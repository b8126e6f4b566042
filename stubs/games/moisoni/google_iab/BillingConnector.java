// Stand-in for the google_iab billing library (games.moisoni): no store is reached; connecting lists the products
// asked for (price "n/a": no store prices them) and no owned purchase, and every purchase or subscription answers
// unpaid through onBillingError.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;

public class BillingConnector {
    private static final String NO_PRICE = "n/a";
    private BillingEventListener listener;
    private List<String> consumableIds = Collections.emptyList();
    private List<String> subscriptionIds = Collections.emptyList();

    /**
     * Context and key go unused, while the library builds its Play Billing client from them.
     */
    public BillingConnector(Context context, String base64Key) {
    }

    public BillingConnector setConsumableIds(List<String> ids) {
        consumableIds = ids;
        return this;
    }

    public BillingConnector setSubscriptionIds(List<String> ids) {
        subscriptionIds = ids;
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

    /** Reports, once the caller has set its listener, the products asked for and that nothing of either type is owned. */
    public BillingConnector connect() {
        // A post to the main looper lets a listener set after connect() still hear the lists; the
        // library asks Play Billing instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onProductsFetched(products(consumableIds, false));
                listener.onProductsFetched(products(subscriptionIds, true));
                listener.onPurchasedProductsFetched(ProductType.INAPP, Collections.emptyList());
                listener.onPurchasedProductsFetched(ProductType.SUBS, Collections.emptyList());
            }
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    /**
     * The library opens the Play purchase flow; this only reports SERVICE_UNAVAILABLE.
     */
    public void purchase(Activity activity, String productId) {
        answerUnpaid();
    }

    public void subscribe(Activity activity, String productId) {
        answerUnpaid();
    }

    public void release() {
        listener = null;
    }

    private static List<ProductInfo> products(List<String> ids, boolean subscription) {
        List<ProductInfo> products = new ArrayList<>();
        for (String id : ids) {
            products.add(subscription
                    ? new ProductInfo("", Collections.singletonList(new ProductInfo.SubscriptionOfferDetails(
                            Collections.singletonList(new ProductInfo.PricingPhase(NO_PRICE)))))
                    : new ProductInfo(NO_PRICE, Collections.emptyList()));
        }
        return products;
    }

    private void answerUnpaid() {
        if (listener != null) {
            listener.onBillingError(this, new BillingResponse(ErrorType.SERVICE_UNAVAILABLE));
        }
    }
}
