// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad is ever loaded,
// and each load reports its failure to the listener a second later, as a request that finds no ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * Ignores the placement id and size, which the SDK uses.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) listener.onError(this, new AdError());
        }, 1000);
    }
}
