// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad;

public final class AdData {
    private final int price;

    AdData(int price) {
        this.price = price;
    }

    /** The bid price in cents. */
    public int getPrice() {
        return price;
    }
}
