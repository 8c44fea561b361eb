package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a message list with a title.
 */
public final class MessageListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * clNewMessage is not stored; tvReplies is exposed as title.
     */
    public MessageListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout clNewMessage,
                               @NonNull RecyclerView rvMessages,
                               @NonNull TextView tvReplies) {
        this.root = rootView;
        this.list = rvMessages;
        this.title = tvReplies;
    }

}
