/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads.MediaView): the container of the
 * ad's image or icon, as the native ad layout declares it. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
