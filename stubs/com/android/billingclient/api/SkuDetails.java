/*
 * Stand-in for the Play billing library's product details (see BillingClient), read by Gson from the
 * products file: productId, price, title, description, subscriptionPeriod, freeTrialPeriod.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private String productId;
    private String price;
    private String title;
    private String description;
    private String subscriptionPeriod;
    private String freeTrialPeriod;

    public String getSku() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
