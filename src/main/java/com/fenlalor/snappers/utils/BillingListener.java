package com.fenlalor.snappers.utils;

/**
 * Store screen callbacks of a billing session.
 */
public interface BillingListener {
    /** Owned products were restored. */
    void onBillingRefresh();

    /** A purchase was recorded. */
    void onInventoryChanged();

    void onBillingChecked(boolean supported);
}
