// Stand-in for play-services-ads AdView (not served here): an empty banner view; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty banner holds no ad, so it takes no room (as the real one does before an ad is loaded). */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean loading;

    /** There is no ad server: the request is never answered and the view stays empty. */
    public void loadAd(AdRequest adRequest) {
        // Only sets a flag, which never clears; the library's loadAd requests an ad and shows it.
        loading = true;
    }

    /** True once an ad was requested, since no answer ever comes. */
    public boolean isLoading() {
        return loading;
    }
}
