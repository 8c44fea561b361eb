package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the create-playlist sheet with an input and two text views.
 */
public final class CreatePlaylistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatEditText input;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView createButton;

    /**
     * Returns the ConstraintLayout passed in as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * rlButtons and tvTitle are not stored; tvCancel and tvCreate become cancelButton and
     * createButton.
     */
    public CreatePlaylistBinding(@NonNull ConstraintLayout rootView,
                          @NonNull AppCompatEditText etName,
                          @NonNull RelativeLayout rlButtons,
                          @NonNull TextView tvCancel,
                          @NonNull TextView tvCreate,
                          @NonNull TextView tvTitle) {
        // Nothing is checked for null here; @NonNull only states what callers must pass.
        this.root = rootView;
        this.input = etName;
        this.cancelButton = tvCancel;
        this.createButton = tvCreate;
    }

}
