package app.adapter.listener;

import android.view.View;

import app.adapter.BaseItemAdapter;

/**
 * Receives the adapter itself so one listener can serve several adapters.
 */
public interface OnItemClickListener {
    void onItemClick(BaseItemAdapter<?, ?> adapter, View view, int position);
}
