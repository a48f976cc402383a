// Stands for Amazon Pay's result poster (shortened name): ends the browser page with [result]
// (e.g. "OPERATION_CANCELLED").
package com.amazon.apay.hardened.activity;

public final class a_2 implements Runnable {
    private final APayBrowserActivity activity;
    private final String result;

    public a_2(APayBrowserActivity activity, String result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.a.result = result;
        activity.finish();
    }
}
