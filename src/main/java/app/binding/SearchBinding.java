package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the search screen with an input and two text views.
 */
public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatEditText input;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * rlButtons and tvTitle are not stored; tvCancel and tvCreate become textFirst and
     * textSecond.
     */
    public SearchBinding(@NonNull ConstraintLayout rootView,
                          @NonNull AppCompatEditText etName,
                          @NonNull RelativeLayout rlButtons,
                          @NonNull TextView tvCancel,
                          @NonNull TextView tvCreate,
                          @NonNull TextView tvTitle) {
        this.root = rootView;
        this.input = etName;
        this.textFirst = tvCancel;
        this.textSecond = tvCreate;
    }

}
