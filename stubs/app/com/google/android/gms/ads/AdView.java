// Stand-in for play-services-ads AdView (not served here): an empty banner view; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad server: the request gets no fill and the view stays empty. */
    public void loadAd(AdRequest adRequest) {}
}
