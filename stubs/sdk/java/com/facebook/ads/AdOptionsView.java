/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdOptionsView): the view that holds a
 * native ad's options (AdChoices) inside its layout. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
