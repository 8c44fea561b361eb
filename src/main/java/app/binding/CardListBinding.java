package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card layout with cover image, list and two texts.
 */
public final class CardListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * rvLyricsChunk becomes list; tvLine is title and tvLyrics is subtitle.
     */
    public CardListBinding(@NonNull ConstraintLayout rootView,
                            @NonNull CardView cvAlbum,
                            @NonNull ImageView ivAlbum,
                            @NonNull RecyclerView rvLyricsChunk,
                            @NonNull TextView tvLine,
                            @NonNull TextView tvLyrics) {
        this.root = rootView;
        this.card = cvAlbum;
        this.cover = ivAlbum;
        this.list = rvLyricsChunk;
        this.title = tvLine;
        this.subtitle = tvLyrics;
    }

}
