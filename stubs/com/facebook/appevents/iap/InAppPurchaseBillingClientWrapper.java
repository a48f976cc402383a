// Stands for the Facebook SDK's wrapper of the Play billing client
// (com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper): r the product ids of the purchase
// history; d(ids, then) asks for those products' details and runs then. The stand-in has no billing
// service: it keeps the asked ids and runs then.
package com.facebook.appevents.iap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InAppPurchaseBillingClientWrapper {
    public final Set<String> r = new CopyOnWriteArraySet<>();
    public final List<String> askedProductIds = new ArrayList<>();

    public void d(List<String> productIds, Runnable then) {
        askedProductIds.addAll(productIds);
        then.run();
    }
}
