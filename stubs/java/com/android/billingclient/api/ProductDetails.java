// Plain stand-in for Google Play Billing (com.android.billingclient:billing 7.x API), not the
// library rebuilt: only the members this app calls. It connects, lists the queried products with a
// price derived from each product id, answers every purchase as the user cancelling and every
// query of owned purchases or purchase history as empty. It never grants a purchase.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Details of one product as the stand-in lists it: one offer priced from the product id. */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // The name is the product id, where the real details carry the name set up in the Play
        // Console.
        this.name = productId;
        long micros = priceMicrosFor(productId);
        // Always a US-dollar price in US format, where the real details give the price in the
        // user's own currency.
        String formatted = String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            // Every subscription gets one weekly, endlessly recurring phase; real offers carry the
            // phases configured for them.
            PricingPhase phase = new PricingPhase(formatted, micros, "USD", "P1W",
                    RecurrenceMode.INFINITE_RECURRING);
            this.subscriptionOfferDetails = Collections.singletonList(new SubscriptionOfferDetails(
                    "offer-" + productId, new PricingPhases(Collections.singletonList(phase))));
            this.oneTimePurchaseOfferDetails = null;
        } else {
            this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(formatted, micros, "USD");
            this.subscriptionOfferDetails = null;
        }
    }

    /** A price from 0.99 to 39.99 that depends only on the product id. */
    static long priceMicrosFor(String productId) {
        int step = Math.floorMod(productId.hashCode(), 40);
        // Example: step 0 gives 990000 micros ($0.99), and step 39 gives 39990000 micros ($39.99).
        return (step + 1) * 1_000_000L - 10_000L;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;
        private final int recurrenceMode;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode,
                     String billingPeriod, int recurrenceMode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
            this.recurrenceMode = recurrenceMode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }

    public static final class RecurrenceMode {
        public static final int INFINITE_RECURRING = 1;
        public static final int FINITE_RECURRING = 2;
        public static final int NON_RECURRING = 3;

        private RecurrenceMode() {
        }
    }
}
