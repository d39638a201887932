/*
 * Pages through items for sale: each pack not yet unlocked, a hint pack, and an ad-free entry
 * until ad-free is owned. A tap maps the entry index to a product and asks the billing session to
 * buy it. Billing refresh and inventory changes rebuild the pager from fresh data. When billing is
 * disabled or unsupported, an error with a retry listener is shown.
 */
package com.fenlalor.snappers;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fenlalor.snappers.database.LevelPackLoader;
import com.fenlalor.snappers.model.LevelEntry;
import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.model.StoreProduct;
import com.fenlalor.snappers.utils.BillingListener;
import com.fenlalor.snappers.utils.BillingSession;
import com.fenlalor.snappers.utils.BillingSessionFactory;
import com.fenlalor.snappers.view.FixedRatioPager;
import com.fenlalor.snappers.view.LevelSelectListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends PaginatedSelectorActivity implements BillingListener,
																		LevelSelectListener {

    /**
     * Null when billing is disabled, so a tap then only plays the click sound.
     */
    BillingSession billing;
    LevelPack[] levelPacks;
    PackPagerAdapter pagerAdapter;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A quarter of the display width, used as a negative start offset for the pager.
        int padding = (getWindowManager().getDefaultDisplay().getWidth())/4;

        setupPager();
        FixedRatioPager pager = (FixedRatioPager)findViewById(R.id.pager);
        pager.setExtraStart(-padding);
        pager.setOffscreenPageLimit(3);
        pager.enableChildDrawingOrder();
        CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        // The shop button is hidden on this screen.
        findViewById(R.id.shopButton).setVisibility(View.GONE);

        if (AdConfig.billingEnabled) {
            billing = BillingSessionFactory.create(getApplicationContext());
            billing.connect(this, new Handler());
        } else {
            onBillingChecked(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposed only when the activity is finishing, so a plain pause keeps the billing
        // session.
        if (isFinishing() && billing != null) {
            billing.dispose();
        }
    }

    private List loadItems() {
        levelPacks = LevelPackLoader.loadPacks(this, true);
        List packEntries = new ArrayList(7);
        ProgressManager progress = ProgressManager.get(this);

        for (int i = 0; i < levelPacks.length; i++) {
            LevelPack pack = levelPacks[i];

            // Only locked packs are offered; each entry's index is its position in levelPacks.
            if (!progress.isUnlocked(pack)) {
                packEntries.add(new LevelEntry(pack.number, i));
            }
        }
        // -3: hint pack entry, -4: ad-free entry
        packEntries.add(new LevelEntry(-3, -3));
        if (!ProgressManager.get(this).isAdFree()) {
            packEntries.add(new LevelEntry(-4, -4));
        }
        return packEntries;
    }

    private void setupPager() {
        FixedRatioPager pager = (FixedRatioPager)findViewById(R.id.pager);
        pagerAdapter = new PackPagerAdapter(this, loadItems(), this);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public final void onLevelSelected(int index) {
        ClickFeedback.get(this).playClick();

        // Non-negative indexes are positions in levelPacks; the bounds check keeps the negative
        // markers out of the array.
        if (index >= 0 && index < levelPacks.length) {
            LevelPack pack = levelPacks[index];
            if (billing != null) {
                billing.purchase(StoreProduct.forPack(pack));
            }
        }

        if (index == -4) {
            if (billing != null) {
                // In test mode, both fixed products go through purchaseTest instead of purchase.
                if (AdConfig.testMode) {
                    billing.purchaseTest(StoreProduct.AdFree);
                } else {
                    billing.purchase(StoreProduct.AdFree);
                }
            }
        }

        if (index == -3) {
            if (billing != null) {
                if (AdConfig.testMode) {
                        billing.purchaseTest(StoreProduct.HintPack10);
                } else {
                    billing.purchase(StoreProduct.HintPack10);
                }
            }
        }
    }

    @Override
    public final void onBillingRefresh() {
        // Rebuilds the list from current progress, so packs that are now unlocked drop out, and
        // the ad-free entry drops out once ad-free is set.
        setupPager();
    }

    @Override
    public final void onInventoryChanged() {
        setupPager();
    }

    @Override
    public final void onBillingChecked(boolean billingSupported) {
        // onCreate also calls this with false when billing is disabled, so that case shows the
        // same error.
        if (!billingSupported) {
            showError("No in-app billing supported", null, new RetryClickListener(this));
        }
    }
}
