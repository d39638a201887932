package com.fenlalor.snappers.utils;

import android.content.Context;

/**
 * Makes the billing session of Settings2.platform; platform 0, the app store, is the only one.
 */
public final class BillingSessionFactory {
    public static BillingSession create(Context context) {
        return new BillingSession(context);
    }
}
