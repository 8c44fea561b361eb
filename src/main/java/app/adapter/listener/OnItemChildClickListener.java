package app.adapter.listener;

import android.view.View;

import app.adapter.BaseItemAdapter;

/**
 * Fired for a child view inside an item; position is the item's adapter position.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseItemAdapter<?, ?> adapter, View view, int position);
}
