/*
 * One shared listener whose click does nothing; attaching it still marks the view as clickable.
 */
package app.ui2;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Intentionally does nothing
    }
}
