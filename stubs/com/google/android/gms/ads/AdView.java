// Stand-in for Google's banner view, which no reachable registry serves. No ad network can be
// reached here, so loadAd shows a plain placeholder banner that tells whether the request asked,
// through "npa" = "1" in its extras, for non-personalized ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        boolean nonPersonalized = false;
        for (Bundle extras : request.networkExtras.values()) {
            nonPersonalized |= "1".equals(extras.getString("npa"));
        }
        TextView banner = new TextView(getContext());
        banner.setText(nonPersonalized ? "Ad (non-personalized)" : "Ad (personalized)");
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        removeAllViews();
        addView(banner);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
