// Stand-in for the google_iab billing library (games.moisoni): no store is reached; connecting reports no owned
// purchase, and every purchase or subscription answers unpaid through onBillingError.
package games.moisoni.google_iab.models;

import java.util.List;

/** A product's prices: the one-time price, or the pricing phases of each subscription offer. */
public class ProductInfo {
    private final String oneTimePurchaseOfferFormattedPrice;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public ProductInfo(String oneTimePurchaseOfferFormattedPrice, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.oneTimePurchaseOfferFormattedPrice = oneTimePurchaseOfferFormattedPrice;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getOneTimePurchaseOfferFormattedPrice() {
        return oneTimePurchaseOfferFormattedPrice;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static class SubscriptionOfferDetails {
        private final List<PricingPhase> pricingPhases;

        public SubscriptionOfferDetails(List<PricingPhase> pricingPhases) {
            this.pricingPhases = pricingPhases;
        }

        public List<PricingPhase> getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhase {
        private final String formattedPrice;

        public PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
