// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever loaded,
// and each load reports its failure to the listener a second later, as a request that finds no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Size and unit id go unchecked here; the SDK throws if they are unset.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onAdFailedToLoad(3);
        }, 1000);
    }
}
