/*
 * Connects store screens to AppStore. connect reports billing support and, when billing is
 * supported, copies ownership the store already knows into ProgressManager. A purchase call
 * remembers its product in pending; AppStore answers through onPurchaseFinished, which records the
 * purchase and posts this object to the handler so that run can tell the listener. connect must
 * come before any purchase, because the callback uses the listener and handler that connect
 * stores. After dispose, late callbacks record nothing.
 */
package com.fenlalor.snappers.utils;

import android.content.Context;
import android.os.Handler;

import com.fenlalor.snappers.ProgressManager;
import com.fenlalor.snappers.database.LevelPackLoader;
import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.model.StoreProduct;
import com.fenlalor.store.AppStore;

/**
 * Session with the app store. Paid products are recorded in ProgressManager and the listener is
 * told on the handler.
 */
public final class BillingSession implements AppStore.PurchaseCallback, Runnable {
    final Context context;
    BillingListener listener;
    Handler handler;
    /**
     * Product of the latest purchase call. onPurchaseFinished decides what to grant from this
     * field, not from the sku it receives.
     */
    StoreProduct pending;

    BillingSession(Context context) {
        this.context = context;
    }

    /** Checks billing support and restores the packs and ad-free already owned. */
    public void connect(BillingListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        listener.onBillingChecked(AppStore.billingSupported);
        if (AppStore.billingSupported) {
            ProgressManager progress = ProgressManager.get(context);
            // Each pack the store reports as owned is unlocked in progress before the listener
            // hears onBillingRefresh.
            for (LevelPack pack : LevelPackLoader.loadPacks(context, true)) {
                if (AppStore.isOwned(StoreProduct.forPack(pack).sku)) {
                    progress.unlockPack(pack.number);
                }
            }
            if (AppStore.isOwned(StoreProduct.AdFree.sku)) {
                progress.setAdFree();
            }
            listener.onBillingRefresh();
        }
    }

    public void purchase(StoreProduct product) {
        pending = product;
        AppStore.purchase(product.sku, this);
    }

    public void purchaseTest(StoreProduct product) {
        pending = product;
        AppStore.purchaseTest(product.sku, this);
    }

    public void dispose() {
        listener = null;
        handler = null;
    }

    @Override
    public void onPurchaseFinished(String sku, boolean paid) {
        // Unpaid results, and results that arrive after dispose, change nothing and notify no one.
        if (!paid || listener == null) {
            return;
        }
        ProgressManager progress = ProgressManager.get(context);
        if (pending.packNumber > 0) {
            progress.unlockPack(pending.packNumber);
        } else if (pending == StoreProduct.HintPack10) {
            progress.addHints(10);
            AppStore.consume(sku);
        } else if (pending == StoreProduct.AdFree) {
            progress.setAdFree();
        }
        // The purchase is recorded at once on the calling thread; only the listener call goes
        // through the handler to run.
        handler.post(this);
    }

    /** Tells the listener about a recorded purchase. */
    @Override
    public void run() {
        if (listener != null) {
            listener.onInventoryChanged();
        }
    }
}
