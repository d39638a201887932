package com.fenlalor.store;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the app store's in-app billing service. Every purchase is answered unpaid; only a
 * test's own call to markPaid makes the store report a product paid and owned.
 */
public final class AppStore {

    /** Answer of a purchase flow. */
    public interface PurchaseCallback {
        void onPurchaseFinished(String sku, boolean paid);
    }

    /** A test may turn billing off. */
    public static boolean billingSupported = true;

    static final Set<String> paid = new HashSet<String>();

    /** For tests only: the product counts as paid from now on. */
    public static void markPaid(String sku) {
        paid.add(sku);
    }

    public static boolean isOwned(String sku) {
        return paid.contains(sku);
    }

    /** Uses up a consumable, so it must be paid again. */
    public static void consume(String sku) {
        paid.remove(sku);
    }

    public static void purchase(String sku, PurchaseCallback callback) {
        callback.onPurchaseFinished(sku, paid.contains(sku));
    }

    /** The store's test purchase flow; it answers like any purchase. */
    public static void purchaseTest(String sku, PurchaseCallback callback) {
        purchase(sku, callback);
    }
}
