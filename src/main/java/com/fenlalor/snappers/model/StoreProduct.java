package com.fenlalor.snappers.model;

/**
 * A product sold in the store; packNumber is 0 for products that are not packs.
 */
public final class StoreProduct {
    public static final StoreProduct AdFree = new StoreProduct("ad_free", 0);
    public static final StoreProduct HintPack10 = new StoreProduct("hints_10", 0);

    public final String sku;
    public final int packNumber;

    private StoreProduct(String sku, int packNumber) {
        this.sku = sku;
        this.packNumber = packNumber;
    }

    public static StoreProduct forPack(LevelPack pack) {
        return new StoreProduct("pack_" + pack.number, pack.number);
    }
}
